/*
 * Shared constants for the photo picking flow. Style and Method hold integer options, the strings
 * are keys for passing parameters, and the request codes tell gallery from camera portrait
 * results, with or without going straight to the clip page.
 */
package com.yy.mobile.ui.photo;

/**
 *   该类是与图片选择相关的静态信息类
 *
 *   <p/>
 *
 */
public class PhotoConstant {

	/**
	 * Fields declared in an interface are implicitly public static final, so these act as
	 * constants even without final; the values run 1 to 5.
	 */
	public interface Style {

		/**仅拍照并发送**/
		public static int TAKE_PHOTO = 1;

		/**拍照发送无压缩**/
		public static int TAKE_PHOTO_WIDTHOUT_COMPRESS = 2;

		/**编辑之后拍照发送**/
		public static int EDIT_PHOTO = 3;

		/**编辑，头像剪切(编辑完后跳转到剪切页面)**/
		public static int EDIT_PORTRAIT = 4;

		/**确认拍照大小不压缩**/
		public static int TAKE_PHOTO_CONFIRM_WIDTHOUT_COMPRESS = 5;
	}

	/**
	 * Method values run 0 to 3, each distinct.
	 */
	public interface Method {

		/**编辑方式获取图片**/
		public static int EDIT = 0;

		/**直接相机拍照**/
		public static int CAMERA = 1;

		/**从图库选择**/
        public static int GALLERY = 2;

		/**从图库多选图片**/
		public static int GALLERY_MULTI = 3;
	}

	public static final String CLIP_KEY = "portrait_clip_key";
	

	public static final String STYLE_KEY = "act_style_key";

	public static final String EXTRA_KEY_SELECTED = "act_extra_key_selected";

	public static final String FROM_REQ_CODE = "from_req_code";

	public static final String PHOTO_METHOD = "take_photo_method_key";
	
	public static final String PARAMS_PICTURE_MAX_SIZE = "params_picture_max_size";

	/** 表示上一个页面进入到此PictureActivity，所传递过来的参数 **/
	public static final String PARAMS_PICTURE_FLAG_OF_JUMP = "params_picture_flag_of_jump";

	/**
	 * Portrait request codes are distinct, so a result handler can match each of the four cases.
	 */
	public final static int REQUEST_CODE_GALLERY_AS_PORTRAIT = 0x07da;//使用图库


	public final static int REQUEST_CODE_CAMERA_AS_PORTRAIT = 0x07db;//使用相机


	/**直接进入剪切页面请求码 **/
	public final static int REQUEST_CODE_GALLERY_AS_PORTRAIT_CLIP = 0xBC2;//使用图库直接进入剪切页面
	public final static int REQUEST_CODE_CAMERA_AS_PORTRAIT_CLIP = 0xBC3;//使用相机直接进入剪切页面

}
