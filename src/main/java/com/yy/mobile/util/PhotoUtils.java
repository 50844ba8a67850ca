/*
 * Opens the "/Media/TakePhoto" route through ARouter for picking local pictures or using the
 * camera, and builds a two-button popup that offers both. The takePhoto overloads all feed into
 * the eight-argument version. Shorter overloads fill in a null fragment, a null selection, an
 * amount of 9 and a max size of Integer.MAX_VALUE. choosePhoto first checks the login API's
 * speak-or-modify auth, then wires each button to takePhoto with fixed request codes.
 * editPhotoAsPortrait goes to the same route with style 4 and a path to edit, with no permission
 * dialog.
 */
package com.yy.mobile.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.channelapi.R;
import com.yy.mobile.event.exp.LoginApi;
import com.yy.mobile.policy.dialog.IPerConstantKt;
import com.yy.mobile.ui.dialog.ButtonItem;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yy.mobile.util.activity.ActUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.CoreFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 拍照弹窗 util
 */
public class PhotoUtils {

    private static final String TAG = "PhotoUtils";

    /**
     *
     * @param act actctivity
     * @param requestCode 请求
     * @param method 请求type
     * @param style TakePhotoActivity actStyle
     * @param selectedPhotos select photos
     */
    public static void takePhoto(final Activity act, final int requestCode,
                                 final int method, final int style,
                                 final ArrayList<String> selectedPhotos) {
        // The fragment passed on is null, so act must be non-null for the activity to resolve.
        takePhoto(act, null, requestCode, method, style, selectedPhotos);

    }

    public static void takePhoto(final Activity act, final int requestCode,
                                 final int method, final int style) {
        takePhoto(act, null, requestCode, method, style, null);
    }

    /**
     *
     *
     * @param act actctivity
     * @param fragment fragment
     * @param requestCode requestCode
     * @param method 请求type
     * @param style TakePhotoActivity actStyle
     * @param selectedPhotos // select photos
     */
    public static void takePhoto(final Activity act, final Fragment fragment, final int requestCode, final int method,
                                 final int style, final ArrayList<String> selectedPhotos) {
        // Defaults to at most 9 pictures, and Integer.MAX_VALUE leaves the size with no practical
        // cap.
        takePhoto(act, fragment, requestCode, method, style, selectedPhotos, 9, Integer.MAX_VALUE);
    }

    /**
     *
     *
     * @param act actctivity
     * @param fragment fragment
     * @param requestCode requestCode
     * @param method 请求type
     * @param style TakePhotoActivity actStyle
     * @param selectedPhotos // select photos
     */
    public static void takePhoto(final Activity act, final Fragment fragment, final int requestCode, final int method,
                                 final int style, final ArrayList<String> selectedPhotos,
                                 final int amount, final int maxSize) {
        // act wins when present; otherwise the fragment's host activity is used, so at least one
        // of the two must be non-null.
        final Activity activity = act == null ? fragment.getActivity() : act;
        // Stops with a warning log when the resolved activity fails the context check, so no
        // dialog or navigation is started.
        if (!ActUtils.INSTANCE.checkContextValid(activity)) {
            MLog.warn(TAG, "takePhoto cause activity is null");
            return;
        }

        // Navigation is wrapped in this Runnable and handed to the storage permission dialog
        // helper, so it starts only if that helper runs it.
        IPerConstantKt.showStoragePermissionDialog(activity, new Runnable() {
            @Override
            public void run() {
                Postcard postcard = ARouter.getInstance().build("/Media/TakePhoto")
                        .withInt("take_photo_method_key", method)
                        .withInt("act_style_key", style)
                        .withInt("from_req_code", requestCode)
                        .withInt("params_picture_amount", amount)
                        .withInt("params_picture_max_size", maxSize);
                        // The selection extra is added only when a list is given, so the camera
                        // button, which passes null, sends none.
                        if (selectedPhotos != null) {
                            postcard.withStringArrayList("act_extra_key_selected", selectedPhotos);
                        }
                        // Starting with the request code lets the result come back to the activity
                        // under that same code, e.g. 2010 or 2011 from choosePhoto.
                        postcard.navigation(activity, requestCode);
            }
        }, null, null);
    }

    /**
     *
     * @param act actctivity
     * @param fragment fragment
     * @param selected selected photo
     * @param needShowTitle 是否要展示title
     */
    public static void choosePhoto(final Activity act, final Fragment fragment,
                                   final ArrayList<String> selected, boolean needShowTitle) {
        // Returns with an info log and shows no popup when the auth check fails.
        if (!LoginApi.INSTANCE.getILoginApi().hasSpeakOrModifyInfoAuth(true)) {
            MLog.info(TAG, "choosePhoto user not has auth");
            return;
        }
        // Resolved the same way as in takePhoto, and the button and title strings are read from
        // it.
        final Activity activity = act == null ? fragment.getActivity() : act;
        List<ButtonItem> imageDialogItems = new ArrayList<>();
        ButtonItem btnItem = new ButtonItem(activity.getString(R.string.str_local_pictures), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Local pictures: request code 2010, method 3, style 2, and the current selection
                // is carried over.
                PhotoUtils.takePhoto(act, fragment, 2010, 3, 2, selected);
            }
        });
        imageDialogItems.add(btnItem);
        btnItem = new ButtonItem(activity.getString(R.string.str_open_camera), new ButtonItem.OnClickListener() {
            @Override
            public void onClick() {
                // Camera: request code 2011, method 1, style 2, no selection. Like the other
                // button, it passes the original act and fragment, so takePhoto resolves the
                // activity again.
                PhotoUtils.takePhoto(act, fragment, 2011, 1, 2, null);
            }
        });
        imageDialogItems.add(btnItem);
        // The title stays null unless needShowTitle is true.
        String title = null;
        if (needShowTitle)
            title = activity.getString(R.string.str_upload_picture);
        // Both items and the cancel string go to the dialog link manager, and the two trailing
        // booleans are passed through unchanged.
        CoreFactory.getCore(IDialogLinkManagerCore.class)
                .getDialogLinkManager()
                .showCommonPopupDialog(title, imageDialogItems, activity.getString(R.string.str_cancel), true, true);
    }

    /**
     * Uses style 4 and puts the path under "edit_photo_path_key", with no activity check or
     * permission dialog before navigating.
     */
    public static void editPhotoAsPortrait(Activity act,
                                           int requestCode,
                                           String validBmpPath) {
        ARouter.getInstance().build("/Media/TakePhoto")
                .withInt("act_style_key", 4)
                .withString("edit_photo_path_key", validBmpPath)
                .navigation(act, requestCode);
    }
}
