package com.garvato.core.gallery;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;
import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.http.ProgressInfo;
import com.yy.mobile.http.ProgressListener;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.RequestParam;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.http.TimeoutError;
import com.yy.mobile.plugin.main.events.IGalleryClient_onAddPhotoComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchDetelePhoto_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchHotPhotoList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onBatchRecentPhotoList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCancelSendComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onClearComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCloseComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCommentPraise_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onCreateAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onDeleteAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onGetAuthFinish_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onModifyAlbum_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onNewQueryPhotoDec_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onOpenComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onPhotoPrase_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onPublishComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryAlbumInfos_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryGalleryMainList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryPersonGalleryInfo_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryPhotoDec_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onQueryStaggerList_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onSendComment_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onSharePhotoUrl_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadFinish_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadProgress_EventArgs;
import com.yy.mobile.plugin.main.events.IGalleryClient_onUploadStart_EventArgs;
import com.yy.mobile.plugin.ycloud.PluginBus;
import com.yy.mobile.sdkwrapper.login.LoginProtocol;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.YYSchedulers;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.garvato.core.AbstractBaseCore;
import com.garvato.core.UriProvider;
import com.garvato.core.gallery.module.AlbumInfo;
import com.garvato.core.gallery.module.BatchDeletePhotoInfo;
import com.garvato.core.gallery.module.BatchDetelePhotoResult;
import com.garvato.core.gallery.module.CommentInfo;
import com.garvato.core.gallery.module.CommentPraises;
import com.garvato.core.gallery.module.FinishResult;
import com.garvato.core.gallery.module.GalleryConst;
import com.garvato.core.gallery.module.PersonPagePhotoInfo;
import com.garvato.core.gallery.module.PhotoDetail;
import com.garvato.core.gallery.module.PhotoInfo;
import com.garvato.core.gallery.module.ShareModel;
import com.garvato.core.gallery.module.StaggeredGridInfo;
import com.garvato.core.gallery.module.UploadPhotoInfo;
import com.garvato.core.gallery.module.UploadProgress;
import com.garvato.core.gallery.module.UploadStatus;
import com.garvato.core.utils.CommonParamUtil;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 相册core层实现类
 *
 */
@DartsRegister(dependentArray = {IGalleryCore.class, IGalleryPhotoCore.class})
public class GalleryCoreImpl extends AbstractBaseCore implements IGalleryCore, IGalleryPhotoCore {

    private static final String TAG = "GalleryCoreImpl";


    /** 应答key: 结果-- api统一*/
    public static final String RESP_KEY_RESULT = "result";
    /** 应答key: data */
    public static final String RESP_KEY_DATA = "data";
    /** 应答key: 错误信息 */
    public static final String RESP_KEY_ERR_MSG = "errMsg";

    /**anchorId*/
    public static final String RESP_KEY_ANCHOR_ID = "anchorId";
    /** 应答key: pageNo */
    public static final String RESP_KEY_PAGE_NO = "pageNo";
    /** 应答key: pageSize */
    public static final String RESP_KEY_PAGE_SIZE = "pageSize";
    /** 应答key: 相册列表 */
    public static final String RESP_KEY_ALBUMS = "albums";
    /** 应答key: isEnd */
    public static final String RESP_KEY_IS_END = "isEnd";
    /** 应答key: 照片总数 */
    public static final String RESP_KEY_TOTAL_NUM = "totalNum";
    /** 应答key: 照片数量 */
    public static final String RESP_KEY_PHOTO_PAGE_SIZE = "photoPageSize";
    /** 应答key: 相册名 */
    public static final String RESP_KEY_ALBUM_NAME = "albumName";
    /** 应答key: 相册描述 */
    public static final String RESP_KEY_ALBUM_DESC = "albumDesc";
    /** 应答key: 相册id */
    public static final String RESP_KEY_ALBUM_ID = "albumId";
    /** 应答key: 相册类型 */
    public static final String RESP_KEY_ALBUM_TYPE = "albumType";
    /** 应答key: lastId */
    public static final String RESP_KEY_LASTUPDATETIME = "lastId";
    /** 应答key: 图片名 */
    public static final String RESP_KEY_PHOTO_NAME = "photoName";
    /** 应答key: 图片链接 */
    public static final String RESP_KEY_PHOTO_URL = "photoUrl";
    /** 应答key: symbol */
    public static final String RESP_KEY_PHOTO_SYMBOL = "symbol";
    /** 应答key: 用户uid */
    public static final String RESP_KEY_UID = "uid";
    /** 应答key: 登录的token值 */
    public static final String RESP_KEY_ANCHOR_TOKEN = "token";
    /** 应答key:图片id */
    public static final String RESP_KEY_ANCHOR_PHOTO_ID = "photoId";
    /** 应答key:删除照片的id列表 */
    public static final String RESP_KEY_LIST_PHOTOID = "photoIds";
    /** 应答key:评论的id */
    public static final String RESP_KEY_ANCHOR_COMMENTID = "commentId";
    /** 应答key: 类型 */
    public static final String RESP_KEY_PHOTO_TYPE = "type";

    public static final String RESP_KEY_PHOTO_TIME_SYOM = "symbol";
    /** 应答key: 随机种子id */
    public static final String RESP_KEY_PHOTO_RANDOMSEED = "randomSeed";
    /** 应答key: 图片列表 */
    public static final String RESP_KEY_PHOTO_PHOTOINFOS = "photos";
    /** 应答key: 自己的id号 */
    public static final String RESP_KEY_AUTO_UID = "uid";
    /** 应答key: 图片返回的data*/
    public static final String RESP_KEY_AHCHOR_PHOTO_DATA = "data";
    /** 应答key: 是否带评论*/
    public static final String RESP_KEY_ANCHOR_WITHCMMENT = "withComment";
    /** 应答key: 是否带总数*/
    public static final String RESP_KEY_ANCHOR_WITHTOTALNUM = "withTotalNum";
    /** 应答key: 图片标题 */
    public static final String RESP_KEY_PHOTO_SHARETITLE = "title";
    /** 应答key: 图片内容*/
    public static final String RESP_KEY_PHOTO_SHARCONTENT = "content";
    /** 应答key: 图片链接*/
    public static final String RESP_KEY_PHOTO_SHARURL = "url";

    /** 应答key:合拍二维码*/
    public static final String RESP_KEY_COMBINE_PHOTO_CODE = "code";
    /** 应答key:合拍图片id*/
    public static final String RESP_KEY_COMBINE_PHOTO_ID = "sourcePhotoId";
    /** 应答key:发现图片*/
    public static final String RESP_KEY_DISCOVERY_PHOTO = "covers";
    
    // Success value compared against the result field of both the discovery-cover reply and the
    // person-gallery reply; any other value sends those flows to their error handler.
    public static final int DISCOVERY_PHOTO_INFO_SUCC_CODE = 0;
    public static final int DISCOVERY_PHOTO_INFO_ERR_CODE = -1;
    
    // Bound to the main looper; it runs the debounced photo-detail task and carries the discovery
    // cover list back to the main thread before it is written into mPhotoInfos.
    private Handler mHandler = new Handler(Looper.getMainLooper());
    //弹幕开关
    public static boolean isOpenTanmu=true;

    // Returns a new empty list when the anchor has no entry, so adding to that result is not
    // stored; otherwise it returns the cached list itself, which a later setAuth for the same
    // anchor clears in place.
    @Override
    public List<String> getAuth(long anchorId) {
        if (auth == null || auth.get(anchorId) == null) {
            return new ArrayList<String>();
        }
        return auth.get(anchorId);
    }

    // A null list is ignored, so a failed parse cannot wipe stored permissions. The old list is
    // cleared before being replaced, which also empties any copy a caller got earlier from
    // getAuth.
    @Override
    public void setAuth(long anchorId, List<String> item) {
        if (item == null || auth == null) {
            return;
        }
        if (auth.get(anchorId) != null) {
            auth.get(anchorId).clear();
        }
        auth.put(anchorId, item);
    }

    // Permission strings per anchorId, filled from the auth reply. compareRule and hasCreateRule
    // parse each entry with Integer.parseInt, so entries must be decimal integers.
    public Map<Long, List<String>> auth = new HashMap<>();

    /**
     * 最近刷新的数据是否是有删除操作
     */
    public boolean isDeleteRefresh = false;

    /** 相册信息  */
    private LongSparseArray<LongSparseArray<AlbumInfo>> mAllAlbums = new LongSparseArray<>();
    /** 第一个相册信息  */
    private LongSparseArray<AlbumInfo> mFirstAlbums = new LongSparseArray<>();

    /** 相片上传 */
    private PhotoUploadManager mPhotoUploadManager = new PhotoUploadManager();
    
    /** 直播间合拍照片上传 */
    private CombinePhotoUploadManager combinePhotoUploadManager = new CombinePhotoUploadManager();

    /** 瀑布流照片数据  */
    private LongSparseArray<AlbumInfo> mListStaggered = new LongSparseArray<>();

    // Static, so it is shared by every instance; it maps a uid to that user's praised comments and
    // is replaced whole on each successful getMyCommentPraise reply.
    public static Map<Long,List<CommentPraises>> myPraiseList = new HashMap<>();

    /** 最热/最近照片缓存 */
    public Map<Integer, List<PhotoInfo>> mPhotoInfos = new HashMap<>();

    // Building the core also starts a gallery config request, so creating an instance has a
    // network side effect.
    public GalleryCoreImpl() {
       GalleryConfig.getInstance().reqGalleryConfig();
    }

    // Reports the flag last set by the main-list and batch-delete callbacks: true after a batch
    // delete succeeds or a main-list query fails, false after a main-list reply with an album
    // array.
    @Override
    public boolean getIsDeleteRefresh() {
        return  isDeleteRefresh;
    }

    @Override
    public void setIsDeleteRefresh(boolean IsDeleteRefresh) {
         isDeleteRefresh = IsDeleteRefresh;
    }

    // Requests the gallery permissions of an anchor; QueryGalleryAuthResponse stores them through
    // setAuth and posts onGetAuthFinish.
    @Override
    public void queryGalleryRule(long anchorId) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "queryGalleryRule, anchorId:%d", anchorId);
        }

        QueryGalleryAuthResponse mQueryGalleryAuthResponse = new QueryGalleryAuthResponse();
        mQueryGalleryAuthResponse.anchorId = anchorId;
        String url = UriProvider.ANCHOR_AUTH_URL;
        RequestParam params = CommonParamUtil.fillCommonParam();
        // anchorId is sent in both branches; a logged-in user also sends uid and, when present,
        // the web token, so the server can answer with that user's own rights.
        if(!LoginUtil.isLogined()){
            params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        }else{
            params.put(RESP_KEY_ANCHOR_ID,String.valueOf(anchorId));
            params.put(RESP_KEY_UID, String.valueOf(LoginUtil.getUid()));
            String token = LoginProtocol.Factory.get().getWebToken();
            if (token != null) {
                params.put(RESP_KEY_ANCHOR_TOKEN, token);
            }
        }
        RequestManager.instance().submitStringQueryRequest(url, params,
                mQueryGalleryAuthResponse, mQueryGalleryAuthResponse, true);
    }

    // Requests one page of an anchor's album list; pageNo is kept on the response object so the
    // event can say which page it answers.
    @Override
    public void queryGalleryMainList(long anchorId, int pageNo, int pageSize) {

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "queryGalleryMainList, anchorId:%d, pageNo:%d, pageSize:%d",
                anchorId, pageNo, pageSize);
        }
        QueryGalleryResponse mQueryGalleryResponse = new QueryGalleryResponse();
        mQueryGalleryResponse.pageNo = pageNo;
        mQueryGalleryResponse.anchorId = anchorId;

        String url = UriProvider.ANCHOR_GALLERY_MAIN_URL;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        if (LoginUtil.isLogined()) {
            params.put(RESP_KEY_AUTO_UID, String.valueOf(LoginUtil.getUid()));
        }
        params.put(RESP_KEY_PAGE_NO, String.valueOf(pageNo));
        params.put(RESP_KEY_PAGE_SIZE, String.valueOf(pageSize));
        // Each album in the main list carries up to 8 photos; queryAlbumInfos uses the same
        // endpoint with 1.
        params.put(RESP_KEY_PHOTO_PAGE_SIZE, String.valueOf(8));

        RequestManager.instance().submitStringQueryRequest(url, params,
                mQueryGalleryResponse, mQueryGalleryResponse, true);
    }

    // Requests one page of photos in one album. On success the reply is merged into the cached
    // album by pageNo: page 1 replaces its photo list and later pages append.
    @Override
    public void queryGalleryStaggerdList(long anchorId, long albumId, int pageNo, int pageSize, int lastId) {
        QueryStaggerListResponse mQueryStaggerListResponse = new QueryStaggerListResponse();
        mQueryStaggerListResponse.anchorId = anchorId;
        mQueryStaggerListResponse.pageNo = pageNo;
        mQueryStaggerListResponse.albumId = albumId;

        String url = UriProvider.ANCHOR_STAGGER_GRLLERY_URL;
        RequestParam params = CommonParamUtil.fillCommonParam();
        if (LoginUtil.isLogined()) {
            params.put(RESP_KEY_AUTO_UID, String.valueOf(LoginUtil.getUid()));
        }
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        params.put(RESP_KEY_ALBUM_ID, String.valueOf(albumId));
        params.put(RESP_KEY_PAGE_NO, String.valueOf(pageNo));
        params.put(RESP_KEY_PAGE_SIZE, String.valueOf(pageSize));
        // lastId is sent along with pageNo and pageSize as given by the caller; this code does not
        // derive it.
        params.put(RESP_KEY_LASTUPDATETIME, String.valueOf(lastId));

        RequestManager.instance().submitStringQueryRequest(url, params,
                mQueryStaggerListResponse, mQueryStaggerListResponse, true);
    }

    // Same request without a direct listener; the result reaches callers only through the
    // onBatchDetelePhoto bus event.
    @Override
    public void batchDeleteStaggerPhoto(long anchorId,long albumId,long photoId,List<PhotoInfo> photoIds) {

        batchDeleteStaggerPhoto(anchorId,albumId,photoId,photoIds,null);

    }
    // Requests the details of one photo; the reply updates the matching photo and its album in
    // mAllAlbums and is then posted as onQueryPhotoDec.
    @Override
    public void queryPhotoDec(long anchoId, long albumId, long photoId) {
        QueryPhotoDecResonse queryPhotoDecResonse = new QueryPhotoDecResonse();
        queryPhotoDecResonse.anchorId=anchoId;
        queryPhotoDecResonse.albumId=albumId;
        queryPhotoDecResonse.photoId=photoId;
        String url = UriProvider.ANCHOR_PHOTO_DEC_URL;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchoId));
        params.put(RESP_KEY_ALBUM_ID, String.valueOf(albumId));
        params.put(RESP_KEY_ANCHOR_PHOTO_ID, String.valueOf(photoId));
        RequestManager.instance().submitStringQueryRequest(url, params,
                queryPhotoDecResonse, queryPhotoDecResonse, true);
    }

    // Null name or description become empty strings before use. identify is not sent; it is echoed
    // back in the onCreateAlbum event so the caller can pair the answer with its request.
    @Override
    public void createAlbum(long anchorId, String albumName, String albumDesc, int identify) {
        if (albumName == null) {
            albumName = "";
        }

        if (albumDesc == null) {
            albumDesc = "";
        }

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "createAlbum, anchorId:%d, albumName:%s, albumDesc:%s",
                anchorId, albumName, albumDesc);
        }
        CreateAlbumResponse mCreateAlbumResponse = new CreateAlbumResponse();
        mCreateAlbumResponse.anchorId = anchorId;
        mCreateAlbumResponse.identify = identify;

        String url = UriProvider.ANCHOR_GALLERY_CREATE_ALBUM;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        params.put(RESP_KEY_ALBUM_NAME, albumName);
        params.put(RESP_KEY_ALBUM_DESC, albumDesc);

        String token = LoginProtocol.Factory.get().getWebToken();
        if (token != null) {
            params.put(RESP_KEY_ANCHOR_TOKEN, token);
        }

        // Album create and modify go out as multipart POST; delete and the queries in this class
        // use string query requests.
        RequestManager.instance().submitMultipartPostRequest(url, params,
                mCreateAlbumResponse, mCreateAlbumResponse, true);
    }

    // Same null-to-empty handling as createAlbum; on success only the cached album's name and
    // description are refreshed, not its photos.
    @Override
    public void modifyAlbum(long albumId, long anchorId, String albumName, String albumDesc) {
        if (albumName == null) {
            albumName = "";
        }
        if (albumDesc == null) {
            albumDesc = "";
        }

        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "modifyAlbum, albumId:%d anchorId:%d, albumName:%s, albumDesc:%s",
                albumId, anchorId, albumName, albumDesc);
        }
        ModifyAlbumResponse mModifyAlbumResponse = new ModifyAlbumResponse();
        mModifyAlbumResponse.anchorId = anchorId;
        mModifyAlbumResponse.albumId = albumId;

        String url = UriProvider.ANCHOR_GALLERY_MODIFY_ALBUM;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_ALBUM_ID, String.valueOf(albumId));
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        params.put(RESP_KEY_ALBUM_NAME, albumName);
        params.put(RESP_KEY_ALBUM_DESC, albumDesc);

        String token = LoginProtocol.Factory.get().getWebToken();
        if (token != null) {
            params.put(RESP_KEY_ANCHOR_TOKEN, token);
        }

        RequestManager.instance().submitMultipartPostRequest(url, params,
                mModifyAlbumResponse, mModifyAlbumResponse, true);
    }

    // On success the album is removed from mAllAlbums; an entry in mFirstAlbums for the same
    // anchor is left as it is.
    @Override
    public void deleteAlbum(long albumId, long anchorId) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "deleteAlbum, albumId:%d anchorId:%d", albumId, anchorId);
        }
        DeleteAlbumResponse mDeleteAlbumResponse = new DeleteAlbumResponse();
        mDeleteAlbumResponse.albumId = albumId;
        mDeleteAlbumResponse.anchorId = anchorId;

        String url = UriProvider.ANCHOR_GALLERY_DELETE_ALBUM;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_ALBUM_ID, String.valueOf(albumId));
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));

        String token = LoginProtocol.Factory.get().getWebToken();
        if (token != null) {
            params.put(RESP_KEY_ANCHOR_TOKEN, token);
        }

        RequestManager.instance().submitStringQueryRequest(url, params,
                mDeleteAlbumResponse, mDeleteAlbumResponse, true);
    }

    // Fetches albums only to fill the cache: the reply is merged with mergeAlbumInfos, which keeps
    // albums already cached instead of overwriting them.
    @Override
    public void queryAlbumInfos(long anchorId) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug(TAG, "queryAlbumInfos, anchorId:%d", anchorId);
        }
        QueryAlbumInfosResponse mQueryAlbumInfosResponse = new QueryAlbumInfosResponse();
        mQueryAlbumInfosResponse.anchorId = anchorId;

        String url = UriProvider.ANCHOR_GALLERY_MAIN_URL;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        // Page 1 with 100 albums and 1 photo per album, so an anchor with more than 100 albums is
        // returned only in part.
        params.put(RESP_KEY_PAGE_NO, String.valueOf(1));
        params.put(RESP_KEY_PAGE_SIZE, String.valueOf(100));
        params.put(RESP_KEY_PHOTO_PAGE_SIZE, String.valueOf(1));

        RequestManager.instance().submitStringQueryRequest(url, params,
                mQueryAlbumInfosResponse, mQueryAlbumInfosResponse, true);
    }

    // Convenience overload with no OnUploadListener; progress is then seen only through the bus
    // events.
    @Override
    public void uploadPhoto(List<UploadPhotoInfo> photoPaths, long anchorId, long albumId,
        String photoName, int albumType) {
        uploadPhoto(photoPaths, anchorId, albumId, photoName, albumType, null);
    }

    // True while any photo of the current batch is still awaiting its reply.
    @Override
    public boolean isUploading() {
        return mPhotoUploadManager.isUploading();
    }

    // A snapshot of the upload counters; see PhotoUploadManager.getUploadStatus for how each value
    // is derived.
    @Override
    public UploadStatus getUploadStatus() {
        return mPhotoUploadManager.getUploadStatus();
    }

    // Deletes the given photos of one album. photoId is not sent; it is only carried back in the
    // result event and listener call.
    @Override
    public void batchDeleteStaggerPhoto(long anchorId, long albumId, long photoId, List<PhotoInfo> photoIds, OnBatchDetelePhotoListener onBatchDetelePhotoListener) {

        BatchDeleteStaggerList mQueryStaggerListResponse = new BatchDeleteStaggerList();
        mQueryStaggerListResponse.anchorId = anchorId;
        mQueryStaggerListResponse.albumId = albumId;
        mQueryStaggerListResponse.photoId = photoId;
        mQueryStaggerListResponse.responseCallBack = onBatchDetelePhotoListener;

        String url = UriProvider.BATCH_DELETE_GALLERY_PHOTO;
        RequestParam params = CommonParamUtil.fillCommonParam();

        // Every delete parameter, the photo id list included, is added only for a logged-in user;
        // otherwise the request carries the common parameters alone.
        if (LoginUtil.isLogined()) {
            params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
            params.put(RESP_KEY_ALBUM_ID, String.valueOf(albumId));
            params.put(RESP_KEY_AUTO_UID, String.valueOf(LoginUtil.getUid()));

            String token = LoginProtocol.Factory.get().getWebToken();
            if (token != null) {
                params.put(RESP_KEY_ANCHOR_TOKEN, token);
            }
            // Photo ids are joined with commas and the trailing comma dropped, e.g. ids 11, 12 and
            // 13 become "11,12,13". The size check keeps deleteCharAt off an empty buffer.
            if (photoIds != null && photoIds.size() > 0) {
                StringBuffer str = new StringBuffer();

                for (PhotoInfo photoInfo : photoIds) {
                    str.append(photoInfo.photoId);
                    str.append(",");
                }
                // 去掉末尾的逗号
                str.deleteCharAt(str.length() - 1);

                params.put(RESP_KEY_LIST_PHOTOID, str.toString());
            }
        }

        RequestManager.instance().submitStringQueryRequest(url, params,
                mQueryStaggerListResponse, mQueryStaggerListResponse, true);

    }

    // Returns at once for a null or empty list. Each path becomes a Photo sharing the same anchor,
    // album, album type and name; the whole list is then queued in one batch.
    @Override
    public void uploadPhoto(List<UploadPhotoInfo> photoPaths, long anchorId, long albumId, String photoName, int albumType, OnUploadListener onUploadListener) {
        if (photoPaths == null || photoPaths.isEmpty()) {
            return;
        }
        ArrayList<Photo> photos = new ArrayList<>(photoPaths.size());
        for (UploadPhotoInfo photoPath : photoPaths) {

            Photo photo = new Photo();
            photo.photoFile = new File(photoPath.path);
            photo.anchorId = anchorId;
            photo.albumId = albumId;
            photo.albumType = albumType;
            photo.desc = photoName;
            photo.md5 = photoPath.md5;
            photos.add(photo);
        }
        // Replaces any listener from an earlier batch; the manager drops it again after its finish
        // callback.
        mPhotoUploadManager.onUploadListener = onUploadListener;
        mPhotoUploadManager.upload(photos);
    }

    // Detaches the upload listener so no further callbacks reach it; the bus events still fire.
    @Override
    public void removeOnUploadListener() {

        if (mPhotoUploadManager.onUploadListener != null) {

            mPhotoUploadManager.onUploadListener = null;
        }
    }

    /***************  相册模块 *******************/

    /**
     * 主播相册权限获取应答
     */
    private class QueryGalleryAuthResponse implements ResponseListener, ResponseErrorListener {
        /** 主播Id*/
        long anchorId;

        /**
         * Parses the reply with Gson; any exception, including a missing result field, is caught
         * and logged, and no event is posted.
         */
        @Override
        public void onResponse(Object response) {
            try {
                JsonParser jsonParser = new JsonParser();
                JsonObject jso = jsonParser.parse(response.toString()).getAsJsonObject();
                //返回码
                int resultCode = jso.getAsJsonPrimitive(RESP_KEY_RESULT).getAsInt();
                // A non-zero result is only logged; the cached permissions stay as they were and
                // no finish event is posted on this path.
                if (resultCode != 0) {
                    JsonPrimitive errorMsg = jso.getAsJsonPrimitive(RESP_KEY_ERR_MSG);
                    if (errorMsg != null) {
                        MLog.warn(TAG, "QueryGalleryAuthResponse resultCode not zero is "
                                + resultCode + " errorMsg " + jso.getAsJsonPrimitive(RESP_KEY_ERR_MSG));
                    } else {
                        MLog.warn(TAG, "QueryGalleryAuthResponse resultCode not zero is " + resultCode);
                    }
                } else {  //返回成功

                    JsonArray list = jso.getAsJsonArray(RESP_KEY_DATA);
                    Gson gson = new Gson();
                    List<String> response1 = gson.fromJson(
                            list, new TypeToken<List<String>>() {}.getType());
                    // The permissions are stored before the event is posted, so a listener that
                    // calls getAuth on the event sees the new list. The flag passed is true here
                    // since this branch runs only for result 0.
                    setAuth(anchorId, response1);
                    PluginBus.INSTANCE.get().post(new IGalleryClient_onGetAuthFinish_EventArgs(resultCode == 0));
                }
            } catch (Exception e) {
                MLog.warn(TAG, "QueryGalleryAuthResponse is  " + e);
            }
        }

        /**
         * Every network failure ends in onGetAuthFinish(false), after logging a timeout or the
         * HTTP status when there is one.
         */
        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request fail. TimeoutError");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
            PluginBus.INSTANCE.get().post(new IGalleryClient_onGetAuthFinish_EventArgs(false));
        }
    }

    /**
     * 主播相册列表协议
     */
    private class QueryGalleryResponse implements ResponseListener<String>, ResponseErrorListener {
        /**
         * Values copied from the request so the reply can be tagged with its page and anchor.
         */
        int pageNo;
        long anchorId;

        /**
         * Result.parseResult does not throw, so a malformed body lands in the failure branch as a
         * non-success result.
         */
        @Override
        public void onResponse(String response) {

            Result result = Result.parseResult(response);
            if (!result.isSuccess()) {  //应答错误
                // Failure path: the delete-refresh flag is set and an event with a null list is
                // posted with isEnd true, so a paging caller stops asking for more.
                setIsDeleteRefresh(true);
                PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryGalleryMainList_EventArgs(null, pageNo, true,anchorId));
                return;
            }
            //应答正确
            JsonObject data = result.getData();

            // isEnd is true only when the server's isEnd field equals 0. A missing isEnd field or
            // data object throws here, as this handler has no try block.
            boolean isEnd = (data.getAsJsonPrimitive(RESP_KEY_IS_END).getAsInt() == 0);

            JsonArray list = data.getAsJsonArray(RESP_KEY_ALBUMS);
            if (list == null) {
                setIsDeleteRefresh(true);
                PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryGalleryMainList_EventArgs(null, pageNo, true,anchorId));
                return;
            }
            Gson gson = new Gson();
            setIsDeleteRefresh(false);
            List<AlbumInfo> albumInfos = gson.fromJson(
                    list, new TypeToken<List<AlbumInfo>>() {}.getType());
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "queryGalleryMainList onResponse, list: %d", albumInfos.size());
            }

            PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryGalleryMainList_EventArgs(
                    albumInfos, pageNo, isEnd,anchorId));

            if (result.isSuccess()) {
                // updateAlbumInfos overwrites any cached album with the same id and records the
                // first album of this page in mFirstAlbums.
                updateAlbumInfos(anchorId, albumInfos);
            }
        }

        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
            PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryGalleryMainList_EventArgs(null, pageNo, true, anchorId));
        }
    }

    /**
     * 主播瀑布流应答
     */
    private class QueryStaggerListResponse implements ResponseListener, ResponseErrorListener {
        /** 主播id  */
        long anchorId;
        /** 当前页数  */
        int pageNo;
        /** 相册id */
        long albumId;

        /**
         * Parses the reply and merges the album page into the cache; an exception is logged and no
         * event is posted.
         */
        public void onResponse(Object response) {

            try {
                JsonParser jsonParser = new JsonParser();
                JsonObject jso = jsonParser.parse(response.toString()).getAsJsonObject();
                //返回码
                int resultCode = jso.getAsJsonPrimitive(RESP_KEY_RESULT).getAsInt();
                if (resultCode != 0) {
                    JsonPrimitive errorMsg = jso.getAsJsonPrimitive(RESP_KEY_ERR_MSG);
                    if (errorMsg != null) {
                        MLog.warn(TAG, "QueryStaggerListResponse resultCode not zero is "
                                + resultCode + " errorMsg "
                                + jso.getAsJsonPrimitive(RESP_KEY_ERR_MSG));
                    } else {
                        MLog.warn(TAG, "QueryStaggerListResponse resultCode not zero is " + resultCode);
                    }
                    PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryStaggerList_EventArgs(null, pageNo));
                } else {  //返回成功

                    JsonObject list = jso.getAsJsonObject(RESP_KEY_DATA);
                    Gson gson = new Gson();

                    StaggeredGridInfo response1 = gson.fromJson(
                            list, new TypeToken<StaggeredGridInfo>() {}.getType());
                    // The cache is updated before the event, so listeners reading getAlbumInfo
                    // during the event see the merged photo list.
                    merageAlbumInfoStaggerList(anchorId, response1, pageNo);
                    PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryStaggerList_EventArgs(response1, pageNo));
                }
            } catch (Exception e) {
                MLog.warn(TAG, "zs -- json " + e);
            }
        }

        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
            PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryStaggerList_EventArgs(null, pageNo));
        }
    }


    // Reply handler for batch delete; its fields copy the request values so the result can be
    // reported with them.
    private class BatchDeleteStaggerList implements ResponseListener, ResponseErrorListener {
        long anchorId;
        long albumId;
        long photoId;
        OnBatchDetelePhotoListener responseCallBack;

        /**
         * Sends the same outcome two ways, as a bus event and, if set, through the listener passed
         * to batchDeleteStaggerPhoto.
         */
        private void onBatchDeleteStaggerPhoto(int succCount,int[] succPhotoIds,int failCount,int[] failPhotoIds,int resultCode,String errMsg){
            PluginBus.INSTANCE.get().post(new IGalleryClient_onBatchDetelePhoto_EventArgs(anchorId,albumId,photoId,succCount,succPhotoIds,failCount,failPhotoIds,resultCode,errMsg));
            if (responseCallBack != null) {
                responseCallBack.onBatchDeleteStaggerPhoto(new BatchDetelePhotoResult(anchorId,albumId,photoId,succCount,succPhotoIds,failCount,failPhotoIds,resultCode,errMsg));
            }
        }

        /**
         * On success the deleted photos are dropped from the cached album before listeners hear of
         * it; on a non-zero result succCount and failCount are reported as 0 with null id arrays.
         */
        public void onResponse(Object response) {

            try {
                JsonParser jsonParser = new JsonParser();
                JsonObject jso = jsonParser.parse(response.toString()).getAsJsonObject();
                //返回码
                int resultCode = jso.getAsJsonPrimitive(RESP_KEY_RESULT).getAsInt();
                if (resultCode != 0) {
                    JsonPrimitive errorMsg = jso.getAsJsonPrimitive(RESP_KEY_ERR_MSG);
                    if (errorMsg != null) {
                        MLog.warn(TAG, "QueryStaggerListResponse resultCode not zero is "
                                + resultCode + " errorMsg "
                                + jso.getAsJsonPrimitive(RESP_KEY_ERR_MSG));
                        // The server's errMsg goes back to the caller only when the field is
                        // present; otherwise an empty message is used.
                        onBatchDeleteStaggerPhoto(0,null,0,null,resultCode,jso.getAsJsonPrimitive(RESP_KEY_ERR_MSG).getAsString());
                    } else {
                        MLog.warn(TAG, "QueryStaggerListResponse resultCode not zero is " + resultCode);
                        onBatchDeleteStaggerPhoto(0,null,0,null,resultCode,"");
                    }

                } else {  //返回成功

                    JsonObject list = jso.getAsJsonObject(RESP_KEY_DATA);
                    Gson gson = new Gson();
                    // Marks the next refresh as following a delete.
                    setIsDeleteRefresh(true);
                    BatchDeletePhotoInfo response1 = gson.fromJson(
                            list, new TypeToken<BatchDeletePhotoInfo>() {}.getType());

                    // Only ids the server lists in succPhotoIds are removed from the cache; failed
                    // ids stay.
                    removeAlumInfo(anchorId,albumId,response1.succPhotoIds);
                    onBatchDeleteStaggerPhoto(response1.succCount,response1.succPhotoIds,response1.failCount,response1.failPhotoIds,resultCode,"");
                }
            } catch (Exception e) {
                MLog.warn(TAG, "zs -- json " + e);
            }
        }

        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
            // A network failure is reported with result code 1001 and no photo counts.
            onBatchDeleteStaggerPhoto(0,null,0,null,1001,"");
        }
    }

    /**
     * 照片描述应答
     */
    protected class QueryPhotoDecResonse implements ResponseListener, ResponseErrorListener {

        /** 主播id  */
        long anchorId;
        /** 相册id */
        long albumId;
        /** 图片id*/
        long photoId;

        /**
         * Looks up the anchor and album in mAllAlbums and overwrites the matching photo in place.
         * If the anchor has no cached albums, no event is posted after a success.
         */
        @Override
        public void onResponse(Object response) {
            try {
                JsonParser jsonParser = new JsonParser();
                JsonObject jso = jsonParser.parse(response.toString()).getAsJsonObject();
                //返回码
                int resultCode = jso.getAsJsonPrimitive(RESP_KEY_RESULT).getAsInt();
                if (resultCode != 0) {
                    JsonPrimitive errorMsg = jso.getAsJsonPrimitive(RESP_KEY_ERR_MSG);
                    if (errorMsg != null) {
                        MLog.warn(TAG, "QueryPhotoDecResonse resultCode not zero is "
                                + resultCode + " errorMsg "
                                + jso.getAsJsonPrimitive(RESP_KEY_ERR_MSG));
                        PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryPhotoDec_EventArgs(resultCode,
                        jso.getAsJsonPrimitive(RESP_KEY_ERR_MSG).getAsString(), new AlbumInfo()));
                    } else {
                        MLog.warn(TAG, "QueryPhotoDecResonse resultCode not zero is " + resultCode);
                        PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryPhotoDec_EventArgs(resultCode, "", new AlbumInfo()));
                    }
                } else {  //返回成功
                    JsonObject list = jso.getAsJsonObject(RESP_KEY_DATA);
                    Gson gson = new Gson();
                    PhotoDetail photoDetail = gson.fromJson(
                            list, new TypeToken<PhotoDetail>() {}.getType());

                    // The detail is applied only to cached data; nothing is added to mAllAlbums
                    // when the anchor or album is absent.
                    LongSparseArray<AlbumInfo> alums = mAllAlbums.get(anchorId);
                    if (alums != null) {
                        AlbumInfo albumInfo = alums.get(albumId);

                        if (albumInfo != null && albumInfo.photos != null && albumInfo.photos.size() > 0) {
                            for (PhotoInfo photoinfo : albumInfo.photos) {
                                // The photo is matched by the requested id, then its id and other
                                // fields are replaced by the server's values.
                                if (photoinfo.photoId == photoId) {
                                    photoinfo.photoId = photoDetail.photoId;
                                    photoinfo.photoName = photoDetail.photoName;
                                    photoinfo.thumbsUrl = photoDetail.thumbsUrl;
                                    photoinfo.photoUrl = photoDetail.photoUrl;
                                    photoinfo.shareContent = photoDetail.shareContent;
                                    // shareContent holding an underscore is split at the first one
                                    // into title and content, e.g. "A_b_c" gives title "A" and
                                    // content "b_c"; without an underscore the content is kept
                                    // whole and shareTitle is left unchanged.
                                    if (photoDetail.shareContent != null && photoDetail.shareContent.length() > 0 && photoDetail.shareContent.contains("_")) {
                                        photoinfo.shareTitle = photoDetail.shareContent.substring(0, photoDetail.shareContent.indexOf("_"));
                                        photoinfo.shareContent = photoDetail.shareContent.substring(photoDetail.shareContent.indexOf("_") + 1, photoDetail.shareContent.length());
                                    }
                                    photoinfo.permission = photoDetail.permission;
                                    photoinfo.width = photoDetail.width;
                                    photoinfo.height = photoDetail.height;
                                    photoinfo.photoCreator=photoDetail.photoCreator;
                                }
                            }
                            // The album fields come from the photo detail reply, then
                            // updateAlbumInfo stores the same object back under its albumId.
                            albumInfo.albumId = photoDetail.albumId;
                            albumInfo.albumDesc = photoDetail.albumDesc;
                            albumInfo.albumName = photoDetail.albumName;
                            albumInfo.totalNum = photoDetail.totalNum;
                            updateAlbumInfo(anchorId, albumInfo);
                        } else {
                            // A missing album is replaced by an empty AlbumInfo only so the event
                            // has a non-null value; it is not cached. An album with no photos is
                            // posted unchanged.
                            if (albumInfo == null) {
                                albumInfo = new AlbumInfo();
                            }

                        }
                        PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryPhotoDec_EventArgs(resultCode, "", albumInfo));
                    }

                }
            } catch (Exception e) {
                MLog.warn(TAG, "zs -- jason " + e);
            }
        }

        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
            // Network failures post code 1001 with an empty AlbumInfo so listeners need no null
            // check.
            PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryPhotoDec_EventArgs(1001, "", new AlbumInfo()));
        }
    }

    /**
     * 创建相册请求应答
     */
    private class CreateAlbumResponse implements ResponseListener<String>, ResponseErrorListener {
        /**
         * identify is never sent to the server; it is kept only to be echoed in the event.
         */
        long anchorId;
        int identify;
        @Override
        public void onErrorResponse(RequestError error) {
            PluginBus.INSTANCE.get().post(new IGalleryClient_onCreateAlbum_EventArgs(
                    false, "", null,identify));
        }

        /**
         * A failure event carries the server's error message and a null album. A success event
         * carries the album parsed from data, which is then cached.
         */
        @Override
        public void onResponse(String response) {
            Result result = Result.parseResult(response);
            if (!result.isSuccess()) {
                PluginBus.INSTANCE.get().post(new IGalleryClient_onCreateAlbum_EventArgs(
                        result.isSuccess(), result.getErrorMsg(), null,identify));
                return;
            }
            JsonObject data = result.getData();
            Gson gson = new Gson();
            AlbumInfo albumInfo = gson.fromJson(data, new TypeToken<AlbumInfo>() {}.getType());
            PluginBus.INSTANCE.get().post(new IGalleryClient_onCreateAlbum_EventArgs(
                    result.isSuccess(), "", albumInfo,identify));
            // updateAlbumInfo adds the new album under its albumId, creating the anchor's map when
            // needed.
            updateAlbumInfo(anchorId, albumInfo);
        }
    }

    /**
     * 修改相册请求应答
     */
    private class ModifyAlbumResponse implements ResponseListener<String>, ResponseErrorListener {
        /**
         * anchorId and albumId are kept so both success and failure events can name the album.
         */
        long anchorId;
        long albumId;
        @Override
        public void onErrorResponse(RequestError error) {
            // A network failure reports albumId 0 and empty name and description.
            PluginBus.INSTANCE.get().post(new IGalleryClient_onModifyAlbum_EventArgs(
                    false, "", 0, anchorId, "", ""));
        }

        @Override
        public void onResponse(String response) {
            Result result = Result.parseResult(response);
            if (!result.isSuccess()) {
                PluginBus.INSTANCE.get().post(new IGalleryClient_onModifyAlbum_EventArgs(
                        result.isSuccess(), result.getErrorMsg(), albumId, anchorId, "", ""));
                return;
            }
            JsonObject data = result.getData();
            Gson gson = new Gson();
            AlbumInfo albumInfo = gson.fromJson(data, new TypeToken<AlbumInfo>() {}.getType());

            PluginBus.INSTANCE.get().post(new IGalleryClient_onModifyAlbum_EventArgs(
                    result.isSuccess(), result.getErrorMsg(), albumInfo.albumId, anchorId, albumInfo.albumName, albumInfo.albumDesc));

            // Only the name and description of an album already cached are refreshed; an album
            // missing from the cache is not added here.
            AlbumInfo mAlbumInfo = getAlbumInfo(anchorId, albumInfo.albumId);
            if (result.isSuccess() && mAlbumInfo != null) {
                mAlbumInfo.albumName = albumInfo.albumName;
                mAlbumInfo.albumDesc = albumInfo.albumDesc;
            }
        }
    }

    /**
     * 删除相册请求协议
     */
    private class DeleteAlbumResponse implements ResponseListener<String>, ResponseErrorListener {
        /**
         * Kept so the event and the cache removal know which album the reply is for.
         */
        public long anchorId;
        public long albumId;
        @Override
        public void onErrorResponse(RequestError error) {
            PluginBus.INSTANCE.get().post(new IGalleryClient_onDeleteAlbum_EventArgs(
                    false, "", anchorId, albumId));
        }
        @Override
        public void onResponse(String response) {
            // The event carries the server's success flag and message; the cache is changed only
            // on success.
            Result result = Result.parseResult(response);
            PluginBus.INSTANCE.get().post(new IGalleryClient_onDeleteAlbum_EventArgs(
                    result.isSuccess(), result.getErrorMsg(), anchorId, albumId));
            if (result.isSuccess()) {
                removeAlbumInfo(anchorId, albumId);
            }
        }
    }

    /**
     *  获取相册列表请求协议
     */
    private class QueryAlbumInfosResponse implements ResponseListener<String>, ResponseErrorListener {
        /**
         * The anchor the merged albums belong to.
         */
        long anchorId;
        /**
         * Network failures are ignored: no event is posted and the cache is left as it was.
         */
        @Override
        public void onErrorResponse(RequestError error) {

        }
        @Override
        public void onResponse(String response) {
            Result result = Result.parseResult(response);
            if (!result.isSuccess()) { //解析错误
                return;
            }
            //解析正确
            JsonObject data = result.getData();
            JsonArray list = data.getAsJsonArray(RESP_KEY_ALBUMS);

            Gson gson = new Gson();
            List<AlbumInfo> response1 = gson.fromJson(
                    list, new TypeToken<List<AlbumInfo>>() {}.getType());
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "queryAlbumInfos onResponse, list: %d", response1.size());
            }
            PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryAlbumInfos_EventArgs(
                    result.isSuccess(), result.getErrorMsg(), response1));
            if (result.isSuccess()) {
                // Merge keeps existing cache entries, so data from a fuller main-list query is not
                // replaced by these one-photo summaries.
                mergeAlbumInfos(anchorId, response1);
            }
        }
    }

    // Returns null when either the anchor or the album is not cached.
    @Override
    public AlbumInfo getAlbumInfo(long anchorId, long albumId) {
          LongSparseArray<AlbumInfo> albums = mAllAlbums.get(anchorId);
        if (albums == null) {
            return null;
        }
        return albums.get(albumId);
    }

    // Returns null, not an empty list, for an anchor with no cache; otherwise a new list in
    // ascending albumId order, since LongSparseArray keeps its keys sorted.
    @Override
    public List<AlbumInfo> getAlbumInfos(long anchorId) {
        LongSparseArray<AlbumInfo> albums = mAllAlbums.get(anchorId);
        if (albums == null) {
            return null;
        }
        int size = albums.size();
        ArrayList<AlbumInfo> albumInfos = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            albumInfos.add(albums.valueAt(i));
        }
        return albumInfos;
    }

    // Scans cached albums in ascending albumId order and returns the first with sysAlbum equal to
    // 0, then falls back to the first album of the last main-list page, then null.
    @Override
    public AlbumInfo getDefaultAlbum(long anchorId) {
        LongSparseArray<AlbumInfo> albums = mAllAlbums.get(anchorId);
        if (albums == null) {
            return null;
        }
        for (int i = 0; i < albums.size(); i++) {
            AlbumInfo albumInfo = albums.valueAt(i);
            if (albumInfo.sysAlbum == 0) {
                return albumInfo;
            }
        }
        // mFirstAlbums is filled only by updateAlbumInfos, so this fallback exists only after a
        // main-list reply for this anchor.
        AlbumInfo albumInfo = mFirstAlbums.get(anchorId);
        if (albumInfo != null) {
            return albumInfo;
        }
        return null;
    }

    // Never returns null: when no photo matches, a new empty PhotoInfo is returned, so callers
    // must test a field such as photoId rather than for null.
    @Override
    public PhotoInfo getPhotoInfo(int photoType, long anchorId, long albumId, long photoId) {
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("hsj", "getPhotoInfo");
        }
        List<PhotoInfo> infos = new ArrayList<>();
        PhotoInfo photoINfo1 = new PhotoInfo();

        // Hot and recent photos are looked up in mPhotoInfos by type; any other type is looked up
        // in the cached album for anchorId and albumId.
        if (photoType == GalleryConst.RECENT_PHOTO || photoType == GalleryConst.HOT_PHOTO) {

            if (infos.size() > 0) {
                infos.clear();
            }
            List<PhotoInfo> photoInfo = getPhotoCenterInfos(photoType);
            if (photoInfo != null && photoInfo.size() > 0) {
                infos.addAll(photoInfo);
                for (int i = 0; i < infos.size(); i++) {
                    if (infos.get(i).photoId == photoId) {
                        photoINfo1 = infos.get(i);
                        if (MLog.isLogLevelAboveDebug()) {
                            MLog.debug("hsj", "getPhotoInfo photoInfo1=" + photoINfo1);
                        }
                        return photoINfo1;
                    }
                }

            }
        } else {
            if (infos.size() > 0) {
                infos.clear();
            }
            AlbumInfo albumInfo = getAlbumInfo(anchorId, albumId);
            List<PhotoInfo> photoInfo = albumInfo == null ? null : albumInfo.photos;
            if (photoInfo != null && photoInfo.size() > 0) {
                infos.addAll(photoInfo);
                for (int i = 0; i < infos.size(); i++) {

                    if (infos.get(i).photoId == photoId) {
                        photoINfo1 = infos.get(i);
                        if (MLog.isLogLevelAboveDebug()) {
                            MLog.debug("hsj", "getPhotoInfo photoInfo2=" + photoINfo1);
                        }
                        return photoINfo1;
                    }
                }
            }
        }
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("hsj", "getPhotoInfo photoInfo=" + photoINfo1);
        }
        // Reached only when no photo matched; this is the empty PhotoInfo created at the top.
        return photoINfo1;
    }

    // Copies the fields of a freshly fetched photo onto the cached hot or recent photo with the
    // same id; photos not already cached are not added.
    public void upadtePhotoCenterInfo(int photoType, PhotoInfo photoInfo) {

        List<PhotoInfo> photoInfoList = getPhotoCenterInfos(photoType);


        if (photoInfoList != null) {
            for (PhotoInfo photoINCache : photoInfoList
                    ) {
                if (photoInfo.photoId == photoINCache.photoId) {
                    // Comments are replaced only when the cached list exists, and the replacement
                    // copies into that same list object.
                    if(photoINCache.comments!=null){
                        photoINCache.comments.clear();
                        photoINCache.comments.addAll(photoInfo.comments);
                    }
                    photoINCache.photoCreator = photoInfo.photoCreator;
                    photoINCache.height = photoInfo.height;
                    photoINCache.width = photoInfo.width;
                    photoINCache.isCreatorAnchor = photoInfo.isCreatorAnchor;
                    photoINCache.praiseNum = photoInfo.praiseNum;
                    photoINCache.createUid = photoInfo.createUid;
                    photoINCache.photoName = photoInfo.photoName;
                    photoINCache.createTime = photoInfo.createTime;
                    photoINCache.photoAuthorLogo = photoInfo.photoAuthorLogo;
                    photoINCache.photoCreator = photoInfo.photoCreator;
                    photoINCache.myPraiseNum = photoInfo.myPraiseNum;


                }
            }
        }
    }

    // Returns the cached list itself, so callers share it with the cache; an unknown type gives a
    // new empty list.
    @Override
    public List<PhotoInfo> getPhotoCenterInfos(int id) {
        Map<Integer, List<PhotoInfo>> photoInfos = mPhotoInfos;
        if (photoInfos == null || photoInfos.get(id) == null) {
            return new ArrayList<PhotoInfo>();
        }
        return photoInfos.get(id);

    }

    // True when any cached permission of the anchor equals any requested value, e.g. cached
    // ["1","3"] and requested {3} give true; an empty cache or empty request gives false.
    @Override
    public boolean compareRule(long anchorId,int[] perssion) {
        List<String> mData = getAuth(anchorId);
        if (mData != null && mData.size() > 0) {
            if (perssion != null && perssion.length > 0) {
                for (String i : mData) {
                    for(int j=0;j<perssion.length;j++) {
                        // Each cached entry is parsed as a decimal int; a non-numeric entry throws
                        // NumberFormatException out of this method.
                        if (Integer.parseInt(i) == perssion[j]) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    // True when the anchor's permissions include anchorRule (3) or fansRule (4); with no cached
    // permissions getAuth gives an empty list and the result is false.
    @Override
    public boolean hasCreateRule(long anchorId) {
        List<String> mData = getAuth(anchorId);
        boolean has = false;
        int anchorRule = 3;
        int fansRule = 4;
        for (String perssion : mData
                ) {
            if (Integer.parseInt(perssion) == anchorRule || Integer.parseInt(perssion) == fansRule) {
                has = true;
                break;
            }
        }
        return has;
    }

    /** 合并已经下载的相册信息，已缓存的相册不覆盖 */
    void mergeAlbumInfos(long anchorId, Collection<? extends AlbumInfo> list) {
        // A null list leaves the cache untouched, but an empty list still creates an empty map for
        // the anchor.
        if (list == null) {
            return;
        }
        LongSparseArray<AlbumInfo> albums = mAllAlbums.get(anchorId);
        if (albums == null) {
            albums = new LongSparseArray<>();
            mAllAlbums.put(anchorId, albums);
        }

        // Only albums whose id is absent are added, so an album repeated inside the list keeps its
        // first occurrence.
        for (AlbumInfo albumInfo : list) {
            AlbumInfo cacheAlbum = albums.get(albumInfo.albumId);
            if (cacheAlbum == null) {
                albums.put(albumInfo.albumId, albumInfo);
            }
        }
    }

    // Refreshes one photo inside a cached album from a detail reply. phototype is not read; the
    // caller has already chosen this album path by type.
    void updatePhotoInfo(long anchorId, long alumsId, PhotoInfo photoINfo, int phototype) {
        if (photoINfo == null) {
            return;
        }

        LongSparseArray<AlbumInfo> albums = mAllAlbums.get(anchorId);
        if (albums == null) {
            albums = new LongSparseArray<>();
            mAllAlbums.put(anchorId, albums);
        }
        AlbumInfo albumInfo = albums.get(alumsId);
        // An album not yet cached is created holding only this photo, so later lookups by album
        // and photo id find it.
        if (albumInfo == null) {
            albumInfo = new AlbumInfo();
            albumInfo.albumId = alumsId;
            albumInfo.photos.add(photoINfo);
            albums.put(alumsId, albumInfo);
        } else {
            if (albumInfo.photos != null) {
                // A match in a non-empty album has its comments and counters overwritten in place;
                // a photo with no match is not appended.
                if (albumInfo.photos.size() > 0) {
                    for (int i = 0; i < albumInfo.photos.size(); i++) {
                        if (albumInfo.photos.get(i).photoId == photoINfo.photoId) {
                            albumInfo.photos.get(i).comments.clear();
                            albumInfo.photos.get(i).comments.addAll(photoINfo.comments);
                            albumInfo.photos.get(i).myPraiseNum = photoINfo.myPraiseNum;
                            albumInfo.photos.get(i).praiseNum = photoINfo.praiseNum;
                            albumInfo.photos.get(i).isCreatorAnchor = photoINfo.isCreatorAnchor;
                            albumInfo.photos.get(i).createUid = photoINfo.createUid;
                            albumInfo.photos.get(i).totalNum = photoINfo.totalNum;
                            albumInfo.photos.get(i).permission = photoINfo.permission;
                            albumInfo.photos.get(i).commentNum = photoINfo.commentNum;
                            albumInfo.photos.get(i).photoName = photoINfo.photoName;
                            albumInfo.photos.get(i).isComposed = photoINfo.isComposed;
                            albumInfo.photos.get(i).photoAuthorName = photoINfo.photoAuthorName;
                            albumInfo.photos.get(i).photoAuthorLogo = photoINfo.photoAuthorLogo;
                            albumInfo.photos.get(i).createTime = photoINfo.createTime;
                        }
                    }
                } else {
                    // An empty photo list takes the new photo directly.
                    albumInfo.photos.add(photoINfo);
                }

            }
        }
    }

    // Writes hot or recent photo pages into mPhotoInfos; other types and pageNo values below 1 are
    // ignored, as is a null list.
    void updatePhotoCenterPhotoInfos(int dataCome, int pageNo, List<PhotoInfo> photoInfos) {
        Map<Integer, List<PhotoInfo>> photoInfosList = mPhotoInfos;

        if(dataCome==GalleryConst.HOT_PHOTO) {
            if(photoInfos!=null) {
                // Page 1 replaces the cached list with the given list object itself.
                if (pageNo == 1) {
                    photoInfosList.put(dataCome, photoInfos);
                } else {
                    // Later pages build a new list of old plus new, e.g. 20 cached and 20 arriving
                    // give 40; this needs a page already cached for the type.
                    if (pageNo > 1) {
                        List<PhotoInfo> data = new ArrayList<PhotoInfo>();
                        data.addAll(photoInfosList.get(dataCome));
                        data.addAll(photoInfosList.get(dataCome).size(), photoInfos);
                        photoInfosList.put(dataCome, data);

                    }
                }
            }
        }else{
            // Same page-1 replace and later-page append rules for recent photos.
            if(dataCome==GalleryConst.RECENT_PHOTO) {
                if(photoInfos!=null) {
                    if (pageNo == 1) {
                        photoInfosList.put(dataCome, photoInfos);
                    } else {
                        if (pageNo > 1) {
                            List<PhotoInfo> data = new ArrayList<PhotoInfo>();
                            data.addAll(photoInfosList.get(dataCome));
                            data.addAll(photoInfosList.get(dataCome).size(), photoInfos);
                            photoInfosList.put(dataCome, data);

                        }
                    }
                }
            }
        }


    }

    // Unlike mergeAlbumInfos this overwrites cached albums with the same id; a null or empty list
    // changes nothing.
    void updateAlbumInfos(long anchorId, Collection<? extends AlbumInfo> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        LongSparseArray<AlbumInfo> albums = mAllAlbums.get(anchorId);
        if (albums == null) {
            albums = new LongSparseArray<>();
            mAllAlbums.put(anchorId, albums);
        }
        for (AlbumInfo albumInfo : list) {
            // Any album already cached under the same id is replaced by the new object, including
            // its photos.
            albums.put(albumInfo.albumId, albumInfo);
        }

        // 保存第一个相册的信息
        mFirstAlbums.put(anchorId, list.iterator().next());
    }

    // Adds or replaces one album under its albumId, creating the anchor's map on first use.
    void updateAlbumInfo(long anchorId, AlbumInfo albumInfo) {
        LongSparseArray<AlbumInfo> alums = mAllAlbums.get(anchorId);
        if (alums == null) {
            alums = new LongSparseArray<>();
            mAllAlbums.put(anchorId, alums);
            alums.put(albumInfo.albumId, albumInfo);
        }
        if (albumInfo != null) {
            alums.put(albumInfo.albumId, albumInfo);
        }

    }

    // Merges a page of album photos: when the anchor has no map yet, the given object is stored
    // whole under its albumId.
    void merageAlbumInfoStaggerList(long anchorId, AlbumInfo albumInfo, int pageNo) {
        LongSparseArray<AlbumInfo> alums = mAllAlbums.get(anchorId);
        if (alums == null) {
            alums = new LongSparseArray<>();
            mAllAlbums.put(anchorId, alums);
            alums.put(albumInfo.albumId, albumInfo);
        } else {
            // Page 1 clears the cached photo list and refills it in place, so holders of that list
            // see the new page; later pages append. Nothing happens when the album is not cached.
            if (albumInfo != null && alums.get(albumInfo.albumId) != null && alums.get(albumInfo.albumId).photos != null && pageNo == 1) {
                alums.get(albumInfo.albumId).photos.clear();
                alums.get(albumInfo.albumId).photos.addAll(albumInfo.photos);
            } else {
                if (albumInfo != null && alums.get(albumInfo.albumId) != null && alums.get(albumInfo.albumId).photos != null) {
                    alums.get(albumInfo.albumId).photos.addAll(albumInfo.photos);
                }
            }
        }
    }


    // Removes photos whose ids the server reported as deleted; the int ids are widened to long
    // when compared with photoId.
    void removeAlumInfo(long anchorId, long albumId, int[] succPhotoIds) {
        LongSparseArray<AlbumInfo> albums = mAllAlbums.get(anchorId);
        if (albums == null) {
            return;
        }
        List<PhotoInfo> photoInfos = new ArrayList<>();
        AlbumInfo albumInfo = albums.get(albumId);
        if (albumInfo != null) {
            if (succPhotoIds != null && succPhotoIds.length > 0) {
                for (int photoId : succPhotoIds) {
                    for (PhotoInfo photoInfo : albumInfo.photos) {
                        if (photoId == photoInfo.photoId) {
                            photoInfos.add(photoInfo);
                        }
                    }
                }
                // Matches are gathered first and removed afterwards, because removing inside the
                // for-each over the same list would throw ConcurrentModificationException.
                albumInfo.photos.removeAll(photoInfos);
            }


        }

    }

    // Drops the album from the anchor's map; mFirstAlbums and the hot and recent caches are not
    // touched.
    void removeAlbumInfo(long anchorId, long albumId) {
        LongSparseArray<AlbumInfo> albums = mAllAlbums.get(anchorId);
        if (albums == null) {
            return;
        }
        albums.remove(albumId);
    }

    // Common reply wrapper for the result, errMsg and data fields. Inner classes of this file read
    // resultCode, errorMsg and data directly as well as through the getters.
    public static class Result {
        public static final int RESULT_SUCCESS = 0;
        /**
         * Starts at -1 so a reply without a result field, or one that failed to parse, counts as
         * failure.
         */
        private int resultCode = -1;
        private String errorMsg = "";
        private JsonObject data;

        private Result() {
        }

        /**
         * Throws when the body is not a JSON object or data is present but not an object;
         * parseResult catches that.
         */
        private Result(String response) {
            JsonParser jsonParser = new JsonParser();
            JsonObject jso = jsonParser.parse(response).getAsJsonObject();
            JsonPrimitive resultJp = jso.getAsJsonPrimitive(RESP_KEY_RESULT);
            if (resultJp != null) {
                resultCode = resultJp.getAsInt();
            }

            JsonPrimitive errorMsgJp = jso.getAsJsonPrimitive(RESP_KEY_ERR_MSG);
            if (errorMsgJp != null) {
                errorMsg = errorMsgJp.getAsString();
            }

            // Null when the reply has no data field, so success callers that read data without a
            // check depend on the server sending it.
            data = jso.getAsJsonObject(RESP_KEY_DATA);
        }

        public boolean isSuccess() {
            return resultCode == RESULT_SUCCESS;
        }

        public int getResultCode() {
            return resultCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public JsonObject getData() {
            return data;
        }

        /**
         * Never returns null: any parse exception is logged and replaced by a failed Result with
         * resultCode -1, a fixed error message and null data.
         */
        public static Result parseResult(String response) {
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug("Result", "parseResult. response:" + response);
            }
            Result result = null;
            try {
                result = new Result(response);
            } catch (Exception e) {
                MLog.error("Result", "parseResult failed. response:" + response, e);
                result = new Result();
                result.errorMsg = "数据获取失败";
            }
            return result;
        }
    }

    /**
     * 照片(包括信息)
     */
    static class Photo {
        /**
         * Deleted from disk by PhotoUploadManager once its upload reply or error arrives.
         */
        File photoFile;
        long anchorId;
        long albumId;
        int albumType;
        String desc;
        /**
         * In this code md5 is sent only by the live-room combine upload, as the first part of the
         * symbol parameter.
         */
        String md5;

        /**
         * md5 is left out of the log text.
         */
        @Override
        public String toString() {
            return "Photo{" +
                    "photoFile=" + photoFile +
                    ", anchorId=" + anchorId +
                    ", albumId=" + albumId +
                    ", albumType=" + albumType +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    /**
     * 新增图片返回信息
     */
    static class NewPhoto {
        /** 宽 */
        int width;
        /** 高 */
        int height;
        /** 相片id */
        long photoId;

        @Override
        public String toString() {
            return  "NewPhoto{" +
                    "photoId=" + photoId +
                    ", height=" + height +
                    ", width=" + width +
                    '}';
        }
    }

    /**
     * 相片上传
     */
    private class PhotoUploadManager {
        /**
         * Photos sent and still awaiting a reply; its size is the number in flight.
         */
        private List<Photo> mUploadingPhotos = new ArrayList<>();
        /**
         * Photos queued since the batch began; reset to 0 when the batch finishes, and 0 marks the
         * next upload as a new batch.
         */
        private int mTotalUploadCount;
        /**
         * Successful replies in the current batch; cleared together with the other counters on
         * finish.
         */
        private int mSuccessCount;
        /**
         * Failed replies in the current batch; set to 10000 to end the batch early, see
         * updateProgress.
         */
        private int mFailCount;

        /**
         * Optional caller listener; called next to each bus event and cleared after the first
         * finish callback.
         */
        public OnUploadListener onUploadListener;

        /**
         * Signals the start of a batch once, when the first photo is queued.
         */
        private void notifyStart() {
            PluginBus.INSTANCE.get().post(new IGalleryClient_onUploadStart_EventArgs());
            if (onUploadListener != null)
                onUploadListener.onUploadStart();
        }

        /**
         * The first value is how many photos have been answered, e.g. 5 queued with 2 still
         * pending reports 3 of 5; "start" is passed as a fixed status string.
         */
        private void notifyProgress(JsonObject data, int index) {
            PluginBus.INSTANCE.get().post(new IGalleryClient_onUploadProgress_EventArgs(
                    mTotalUploadCount - mUploadingPhotos.size(), mTotalUploadCount, data, "start"));

            if (onUploadListener != null)
                onUploadListener.onUploadProgress(new UploadProgress(
                        mTotalUploadCount - mUploadingPhotos.size(), mTotalUploadCount, data, "start", index));
        }

        /**
         * The listener is removed after its finish call, so a later batch reports to it only if
         * the caller sets it again.
         */
        private void notifyFinish(String msg, JsonObject data, int index) {
            PluginBus.INSTANCE.get().post(new IGalleryClient_onUploadFinish_EventArgs(
                    mSuccessCount, mFailCount, msg, data));

            if (onUploadListener != null) {
                onUploadListener.onUploadFinish(new FinishResult(mSuccessCount, mFailCount, msg, data, index));
                removeOnUploadListener();
            }
        }

        /**
         * Single-photo variant: a null photo or a missing or empty file is skipped; the first
         * photo of a batch also sends an initial progress event.
         */
        void upload(Photo photo) {

            if (photo == null || !(photo.photoFile.exists()) || !(photo.photoFile.length() > 0)) {
                return;
            }
            doUpload(photo, -1);
            // Read before the increment, so only a photo that opens a new batch triggers the start
            // event.
            boolean start = (mTotalUploadCount == 0);
            mTotalUploadCount++;
            mUploadingPhotos.add(photo);
            if (start) {
                notifyStart();
                notifyProgress(null, -1);
            }
        }

        /**
         * Queues the photos in order, passing each list index to its reply so the listener can
         * tell which photo finished.
         */
        void upload(List<Photo> photos) {
            int i = 0;
            while (i < photos.size()) {
                // The first null photo or missing or empty file ends the loop, so photos after it
                // are not sent; those already sent continue.
                if (photos.get(i) == null || !(photos.get(i).photoFile.exists()) || !(photos.get(i).photoFile.length() > 0)) {
                    return;
                }
                doUpload(photos.get(i), i);
                boolean start = (mTotalUploadCount == 0);
                mTotalUploadCount++;
                mUploadingPhotos.add(photos.get(i));
                i++;
                if (start) {
                    notifyStart();
                }
            }

            // Sent once after the loop, even when the first photo was invalid and nothing was
            // queued.
            notifyProgress(null, -1);
        }

        /**
         * Builds and submits one multipart upload; index is -1 for the single-photo path.
         */
        private void doUpload(Photo photo, int index) {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose("PhotoUploadManager", "uploading :" + photo);
            }

            String suffix = YYFileUtils.getFileExtension(photo.photoFile.getAbsolutePath());
            if (TextUtils.isEmpty(suffix)) {
                // A file without an extension is sent as jpg; the extension also forms the MIME
                // type, e.g. "a.png" is sent as "image/png".
                suffix = "jpg";
            }
            UploadPhotoResponse uploadPhotoResponse = new UploadPhotoResponse();
            uploadPhotoResponse.photo = photo;
            uploadPhotoResponse.index = index;

            RequestParam params = CommonParamUtil.fillCommonParam();
            String token = LoginProtocol.Factory.get().getWebToken();
            if (token != null) {
                params.put(RESP_KEY_ANCHOR_TOKEN, token);
            }
            params.put(RESP_KEY_ANCHOR_ID, String.valueOf(photo.anchorId));
            params.put(RESP_KEY_ALBUM_ID, String.valueOf(photo.albumId));
            params.put(RESP_KEY_ALBUM_TYPE, String.valueOf(photo.albumType));
            params.put(RESP_KEY_PHOTO_NAME, photo.desc);
            // The photo file is attached under the photoUrl key with its own file name.
            params.put(RESP_KEY_PHOTO_URL, new RequestParam.FileWrapper(photo.photoFile, photo.photoFile.getName(), "image/" + suffix));

            RequestManager.instance().submitMultipartPostRequest(UriProvider.ANCHOR_GALLERY_UPLOAD_PHOTO,
                    params, uploadPhotoResponse, uploadPhotoResponse, uploadPhotoResponse, true);
        }

        /**
         * True while any reply of the current batch is outstanding.
         */
        public boolean isUploading() {
            return !mUploadingPhotos.isEmpty();
        }

        /**
         * currentUploadingIndex is the number already answered, e.g. 4 queued with 1 pending gives
         * 3, and uploadingCount is the number still pending.
         */
        public UploadStatus getUploadStatus() {
            UploadStatus us = new UploadStatus();
            us.successCount = mSuccessCount;
            us.failCount = mFailCount;
            us.currentUploadingIndex = mTotalUploadCount - mUploadingPhotos.size();
            us.uploadingCount = mUploadingPhotos.size();
            return us;
        }

        /**
         * 上传照片应答
         */
        private class UploadPhotoResponse implements ResponseListener<String>, ProgressListener, ResponseErrorListener {
            /**
             * The photo this reply belongs to and its index in the list passed to upload, or -1.
             */
            Photo photo;
            int index;

            /**
             * Treats the string as seconds since the epoch and multiplies by 1000 for Date; the
             * pattern uses hh, a 12-hour clock.
             */
            public String getDate(String str) {
                Long timestamp = Long.parseLong(str) * 1000;
                String date = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(new Date(timestamp));
                return date;
            }
            @Override
            public void onProgress(ProgressInfo progressInfo) {

            }
            /**
             * A reply for a photo no longer in the batch, because the batch was ended early, only
             * removes and deletes its file without touching the counters.
             */
            @Override
            public void onErrorResponse(RequestError error) {
                MLog.warn("PhotoUploadManager", error.toString());
                if (!mUploadingPhotos.contains(photo)) {
                    removePhoto();
                    return;
                }
                mFailCount++;
                removePhoto();
                updateProgress("RequestError", null);
            }
            /**
             * Counts the reply, removes the photo and its file, then reports progress or finish
             * through updateProgress.
             */
            @Override
            public void onResponse(String response) {
                Result result = Result.parseResult(response);
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug("PhotoUploadManager", " upload onResponse :" + photo.photoFile);
                }
                if (!mUploadingPhotos.contains(photo)) {
                    removePhoto();
                    return;
                }
                if (result.isSuccess()) {
                    mSuccessCount++;
                } else {
                    // These two result codes set the 10000 sentinel so updateProgress ends the
                    // whole batch at once; other failures count one each.
                    if (result.getResultCode() == 10104 || result.getResultCode() == 10106) {
                        mFailCount = 10000;
                    } else {
                        mFailCount++;
                    }
                }
                removePhoto();
                updateProgress(result.errorMsg, result.data);
            }

            /**
             * Decides between early finish, normal finish and progress after each counted reply.
             */
            private void updateProgress(String msg, JsonObject data) {
                //mFailCount == 10000 表示结果码为 10104/10106，直接结束本次上传
                if (mFailCount == 10000) {
                    notifyFinish(msg, null, -1);
                    mUploadingPhotos.clear();
                    mTotalUploadCount = 0;
                    mSuccessCount = 0;
                    mFailCount = 0;
                } else {
                    // The last pending reply finishes the batch with that reply's data and index,
                    // then resets the counters so the next upload starts a new batch.
                    if (mUploadingPhotos.isEmpty()) {
                        notifyFinish(msg, data, index);
                        mTotalUploadCount = 0;
                        mSuccessCount = 0;
                        mFailCount = 0;
                    } else {
                        notifyProgress(data, index);
                    }
                }
            }


            /**
             * The local file is deleted after every reply or error, successful or not, so callers
             * must not expect it to stay on disk.
             */
            private void removePhoto() {
                mUploadingPhotos.remove(photo);

                if (photo.photoFile.exists()) {

                    photo.photoFile.delete();
                }
            }

        }
    }


    /****************** 相册照片的共通的方法************************/

    private RencentTask task = new RencentTask();

    // A single reused Runnable holding the latest URL, params and response object; setting them
    // replaces the values of any request not yet run.
    private class RencentTask implements Runnable {
        String url = "";
        NewDetailDecInfoListResonse newDetailResponse;
        RequestParam params;

        public void setPramams(RequestParam params) {
            this.params = params;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setResonse(NewDetailDecInfoListResonse resonse) {
          this.newDetailResponse = resonse;
        }

        /**
         * Runs on the main looper through mHandler and submits whatever request was set last.
         */
        @Override
        public void run() {
            if (!MLog.isLogLevelAboveVerbose()) {
                MLog.verbose("zs", "RencentTask ");
            }
            RequestManager.instance().submitStringQueryRequest(url, params,
                    newDetailResponse, newDetailResponse, true);
        }
    }
    // Fetches one photo's detail with its comments; the reply updates the album or the hot/recent
    // cache chosen by photoType.
    @Override
    public void queryPhotoDetailDanMu(int photoType, long anchorId, long alumId, long photoId, int withComments,int withTotalNum) {
        NewDetailDecInfoListResonse newDetailResponse = new NewDetailDecInfoListResonse();
        newDetailResponse.photoId = photoId;
        newDetailResponse.anchorId = anchorId;
        newDetailResponse.alumId = alumId;
        newDetailResponse.photoType = photoType;
        String url = UriProvider.ANCHOR_GALLERY_NEW_DETAIL_PHOTO;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        params.put(RESP_KEY_ALBUM_ID, String.valueOf(alumId));
        if (LoginUtil.isLogined()) {
            params.put(RESP_KEY_AUTO_UID, String.valueOf(LoginUtil.getUid()));
        }
        String token = LoginProtocol.Factory.get().getWebToken();
        if (token != null) {
            params.put(RESP_KEY_ANCHOR_TOKEN, token);
        }
        params.put(RESP_KEY_ANCHOR_PHOTO_ID, String.valueOf(photoId));
        params.put(RESP_KEY_ANCHOR_WITHCMMENT, String.valueOf(withComments));
        params.put(RESP_KEY_ANCHOR_WITHTOTALNUM, String.valueOf(withTotalNum));
        // Message-center and single photos are requested at once with their own response object.
        if(photoType==GalleryConst.MESSAGE_CENTER_PHOTO||photoType==GalleryConst.SINGLE_JS_PHOTO){
            RequestManager.instance().submitStringQueryRequest(url, params,
                    newDetailResponse, newDetailResponse, true);
        }else{
            // 其他类型延迟 300ms 请求，连续调用只发最后一次
            task.setPramams(params);
            task.setUrl(url);
            task.setResonse(newDetailResponse);
            // Removing the pending task first restarts the 300 ms delay on each call.
            mHandler.removeCallbacks(task);
            mHandler.postDelayed(task, 300);
        }
    }


    /**
     * 图片详情应答
     */

    protected class NewDetailDecInfoListResonse implements ResponseListener<String>, ResponseErrorListener {
        /**
         * Request values kept so the reply can be written to the right cache entry.
         */
        long photoId;
        long anchorId;
        long alumId;
        int photoType;

        /**
         * Network failures are only logged; no event is posted.
         */
        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
        }

        /**
         * Failures are posted at once on the calling thread; successes are parsed on a worker
         * thread.
         */
        @Override
        public void onResponse(String response) {
            Result result = Result.parseResult(response);


            if (!result.isSuccess()) { //应答错误
                PluginBus.INSTANCE.get().post(new IGalleryClient_onNewQueryPhotoDec_EventArgs(result.resultCode, result.errorMsg, new PhotoInfo()));
                return;
            }

            // The raw string is passed on rather than the parsed Result, and the task parses it
            // again.
            YYTaskExecutor.execute(new ParseJsonTask(response, photoType));


        }

        /**
         * Parses the detail off the main thread, then posts the event and the cache write to the
         * main looper.
         */
        private class ParseJsonTask implements Runnable {
            String response;
            int photoType;

            ParseJsonTask(String response, int photoType) {
                this.response = response;
                this.photoType = photoType;
            }

            @Override
            public void run() {
                // parseResult on the same string gives the same success already checked; data may
                // still be null, and Gson then returns null for photoInfo.
                Result result = Result.parseResult(response);
                JsonObject data = result.getData();

                Gson gson = new Gson();
                PhotoInfo photoInfo = gson.fromJson(data,new TypeToken<PhotoInfo>() {}.getType());
                if (photoInfo != null) {
                    if (!MLog.isLogLevelAboveVerbose()) {
                        MLog.verbose(TAG, "onNewQueryPhotoDec onResponse, photoInfo ", photoInfo.totalNum);
                    }
                }
                // The bus event and the cache updates run on the main thread, the same thread that
                // runs the debounced task.
                Handler mMainThread = new Handler(Looper.getMainLooper());
                mMainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Message-center photos are only posted and never cached.
                        if (photoType == GalleryConst.MESSAGE_CENTER_PHOTO) {
                            PluginBus.INSTANCE.get().post(new IGalleryClient_onNewQueryPhotoDec_EventArgs(result.resultCode, "", photoInfo));
                        } else {
                            PluginBus.INSTANCE.get().post(new IGalleryClient_onNewQueryPhotoDec_EventArgs(result.resultCode, "", photoInfo));

                            if (result.isSuccess()) {
                                // Default and single photos update the album cache; recent and hot
                                // photos update mPhotoInfos; other types change no cache.
                                if (photoType == GalleryConst.DEFAULT_PHOTO || photoType == GalleryConst.SINGLE_JS_PHOTO) {
                                    updatePhotoInfo(anchorId, alumId, photoInfo, photoType);
                                } else {
                                    if (photoType == GalleryConst.RECENT_PHOTO || photoType == GalleryConst.HOT_PHOTO) {
                                        upadtePhotoCenterInfo(photoType, photoInfo);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * 图片分享内容应答
     */
    protected class SharePhotoResonse implements ResponseListener<String>, ResponseErrorListener {
        /**
         * The photo whose share content is requested, echoed back in the event.
         */
        long photoId;

        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
        }

        /**
         * A failure posts a null model list with the server's code and message; a success posts
         * the parsed models array.
         */
        @Override
        public void onResponse(String response) {
            Result result = Result.parseResult(response);
            if (!result.isSuccess()) { //应答错误
                PluginBus.INSTANCE.get().post(new IGalleryClient_onSharePhotoUrl_EventArgs(result.resultCode, result.errorMsg, null, photoId));
                return;
            }
            JsonObject data = result.getData();
            Gson gson = new Gson();
            // Gson returns null for a missing models array, so a success event can carry a null
            // list.
            JsonArray list = data.getAsJsonArray("models");
            if (list != null && list.size() == 0) {

            }
            List<ShareModel> shareModel = gson.fromJson(list, new TypeToken<List<ShareModel>>() {}.getType());
            PluginBus.INSTANCE.get().post(new IGalleryClient_onSharePhotoUrl_EventArgs(result.resultCode, result.errorMsg, shareModel, photoId));
        }
    }


    /**
     * 图片赞回调
     */

    protected class ParsePhotoResonse implements ResponseListener<String>, ResponseErrorListener {
        /**
         * The praised photo's id, echoed back in the event.
         */
        long photoId;

        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
        }

        /**
         * Success and failure post the same event with the server's code and message; listeners
         * tell them apart by the code.
         */
        @Override
        public void onResponse(String response) {
            Result result = Result.parseResult(response);


            if (!result.isSuccess()) { //应答错误
                PluginBus.INSTANCE.get().post(new IGalleryClient_onPhotoPrase_EventArgs(result.resultCode, result.errorMsg, photoId));
                return;
            }
            PluginBus.INSTANCE.get().post(new IGalleryClient_onPhotoPrase_EventArgs(result.resultCode, result.errorMsg, photoId));
        }
    }

    /**
     * 最热照片组回调
     */

    protected class HotPhotoResonse implements ResponseListener<String>, ResponseErrorListener {
        /**
         * Page of hot photos this reply answers.
         */
        int pageNo;

        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
        }

        /**
         * The randomSeed and isEnd fields are read without a try block, so a reply missing them
         * throws out of this callback.
         */
        @Override
        public void onResponse(String response) {
            Result result = Result.parseResult(response);


            if (!result.isSuccess()) {  //应答错误
                PluginBus.INSTANCE.get().post(new IGalleryClient_onBatchHotPhotoList_EventArgs(null, pageNo, true));
                return;
            }
            //应答正确
            JsonObject data = result.getData();

            // The seed is saved before the photo list is checked, and queryHotPhotos sends it with
            // the next page.
            mrandomSeed = data.getAsJsonPrimitive(RESP_KEY_PHOTO_RANDOMSEED).getAsLong();

            // isEnd is true only when the server's isEnd field equals 0.
            boolean isEnd = (data.getAsJsonPrimitive(RESP_KEY_IS_END).getAsInt() == 0);

            JsonArray list = data.getAsJsonArray(RESP_KEY_PHOTO_PHOTOINFOS);
            if (list == null) {
                PluginBus.INSTANCE.get().post(new IGalleryClient_onBatchHotPhotoList_EventArgs(null, pageNo, true));
                return;
            }
            Gson gson = new Gson();
            List<PhotoInfo> photoInfos = gson.fromJson(
                    list, new TypeToken<List<PhotoInfo>>() {}.getType());
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "HotPhotoResonse onResponse, list: %d", photoInfos.size());
            }
            PluginBus.INSTANCE.get().post(new IGalleryClient_onBatchHotPhotoList_EventArgs(
                    photoInfos, pageNo, isEnd));

            // Page 1 replaces the cached hot list and later pages append to it.
            if (result.isSuccess()) {
                updatePhotoCenterPhotoInfos(GalleryConst.HOT_PHOTO, pageNo, photoInfos);
            }
        }
    }

    /**
     * 最近照片组回调
     */

    protected class RecentPhotoResonse implements ResponseListener<String>, ResponseErrorListener {
        /**
         * Page of recent photos this reply answers.
         */
        int pageNo;

        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
        }

        @Override
        public void onResponse(String response) {
            Result result = Result.parseResult(response);

            if (!result.isSuccess()) {  //应答错误
                PluginBus.INSTANCE.get().post(new IGalleryClient_onBatchRecentPhotoList_EventArgs(null, pageNo, true));
                return;
            }
            //应答正确
            JsonObject data = result.getData();


            // isEnd is true only when the server's isEnd field equals 0.
            boolean isEnd = (data.getAsJsonPrimitive(RESP_KEY_IS_END).getAsInt() == 0);

            JsonArray list = data.getAsJsonArray(RESP_KEY_PHOTO_PHOTOINFOS);
            if (list == null) {
                PluginBus.INSTANCE.get().post(new IGalleryClient_onBatchRecentPhotoList_EventArgs(null, pageNo, true));
                return;
            }
            Gson gson = new Gson();
            List<PhotoInfo> photoInfos = gson.fromJson(
                    list, new TypeToken<List<PhotoInfo>>() {}.getType());
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug(TAG, "RecentPhotoResonse onResponse, list: %d", photoInfos.size());
            }
            PluginBus.INSTANCE.get().post(new IGalleryClient_onBatchRecentPhotoList_EventArgs(
                    photoInfos, pageNo, isEnd));

            if (result.isSuccess()) {
                // Page 1 replaces the cached recent list and later pages append to it.
                updatePhotoCenterPhotoInfos(GalleryConst.RECENT_PHOTO, pageNo, photoInfos);
            }

        }

    }

    // Sends a praise for one photo. symol is passed through as the symbol parameter; token and uid
    // are added only when the user is logged in and a token exists.
    @Override
    public void parsePhotoDianZan(long anchorId, long photoId, long symol) {
        ParsePhotoResonse photoResonse = new ParsePhotoResonse();
        photoResonse.photoId = photoId;
        String url = UriProvider.ANCHOR_PRAISE_PHOTO_LIKE;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        params.put(RESP_KEY_ANCHOR_PHOTO_ID, String.valueOf(photoId));
        String token = LoginProtocol.Factory.get().getWebToken();
        if (LoginUtil.isLogined() && token != null) {
            params.put(RESP_KEY_ANCHOR_TOKEN, token);
            params.put(RESP_KEY_AUTO_UID, String.valueOf(LoginUtil.getUid()));
        }
        params.put(RESP_KEY_PHOTO_SYMBOL, String.valueOf(symol));
        RequestManager.instance().submitStringQueryRequest(url, params,
                photoResonse, photoResonse, true);
    }

    // Requests share content for a photo; type is passed through unchanged.
    @Override
    public void queryPhotoShare(long anchorId, long photoId, int type) {
        SharePhotoResonse sharePhotoResonse = new SharePhotoResonse();
        sharePhotoResonse.photoId = photoId;
        String url = UriProvider.ANCHOR_SHARE_CONTENT_PHOTO;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        params.put(RESP_KEY_ANCHOR_PHOTO_ID, String.valueOf(photoId));
        if (LoginUtil.isLogined()) {
            params.put(RESP_KEY_AUTO_UID, String.valueOf(LoginUtil.getUid()));
        } else {
            // Logged-out callers still send the uid key, with an empty value.
            params.put(RESP_KEY_AUTO_UID,  String.valueOf(""));
        }
        params.put(RESP_KEY_PHOTO_TYPE, String.valueOf(type));
        RequestManager.instance().submitStringQueryRequest(url, params,
                sharePhotoResonse, sharePhotoResonse, true);
    }

    // Requests a page of hot photos; the reply's randomSeed is stored for the following page.
    @Override
    public void queryHotPhotos(int pageNo, long randomSeed) {
        HotPhotoResonse hotPhotoResonse = new HotPhotoResonse();
        hotPhotoResonse.pageNo = pageNo;
        String url = UriProvider.FIND_HOT_PHOTO_LISTS_INFO;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_PAGE_NO, String.valueOf(pageNo));
        // Sends mrandomSeed, the seed saved from the previous hot reply, or 0 before the first
        // reply.
        params.put(RESP_KEY_PHOTO_RANDOMSEED, String.valueOf(mrandomSeed));
        RequestManager.instance().submitStringQueryRequest(url, params,
                hotPhotoResonse, hotPhotoResonse, true);
    }

    // Requests a page of recent photos; only the page number is added to the common parameters.
    @Override
    public void queryRecentPhotos(int pageNo) {
        RecentPhotoResonse recentPhotoResonse = new RecentPhotoResonse();
        recentPhotoResonse.pageNo = pageNo;
        String url = UriProvider.ANCHOR_NEW_PHOTO_LISTS_INFO;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_PAGE_NO, String.valueOf(pageNo));
        RequestManager.instance().submitStringQueryRequest(url, params,
                recentPhotoResonse, recentPhotoResonse, true);
    }

    // Seed from the last hot-photo reply, written by HotPhotoResonse and read by queryHotPhotos.
    public long mrandomSeed = 0;

    /**
     * 分享结果上报应答
     */
    private class SharePhotoResultResponse implements ResponseListener, ResponseErrorListener {
        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
        }

        /**
         * The reply body is ignored; only network failures are logged.
         */
        @Override
        public void onResponse(Object response) {
        }
    }

    // Reports a finished share. The uid parameter is sent as given rather than read from the login
    // state.
    @Override
    public void shareForResult(long anchorId, long alumId, long photoId, int type, String model, long sourcePhotoId,long uid) {
        SharePhotoResultResponse sharePhotoResultResponse = new SharePhotoResultResponse();
        RequestParam params = CommonParamUtil.fillCommonParam();
        String url = UriProvider.GALLERY_SHARE_RESULT;
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        params.put(RESP_KEY_ALBUM_ID, String.valueOf(alumId));
        params.put(RESP_KEY_ANCHOR_PHOTO_ID, String.valueOf(photoId));
        String token = LoginProtocol.Factory.get().getWebToken();
        if (LoginUtil.isLogined() && token != null) {
            params.put(RESP_KEY_ANCHOR_TOKEN, token);
        }
        // -1 marks a share with no source photo and is sent as an empty sourcePhotoId.
        if (sourcePhotoId == -1) {
            params.put(RESP_KEY_COMBINE_PHOTO_ID, "");
        } else {
            params.put(RESP_KEY_COMBINE_PHOTO_ID, String.valueOf(sourcePhotoId));
        }
        params.put(RESP_KEY_PHOTO_TYPE, String.valueOf(type));
        params.put(RESP_KEY_AUTO_UID, String.valueOf(uid));
        // String.valueOf turns a null model into the text "null" instead of throwing.
        params.put("model", String.valueOf(model));
        RequestManager.instance().submitStringQueryRequest(url, params,
                sharePhotoResultResponse, sharePhotoResultResponse, true);
    }

    //添加评论
    @Override
    public void addPhotoComment(long anchorId, long albumId, long photoId, String content, int left, int top, int imlogoLoc) {
        // Posts a comment placed at left and top on the photo. uid and token are sent without a
        // login check, so a logged-out call sends the value LoginUtil returns.
        AddPhotoCommentResponse addPhotoCommentResponse = new AddPhotoCommentResponse();
        addPhotoCommentResponse.anchorId = anchorId;
        addPhotoCommentResponse.photoId = photoId;
        String url = UriProvider.ADD_PHOTO_COMMENT;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        params.put(RESP_KEY_AUTO_UID, String.valueOf(LoginUtil.getUid()));
        params.put(RESP_KEY_ANCHOR_TOKEN, LoginProtocol.Factory.get().getWebToken());
        params.put(RESP_KEY_ALBUM_ID, String.valueOf(albumId));
        params.put(RESP_KEY_ANCHOR_PHOTO_ID, String.valueOf(photoId));
        // The one-argument URLEncoder.encode uses the platform default charset; a null content
        // throws here.
        params.put("content", URLEncoder.encode(content));
        params.put("left", String.valueOf(left));
        params.put("top", String.valueOf(top));
        params.put("imlogoLoc", String.valueOf(imlogoLoc));
        // The current time in milliseconds is sent as symbol.
        params.put(RESP_KEY_PHOTO_SYMBOL, String.valueOf(System.currentTimeMillis()));

        RequestManager.instance().submitMultipartPostRequest(url, params,
                addPhotoCommentResponse, addPhotoCommentResponse, true);
    }

    // Holds the anchor and photo ids so the comment event names the photo it belongs to.
    private class AddPhotoCommentResponse implements ResponseListener, ResponseErrorListener {
        /** 主播id */
        long anchorId = 0;
        /** 图片id */
        long photoId = 0;

        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
        }

        /**
         * Any parse exception is logged at info level and no event is posted.
         */
        @Override
        public void onResponse(Object response) {
            try {

                JsonParser jsonParser = new JsonParser();
                JsonObject jso = jsonParser.parse(response.toString()).getAsJsonObject();
                //返回码
                int resultCode = jso.getAsJsonPrimitive(RESP_KEY_RESULT).getAsInt();
                JsonObject data = jso.getAsJsonObject(RESP_KEY_DATA);
                Gson gson = new Gson();
                CommentInfo commentInfo = null;
                // The comment is parsed from data before the result code is checked, so a failure
                // event may still carry a CommentInfo.
                if (data != null) {
                    commentInfo = gson.fromJson(
                            data.getAsJsonObject("comment"), new TypeToken<CommentInfo>() {}.getType());
                }
                String errorMsg = null;
                if (resultCode == 0) {
                    // A success reply without data posts no event.
                    if (data == null) {
                        return;
                    }
                    if (MLog.isLogLevelAboveDebug()) {
                        MLog.debug("hsj", "AddPhotoComment data=" + data.toString());
                    }
                    PluginBus.INSTANCE.get().post(new IGalleryClient_onAddPhotoComment_EventArgs(resultCode, errorMsg, commentInfo, anchorId, photoId));
                } else {
                    // errMsg is read only when present; without it the failure event carries a
                    // null message.
                    if (jso.has("errMsg")) {
                        //返回错误，输出errMsg
                        errorMsg = jso.get("errMsg").getAsString();
                        MLog.warn(TAG, "AddPhotoCommentResponse resultCode is " + resultCode + " errorMsg:" + errorMsg);
                    }
                    PluginBus.INSTANCE.get().post(new IGalleryClient_onAddPhotoComment_EventArgs(resultCode, errorMsg, commentInfo, anchorId, photoId));
                }
            } catch (Exception e) {
                MLog.info("hsj", "AddPhotoCommentResponse" + " Exception:" + e);
            }

        }

    }

    //点赞评论
    @Override
    public void commentPraise(long anchorId, long albumId, long photoId, long commentId) {
        // Praises one comment; the response keeps the ids so the event names the praised comment.
        CommentPraiseResponse commentPraiseResponse = new CommentPraiseResponse();
        // The uid is taken once at request time, and the same value is sent and echoed in the
        // event.
        commentPraiseResponse.uid = LoginUtil.getUid();
        commentPraiseResponse.anchorId = anchorId;
        commentPraiseResponse.photoId = photoId;
        commentPraiseResponse.commentId = commentId;
        String url = UriProvider.ADD_COMMENT_PRAISE;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        params.put(RESP_KEY_AUTO_UID, String.valueOf(commentPraiseResponse.uid));
        params.put(RESP_KEY_ANCHOR_TOKEN, LoginProtocol.Factory.get().getWebToken());
        params.put(RESP_KEY_ANCHOR_PHOTO_ID, String.valueOf(photoId));
        params.put(RESP_KEY_ALBUM_ID, String.valueOf(albumId));
        params.put(RESP_KEY_ANCHOR_COMMENTID, String.valueOf(commentId));
        params.put(RESP_KEY_PHOTO_SYMBOL, String.valueOf(System.currentTimeMillis()));
        if (MLog.isLogLevelAboveDebug()) {
            MLog.debug("hsj", "commentPraise");
        }

        RequestManager.instance().submitMultipartPostRequest(url, params,
                commentPraiseResponse, commentPraiseResponse, true);
    }

    // Ids captured at request time, echoed in the praise event.
    private class CommentPraiseResponse implements ResponseListener, ResponseErrorListener {
        /** uid */
        long uid = 0;
        /** 主播id */
        long anchorId = 0;
        /** 图片id */
        long photoId = 0;
        /** 评论id */
        long commentId = 0;

        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
        }

        @Override
        public void onResponse(Object response) {
            try {

                JsonParser jsonParser = new JsonParser();
                JsonObject jso = jsonParser.parse(response.toString()).getAsJsonObject();
                //返回码
                int resultCode = jso.getAsJsonPrimitive(RESP_KEY_RESULT).getAsInt();

                // Result 0 posts the praise event; other codes are logged.
                if (resultCode == 0) {
                    //解析成功
                    if (MLog.isLogLevelAboveDebug()) {
                        MLog.debug("hsj", "onCommentPraise json=" + jso.toString());
                    }
                    PluginBus.INSTANCE.get().post(new IGalleryClient_onCommentPraise_EventArgs (resultCode,uid,anchorId,photoId,commentId));
                } else {
                    // Code 10202 also posts the event, with that code, so listeners can react to
                    // it; other non-zero codes post nothing.
                    if(resultCode==10202){
                        PluginBus.INSTANCE.get().post(new IGalleryClient_onCommentPraise_EventArgs (resultCode,uid,anchorId,photoId,commentId));

                    }
                    if (jso.getAsJsonPrimitive("errMsg") != null) {
                        MLog.warn(TAG, "CommentPraiseResponse resultCode is " + resultCode + " errorMsg:" + jso.getAsJsonPrimitive("errMsg"));
                    }
                }
            } catch (Exception e) {
                MLog.info("hsj", "CommentPraiseResponse" + " Exception:" + e);
            }

        }
    }
    //打开评论
    @Override
    public void openComment(long anchorId,long photoId) {
        // Sets the static isOpenTanmu switch, shared by all instances, and tells listeners; no
        // request is sent.
        isOpenTanmu=true;
        PluginBus.INSTANCE.get().post(new IGalleryClient_onOpenComment_EventArgs(0,anchorId,photoId));
    }
    //收起评论
    @Override
    public void closeComment(long anchorId,long photoId) {
        // Clears the shared isOpenTanmu switch and tells listeners.
        isOpenTanmu=false;
        PluginBus.INSTANCE.get().post(new IGalleryClient_onCloseComment_EventArgs(0,anchorId,photoId));
    }
    //发送评论
    @Override
    public void sendComment(long anchorId,long photoId,String content) {
        // Only broadcasts the text; sending it to the server is left to a listener, for example
        // through addPhotoComment.
        PluginBus.INSTANCE.get().post(new IGalleryClient_onSendComment_EventArgs(content,anchorId,photoId));
    }
    //取消发送评论
    @Override
    public void cancelSendComment(long anchorId,long photoId) {
        PluginBus.INSTANCE.get().post(new IGalleryClient_onCancelSendComment_EventArgs(0,anchorId,photoId));
    }
    //发送评论成功
    @Override
    public void publishComment(long anchorId,long photoId) {
        // Like the other comment-panel methods here, this posts a bus event with code 0 and sends
        // no request.
        PluginBus.INSTANCE.get().post(new IGalleryClient_onPublishComment_EventArgs(0,anchorId,photoId));
    }
    //清空评论
    @Override
    public void clearComment() {
        PluginBus.INSTANCE.get().post(new IGalleryClient_onClearComment_EventArgs(0));
    }
    //获取我的点赞列表
    @Override
    public void getMyCommentPraise() {

        // Fetches the current user's praised comments into the static myPraiseList under the uid
        // taken now.
        MyPraiseListResponse myPraiseListResponse = new MyPraiseListResponse();
        myPraiseListResponse.uid = LoginUtil.getUid();
        String url = UriProvider.MY_PRAISE_COMMENTS;
        // Any Throwable while building or submitting the request is logged at info level and
        // dropped.
        try {
            RequestParam params = CommonParamUtil.fillCommonParam();
            params.put(RESP_KEY_ANCHOR_TOKEN, LoginProtocol.Factory.get().getWebToken());
            if (MLog.isLogLevelAboveDebug()) {
                MLog.debug("hsj", "getMyCommentPraise");
            }

            RequestManager.instance().submitMultipartPostRequest(url, params,
                    myPraiseListResponse, myPraiseListResponse, true);
        } catch (Throwable e) {
            MLog.info(TAG,e.getMessage());
        }
    }

    // uid captured at request time; the result is stored under it even if the login changes before
    // the reply.
    private class MyPraiseListResponse implements ResponseListener<String>, ResponseErrorListener {
        /** uid */
        long uid = 0;

        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
        }

        @Override
        public void onResponse(String response) {
            try {

                JsonParser jsonParser = new JsonParser();
                JsonObject jso = jsonParser.parse(response).getAsJsonObject();
                //返回码
                int resultCode = jso.getAsJsonPrimitive(RESP_KEY_RESULT).getAsInt();

                if (resultCode == 0) {
                    //解析成功
                    if (MLog.isLogLevelAboveDebug()) {
                        MLog.debug("hsj", "onMyPraiseListResponse json=" + jso.toString());
                    }
                    JsonObject data = jso.getAsJsonObject(RESP_KEY_DATA);
                    if (data == null) {
                        return;
                    }
                    Gson gson = new Gson();
                    List<CommentPraises> list = gson.fromJson(
                            data.getAsJsonArray("commentPraises"), new TypeToken<List<CommentPraises>>() {}.getType());
                    // A list from a successful reply replaces any earlier list for this uid; a
                    // missing commentPraises array stores null.
                    myPraiseList.put(uid,list);
                    if (MLog.isLogLevelAboveDebug()) {
                        MLog.debug("hsj", "getMyCommentPraise myPraiseList=" + myPraiseList+" data="+data.toString());
                    }
                } else {
                    if (jso.getAsJsonPrimitive("errMsg") != null) {
                        MLog.warn(TAG, "MyPraiseListResponse resultCode is " + resultCode + " errorMsg:" + jso.getAsJsonPrimitive("errMsg"));
                    }
                }
            } catch (Exception e) {
                MLog.info("hsj", "MyPraiseListResponse" + " Exception:" + e);
            }

        }
    }

    /**
     * 获取合拍二维码
     *
     * @param anchorId 主播ID
     * @param albumId  相册编号
     * @param photoId  图片编号
     * @param uid      用户id
     */
    @Override
    public void getCombinePhotoCodeImage(long anchorId, long albumId, long photoId, long uid) {

        // Requests the combine code image for a photo; token is added only when logged in and
        // present, while uid is sent as given.
        CombinePhotoCodeResonse combinePhotoCodeResonse = new CombinePhotoCodeResonse();

        RequestParam params = CommonParamUtil.fillCommonParam();
        String url = UriProvider.GALLERY_COMBINE_CODE_IMAGE;
        params.put(RESP_KEY_ANCHOR_ID, String.valueOf(anchorId));
        params.put(RESP_KEY_ALBUM_ID, String.valueOf(albumId));
        params.put(RESP_KEY_ANCHOR_PHOTO_ID, String.valueOf(photoId));
        String token = LoginProtocol.Factory.get().getWebToken();
        if (LoginUtil.isLogined() && token != null) {
            params.put(RESP_KEY_ANCHOR_TOKEN, token);
        }
        params.put(RESP_KEY_UID, String.valueOf(uid));
        RequestManager.instance().submitStringQueryRequest(url, params,
                combinePhotoCodeResonse, combinePhotoCodeResonse, true);
    }

    //合拍二维码回调
    protected class CombinePhotoCodeResonse implements ResponseListener<String>, ResponseErrorListener {
        /**
         * Network failures are only logged.
         */
        @Override
        public void onErrorResponse(RequestError error) {
            if (error instanceof TimeoutError) {
                MLog.warn(TAG, "request time out.");
            }
            if (error.responseData != null) {
                MLog.warn(TAG, "request fail. code:%d", error.responseData.statusCode);
            }
        }

        /**
         * The fields are read inside try, so a null data object or a missing key is caught and
         * logged.
         */
        @Override
        public void onResponse(String response) {
            Result result = Result.parseResult(response);
            if (!result.isSuccess()) { //应答错误
            }
            JsonObject data = result.getData();
            String code = "";
            String url = "";
            try {
                code = data.getAsJsonPrimitive(RESP_KEY_COMBINE_PHOTO_CODE).getAsString();
                url = data.getAsJsonPrimitive(RESP_KEY_PHOTO_SHARURL).getAsString();

            } catch (Throwable throwable) {
                MLog.error("zy", "获取相册活动，服务器二维码和URL出错");
            }
        }
    }

    /**
     * 直播间合拍
     */
    @Override
    public void uploadCombinePhoto(UploadPhotoInfo uploadPhotoInfo, long anchorId, long albumId, String photoName, long uid, long photoId) {
        // A null info is ignored; album type is not set on this Photo.
        if (uploadPhotoInfo == null) {
            return;
        }
        Photo photo = new Photo();
        photo.photoFile = new File(uploadPhotoInfo.path);
        photo.anchorId = anchorId;
        photo.albumId = albumId;
        photo.desc = photoName;
        photo.md5 = uploadPhotoInfo.md5;
        // Goes straight to CombinePhotoUploadManager, outside PhotoUploadManager, so the batch
        // counters, upload events and file deletion do not apply.
        combinePhotoUploadManager.doUpload(photo, photoId,uid);
    }

    /**
     * 直播间合拍照片上传
     */
    private class CombinePhotoUploadManager {

        /**
         * Uploads one live-room combine photo when its file exists and is non-empty; otherwise
         * nothing is sent.
         */
        private void doUpload(Photo photo,long photoId,long uid) {
            // The negated condition is the same validity test PhotoUploadManager uses: the photo
            // is non-null and its file exists with non-zero length.
            if (!(photo == null || !(photo.photoFile.exists()) || !(photo.photoFile.length() > 0))) {
                if (!MLog.isLogLevelAboveVerbose()) {
                    MLog.verbose("PhotoUploadManager", "uploading :" + photo);
                }

                String suffix = YYFileUtils.getFileExtension(photo.photoFile.getAbsolutePath());
                if (TextUtils.isEmpty(suffix)) {
                    suffix = "jpg";
                }
                UploadPhotoResponse uploadPhotoResponse = new UploadPhotoResponse();
                uploadPhotoResponse.photo = photo;

                RequestParam params = CommonParamUtil.fillCommonParam();
                String token = LoginProtocol.Factory.get().getWebToken();
                if (token != null) {
                    params.put(RESP_KEY_ANCHOR_TOKEN, token);
                }
                params.put(RESP_KEY_ANCHOR_ID, String.valueOf(photo.anchorId));
                params.put(RESP_KEY_ALBUM_ID, String.valueOf(photo.albumId));
                params.put(RESP_KEY_PHOTO_NAME, photo.desc);
                // symbol is md5, an underscore and the current milliseconds, e.g. md5 "abc" at
                // 1000 ms gives "abc_1000".
                params.put(RESP_KEY_PHOTO_SYMBOL, photo.md5 + '_' + System.currentTimeMillis());
                params.put(RESP_KEY_PHOTO_URL, new RequestParam.FileWrapper(photo.photoFile, photo.photoFile.getName(), "image/" + suffix));

                // The source photo id and uid passed to uploadCombinePhoto are sent along with the
                // file.
                params.put(RESP_KEY_COMBINE_PHOTO_ID,String.valueOf(photoId));
                params.put(RESP_KEY_UID,String.valueOf(uid));
                RequestManager.instance().submitMultipartPostRequest(UriProvider.GALLERY_COMBINE_PHOTO_SINGLE_UPLOAD,
                        params, uploadPhotoResponse, uploadPhotoResponse, uploadPhotoResponse, true);
            }
        }

        /**
         * 上传照片应答
         */
        private class UploadPhotoResponse implements ResponseListener<String>, ProgressListener, ResponseErrorListener {
            /**
             * The photo this reply belongs to.
             */
            Photo photo;

            @Override
            public void onProgress(ProgressInfo progressInfo) {

            }

            /**
             * Failures are logged at debug level only.
             */
            @Override
            public void onErrorResponse(RequestError error) {
                if (MLog.isLogLevelAboveDebug()) {
                    MLog.debug("PhotoUploadManager", " upload onErrorResponse");
                }

            }

            /**
             * Uses org.json opt getters, which return defaults for missing keys; a missing data or
             * photo object gives null, and the exception is caught and logged.
             */
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.optInt("result");
                    long albumId = -1;
                    long anchorId = -1;
                    long photoId = -1;
                    if (code == 0) {
                        JSONObject dataObject = object.optJSONObject("data");
                        JSONObject photoObject = dataObject.optJSONObject("photo");
                        albumId = photoObject.optLong("albumId");
                        anchorId = photoObject.optLong("anchorId");
                        photoId = photoObject.optLong("photoId");
                    }
                } catch (Throwable throwable) {
                    MLog.error(TAG, throwable);
                }
            }
        }
    }
    /**
     * 获取 发现图片
     */
    @Override
    public void getDiscoveryPhotoInfo() {

        // Parsing runs on the computation scheduler, off the callback thread.
        ResponseListener<String> successListener = new ResponseListener<String>() {

            @Override
            public void onResponse(final String response) {


                // Parsing runs on the computation scheduler. Both hooks called from here therefore
                // run off the main thread; the cache write is posted to the main thread.
                YYSchedulers.computation.scheduleDirect(new Runnable() {

                    @Override
                    public void run() {
                        try {

                            JsonParser jsonParser = new JsonParser();
                            JsonObject jso = jsonParser.parse(response).getAsJsonObject();
                            //返回码
                            int code = jso.getAsJsonPrimitive(RESP_KEY_RESULT).getAsInt();
                            // Any non-zero result goes to the error hook; a parse exception below
                            // does the same through the catch.
                            if (code != DISCOVERY_PHOTO_INFO_SUCC_CODE) {
                                sendDiscoveryPhotoInfoError();
                                return;
                            }
                            JsonObject object = jso.getAsJsonObject(RESP_KEY_DATA);
                            if (object == null) {
                                sendDiscoveryPhotoInfoError();
                                return;
                            }
                            Gson gson = new Gson();
                            List<PhotoInfo> discoveryPhotoInfoList = gson.fromJson(object.getAsJsonArray(RESP_KEY_DISCOVERY_PHOTO), new TypeToken<List<PhotoInfo>>() {}.getType());
                            sendDiscoveryPhotoInfoSuccess(discoveryPhotoInfoList);
                            // The list was parsed on a worker thread; the cache write is posted to
                            // the main thread.
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Passing page 1 replaces the cached hot list with the
                                    // discovery covers, so getPhotoCenterInfos for hot photos then
                                    // returns them.
                                    updatePhotoCenterPhotoInfos(GalleryConst.HOT_PHOTO,1,discoveryPhotoInfoList);
                                }
                            });
                        } catch (Throwable e) {
                            MLog.error(TAG, "dexian, exception is GalleryCoreImpl class getDiscoveryPhotoInfo method,e = " + e);
                            sendDiscoveryPhotoInfoError();
                        }
                    }
                });
            }
        };

        // Network failures go to the same error hook as a bad reply.
        ResponseErrorListener errorListener = new ResponseErrorListener() {

            @Override
            public void onErrorResponse(RequestError error) {
                sendDiscoveryPhotoInfoError();
            }

        };

        String url = UriProvider.GALLERY_DISCOVERY_PHOTO_COVER;
        RequestParam params = CommonParamUtil.fillCommonParam();

        RequestManager.instance().submitStringQueryRequest(url, params,
                successListener, errorListener, true);

    }

    /**
     * 替换图片缓存信息
     * @param dataCome
     * @param pageNo
     * @param list
     */
    @Override
    public void updatePhotoCenterPhotoInfosCache(int dataCome, int pageNo, List<PhotoInfo> list) {
        // Public entry to the same page-1 replace and later-page append rules used for hot and
        // recent replies.
        updatePhotoCenterPhotoInfos(dataCome, pageNo, list);
    }

    /**
     * 获取发现图片数据信息
     * @param discoveryPhotoInfoList 图片信息
     */
    @Override
    public void sendDiscoveryPhotoInfoSuccess(List<PhotoInfo> discoveryPhotoInfoList) {



    }

    /**
     * 获取发现图片信息 失败
     */
    @Override
    public void sendDiscoveryPhotoInfoError() {


    }

    // Defaults to page "1" with 5 photos.
    @Override
    public void queryPersonGallery(final long uid) {
        queryPersonGallery(uid,"1","5");
    }

    // page and pageSize are sent as given; the user id goes in the anchorId parameter.
    @Override
    public void queryPersonGallery(final long uid, String page, String pageSize) {
        ResponseListener<String> successListener = new ResponseListener<String>() {

            @Override
            public void onResponse(final String response) {
                YYSchedulers.computation.scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JsonParser jsonParser = new JsonParser();
                            JsonObject jso = jsonParser.parse(response).getAsJsonObject();
                            //返回码
                            int code = jso.getAsJsonPrimitive(RESP_KEY_RESULT).getAsInt();
                            // Success is tested against the discovery success code 0; any other
                            // result reports an error for this uid.
                            if (code != DISCOVERY_PHOTO_INFO_SUCC_CODE) {
                                sendQueryPersonGalleryInfoError(uid);
                                return;
                            }
                            JsonObject object = jso.getAsJsonObject(RESP_KEY_DATA);
                            if (object == null) {
                                sendQueryPersonGalleryInfoError(uid);
                                return;
                            }
                            Gson gson = new Gson();
                            // Parsed straight into PersonPagePhotoInfo; nothing is cached, and the
                            // result reaches listeners only through the event.
                            PersonPagePhotoInfo personPagePhotoInfo = gson.fromJson(object, PersonPagePhotoInfo.class);
                            sendQueryPersonGalleryInfoSuccess(personPagePhotoInfo,uid);
                        } catch (Throwable e) {
                            MLog.error(TAG, "dexian, exception is GalleryCoreImpl class getDiscoveryPhotoInfo method,e = " + e);
                            sendQueryPersonGalleryInfoError(uid);
                        }

                    }
                });

            }
        };

        ResponseErrorListener errorListener = new ResponseErrorListener() {

            @Override
            public void onErrorResponse(RequestError error) {
                sendQueryPersonGalleryInfoError(uid);
            }

        };

        String url = UriProvider.PERSON_PAGE_PHOTOS_URL;
        RequestParam params = CommonParamUtil.fillCommonParam();
        params.put("pageNo",page);
        params.put("pageSize",pageSize);
        params.put("anchorId",String.valueOf(uid));

        RequestManager.instance().submitStringQueryRequest(url, params,
                successListener, errorListener, true);
    }

    // Posts code 0 with the parsed page and the uid the request was for.
    private void sendQueryPersonGalleryInfoSuccess(PersonPagePhotoInfo args,long uid) {
        MLog.info("GalleryCoreImpl", "dexian, sendQueryPersonGalleryInfoSuccess");
        PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryPersonGalleryInfo_EventArgs(0, args,uid));
    }

    // Posts code -1 with no data, so listeners can tell which uid failed.
    private void sendQueryPersonGalleryInfoError(long uid) {
        MLog.info("GalleryCoreImpl", "dexian, sendQueryPersonGalleryInfoError");
        PluginBus.INSTANCE.get().post(new IGalleryClient_onQueryPersonGalleryInfo_EventArgs(-1, null,uid));
    }
}
