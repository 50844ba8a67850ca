/*
 * Shows follow and booking success dialogs whose wording depends on whether the app push switch
 * and system notifications are on, and asks the user to confirm cancelling a follow or booking.
 * subcribedSuceefulNotifyMessage first calls needPopupNotify, which refreshes mAppPushStatus and
 * mOSPushPermission on the shared singleton and uses stored preferences to decide whether anything
 * changed since the last prompt. Only then is a state chosen and a dialog built. Showing the
 * success dialog clears the first-use preference and the setting core's push-change flag, so the
 * prompt does not come back until a switch changes again. The OK button either asks for app push
 * to be turned on or opens the push settings page, statistic events are recorded along the way,
 * and cancel choices go back through CancelSubcribedCallback.
 */
package com.yy.mobile.ui.subscribeNotify;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener;
import com.yy.mobile.ui.dialog.DialogLinkManager;
import com.yy.mobile.ui.notify.NotificationsUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;
import com.garvato.core.CoreFactory;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.setting.ISettingCore;
import com.garvato.core.statistic.IHiidoStatisticCore;

/**
 * 关注成功提醒消息
 */
public class SubscribedNotify {
    private static final String TAG = "SubscribedNotify";
    /**
     * Created lazily by instance(); the two push fields below live on it, so every caller shares
     * them.
     */
    private static SubscribedNotify sInst;
    /**
     * Whether system notifications are enabled, as last read by needPopupNotify; the dialog state
     * is chosen from it right after that call.
     */
    private boolean mOSPushPermission;
    /**
     * True when the setting core reports push status 0, which this class treats as the app's own
     * push switch being on; refreshed by needPopupNotify.
     */
    private boolean mAppPushStatus;
    /**
     * Preference that reads true by default and is set to false once a success dialog is about to
     * be shown; while it is true, every success call prompts.
     */
    private static final String PERF_FRIST_TIME_USE_APP = "PERF_FRIST_TIME_USE_APP";
    public static final String PERF_APP_PUSH_STATE = "PERF_APP_PUSH_STATE";
    public static final String PERF_APP_PUSH_STATE_CHANG = "PERF_APP_PUSH_STATE_CHANG";
    /**
     * Last system notification state seen; a missing value reads as true, so a first run with
     * notifications off counts as a change.
     */
    private static final String PERF_OS_PUSH_STATE = "PERF_OS_PUSH_STATE";

    public static enum TYPE {
        Subcribe, Booking
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SubscribedNotify instance() {
        if (sInst == null) {
            sInst = new SubscribedNotify();
        }
        return sInst;
    }

    /**
     * Returns silently when the context is null or needPopupNotify reports no change. With system
     * notifications off it only records the 51203/0001 statistic and returns, so a dialog appears
     * just for states 1 and 3.
     */
    public void subcribedSuceefulNotifyMessage(Context context, TYPE type) {
        if (context == null) {
            MLog.warn(TAG, "context null ");
            return;
        }
        if (!needPopupNotify(context))
            return;
        final Context mContext = context;
        int pushPermissionState = 0;//1: app push switch off, 2: OS notifications off, 3: both on
        String tile = "关注成功";
        String message = "";
        String okText = "是";
        String canclText = "";
        boolean isHideOk = false;
        if (type == TYPE.Booking) {
            tile = "预订成功";
        }
        // Example: system notifications on and push status 0 give state 3; system on with app push
        // off gives 1 and records 51202/0001; system off gives 2 whatever the app switch is.
        if (mOSPushPermission) {
            if (mAppPushStatus) {
                pushPermissionState = 3;
            } else {
                pushPermissionState = 1;
                ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51202", "0001");
            }
        } else {
            pushPermissionState = 2;
            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51203", "0001");
        }
        if (pushPermissionState == 2) {
            return;
        }
        switch (pushPermissionState) {
        //OS push has pushPermission
            case 1:
                message = "检测到你当前关闭了直播通知，是否帮你在YY的【设置】中打开？";
                okText = "是";
                canclText = "忽略";
                break;
        //OS push pushPermission rejected
            case 2:
                message = "检测到你当前关闭了推送通知，是否去系统【设置】中打开？";
                okText = "去设置";
                canclText = "忽略";
                break;
        //app open push switch
            case 3:
                message = "主播开播会给你发送通知，不想接收请到YY【设置】中关闭";
                okText = "推送设置";
                canclText = "知道了";
                // Booking changes only the message wording here; the cancel text is the same as
                // for Subcribe.
                if (type == TYPE.Booking) {
                    canclText = "知道了";
                    message = "节目开始会给你发通知，不想接收请到YY【设置】中关闭";
                }
                isHideOk = true;
                break;
        }
        MLog.info(TAG, "type=" + type
                + " message=" + message
                + " okText=" + okText
                + " canclText=" + canclText
                + "pushPermissionState=" + pushPermissionState);
        // Any throwable from building or showing the dialog is logged and swallowed, so callers
        // never see it.
        try {
            final DialogLinkManager dialogManager = new DialogLinkManager(context);
            if (dialogManager == null) {
                MLog.warn(TAG, "mDialogManager null ");
                return;
            }
            // Clearing both triggers means needPopupNotify returns false next time unless the
            // system switch flips or the setting core's change flag is set again; neither is
            // cleared when the method returns early for state 2.
            CommonPref.instance().putBoolean(PERF_FRIST_TIME_USE_APP, false);
            CoreFactory.getCore(ISettingCore.class).setPushChangeStatus(false);
            // Copied because pushPermissionState is reassigned above and so cannot be captured by
            // the anonymous listener.
            final int state = pushPermissionState;
            dialogManager.showOkCancelFollowDialog(tile, message, okText, canclText, true, isHideOk, new OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    dialogManager.dismissDialog();
                }

                @Override
                public void onOk() {
                    dialogManager.dismissDialog();
                    switch (state) {
                        case 1:
                            // Status 0 is what needPopupNotify reads as app push on, so this asks
                            // the setting core to switch app push on.
                            CoreFactory.getCore(ISettingCore.class).reqUpdatePushStatus(0);
                            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51202", "0002");
                            break;
                        case 2:
                            //pushPermission rejected
                            ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "51203", "0002");
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            context.startActivity(intent);
                            break;
                        case 3:
                            //open the push setting page
                            if (mContext != null) {
                                // The settings page opens only when the core API manager and its
                                // ProgramInfoApi are both present; otherwise the tap only
                                // dismisses the dialog.
                                if (CoreApiManager.getInstance() != null && CoreApiManager.getInstance().getApi(ProgramInfoApi.class) != null) {
                                    CoreApiManager.getInstance().getApi(ProgramInfoApi.class).showPushSettingActivity(mContext);
                                }
                            } else {
                                MLog.warn(TAG, "mContext null");
                            }
                            break;
                    }
                }
            });
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
    }

    /**
     * Asks the user to confirm a cancel. "暂不取消" always reports false. OK reports true for
     * both Booking and Subcribe.
     */
    public void cancelSubcribedNotifyMessage(Context context, TYPE type, CancelSubcribedCallback callback) {
        // A null context returns without showing anything and without calling the callback.
        if (context == null) {
            MLog.warn(TAG, "context null ");
            return;
        }
        String tile = "是否取消关注？";
        String message = "取消后将不再收到主播的直播通知";
        // Booking swaps both title and message; any other type, null included, keeps the follow
        // wording.
        if (type == TYPE.Booking) {
            tile = "是否取消预订？";
            message = "取消后将无法收到该节目开播通知";
        }
        try {
            final DialogLinkManager dialogManager = new DialogLinkManager(context);
            if (dialogManager == null) {
                MLog.warn(TAG, "mDialogManager null ");
                return;
            }
            // The callback may be null; each button checks it before calling.
            final CancelSubcribedCallback back = callback;
            dialogManager.showOkCancelFollowDialog(tile, message, "是", "暂不取消", true, false, new OkCancelDialogListener() {
                @Override
                public void onCancel() {
                    dialogManager.dismissDialog();
                    if (back != null) {
                        // A failure inside the callback is logged here so it does not escape the
                        // dialog's button handling.
                        try {
                            back.callBack(false);
                        } catch (Throwable e) {
                            MLog.error(TAG, e);
                        }
                    }
                }

                @Override
                public void onOk() {
                    dialogManager.dismissDialog();
                    if (back != null) {
                        try {
                            back.callBack(true);
                        } catch (Throwable e) {
                            MLog.error(TAG, e);
                        }
                    }
                }
            });
        } catch (Throwable e) {
            // If the dialog cannot be built or shown, the callback is never called.
            MLog.error(TAG, e);
        }
    }

    /**
     * Returns true on first use, when the system notification switch differs from the stored
     * value, or when the setting core's push-change flag is set. It always stores the current
     * system state, so a system change is reported once: stored true and now false gives true and
     * stores false, and the next call sees no system change. Any throwable gives false, possibly
     * after the fields were partly updated.
     */
    private boolean needPopupNotify(Context context) {
        try {
            //app server push setting status
            if (CoreFactory.getCore(ISettingCore.class).getPushStatus() == 0) {
                mAppPushStatus = true;
            } else {
                mAppPushStatus = false;
            }
            boolean changAPPPushSwitch = CoreFactory.getCore(ISettingCore.class).getPushChangeStatus();
            //os push pushPermission state
            boolean isNotificationEnabled = NotificationsUtils.isNotificationEnable();
            MLog.info(TAG, "needPopupNotify changAPPPushSwitch = " + changAPPPushSwitch + " isNotificationEnabled=" + isNotificationEnabled);

            if (!isNotificationEnabled) {//关闭通知
                mOSPushPermission = false;
            } else {//打开通知
                mOSPushPermission = true;
            }

            boolean changOSPushSwitch = (CommonPref.instance().getBoolean(PERF_OS_PUSH_STATE, true) != mOSPushPermission);
            //store current push state
            CommonPref.instance().putBoolean(PERF_OS_PUSH_STATE, mOSPushPermission);
            boolean firstTimeUse = CommonPref.instance().getBoolean(PERF_FRIST_TIME_USE_APP, true);
            MLog.info(TAG, "mAppPushStatus=" + mAppPushStatus
                    + " mOSPushPermission=" + mOSPushPermission
                    + " changOSPushSwitch=" + changOSPushSwitch
                    + " changAPPPushSwitch=" + changAPPPushSwitch
                    + " firstTimeUse=" + firstTimeUse);
            if (firstTimeUse || changOSPushSwitch || changAPPPushSwitch)
                return true;
        } catch (Throwable e) {
            MLog.error(TAG, e);
        }
        return false;
    }


    public static interface CancelSubcribedCallback {
        /**
         * @param pushPermission true 取消预订/关注 false 不取消
         */
        public void callBack(boolean pushPermission);

    }

}
