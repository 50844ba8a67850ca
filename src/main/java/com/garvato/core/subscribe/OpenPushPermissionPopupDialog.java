/*
 * Shows a popup asking the user to turn on notification permission, as a dialog fragment whose
 * arguments are put in its bundle by the newInstance factories and read back in onCreate.
 * onCreateView sizes the window, inflates the layout and fills the message with either a bold,
 * shortened nickname or a plain title. The open button leads to the notification settings, and the
 * cancel controls notify the close listener. Each display, open and cancel is reported to the
 * statistics core, keyed by the source code. While the dialog is bound to the bus, a kick-off
 * closes it and a detail-info reply for the stored uid refreshes the nickname.
 */
package com.garvato.core.subscribe;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.BaseAPPPackageUtil;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.notify.NotificationsUtils;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.log.MLog;
import com.garvato.baseapi.R;
import com.garvato.core.CoreFactory;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.garvato.core.user.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * 开启推送提示弹窗
 */
public class OpenPushPermissionPopupDialog extends BasePopupComponent implements EventCompat {
    /**
     * Bundle keys written by the factories and read in onCreate, except the
     * canceled-on-touch-outside flag, which onCreateDialog reads.
     */
    public static final String EXTRA_NIKE_NAME = "extra_nikename";
    public static final String EXTRA_UID = "extra_uid";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_REAL_TITLE = "extra_real_title";
    public static final String EXTRA_SOURCE = "extra_source";
    public static final String EXTRA_CANCELED_ON_TOUCH_OUTSIDE = "extra_canceled_on_touch_outside";
    public static final String TAG = "OpenPushPermissionPopupDialog";
    /**
     * Plain source codes are reported to statistics unchanged as key1.
     */
    public static final int SOURCE_FOLLOW = 1;
    //IM
    public static final int SOURCE_IM = 2;
    //关注tab
    public static final int SOURCE_FOLLOW_TAB = 3;
    //附近
    public static final int SOURCE_NEAR_BY = 4;
    //退出直播间
    public static final int SOURCE_QUIT_LIVING_ROOM = 5;
    //个人中心
    public static final int SOURCE_PERSONAL_CENTER_LOGIN = 6;
    //预约入口
    public static final int SOURCE_RESERVATION_ENTER = 7;
    //星探入口
    public static final int SOURCE_STARTAB_ENTER = 8;
    /**
     * Cover-guide sub-codes are the base times ten plus one digit, so source / 10 equals 133 for
     * each of them. For example, 1332 / 10 = 133, and 1332 % 133 = 2, which is what gets reported.
     */
    public static final int SOURCE_APP_COVER_PUSH_GUILD = 133;
    public static final int SOURCE_APP_COVER_PUSH_GUILD_1 = 1331;
    public static final int SOURCE_APP_COVER_PUSH_GUILD_2 = 1332;
    public static final int SOURCE_APP_COVER_PUSH_GUILD_3 = 1333;
    /**
     * -1 means no source was given; onCreate only overwrites it with values of zero or more.
     */
    public int source = -1;
    /**
     * The message is tipStringStart + shortened nickname + tipStringEnd, and setMessage uses the
     * length of tipStringStart to place its spans.
     */
    private String tipStringStart = "启用通知权限，\n以免错过“";
    private String tipStringEnd = "”的直播";
 
    /**
     * Inflated once and reused by later onCreateView calls on the same instance, though the click
     * listeners are set again on each call.
     */
    private View mRootView = null;
 
    private TextView tvMessage;
    private String nikeName = "";
    private String title = "";
    /**
     * Stays null unless the three-argument factory supplied it; null or empty hides the heading
     * view.
     */
    private String realTitle = null;

    private EventBinder mEventBinder;

    /**
     * Only detail-info events for this uid update the message. It reads 0 when the factory without
     * a uid was used.
     */
    private long uid;


    /**
     * No canceled flag is stored here, so onCreateDialog reads false and an outside touch does not
     * close the dialog. The title replaces the nickname message.
     */
    public static OpenPushPermissionPopupDialog newInstance(String title) {
        OpenPushPermissionPopupDialog fragment = new OpenPushPermissionPopupDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The message names the nickname until a detail-info event for this uid arrives.
     */
    public static OpenPushPermissionPopupDialog newInstance(String nikeName, long uid, boolean isCanceledOnTouchOutside) {
        OpenPushPermissionPopupDialog fragment = new OpenPushPermissionPopupDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NIKE_NAME, nikeName);
        bundle.putLong(EXTRA_UID, uid);
        bundle.putBoolean(EXTRA_CANCELED_ON_TOUCH_OUTSIDE, isCanceledOnTouchOutside);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * realTitle fills the separate heading view, and source picks the statistics event.
     */
    public static OpenPushPermissionPopupDialog newInstance(String title, String realTitle, int source) {
        OpenPushPermissionPopupDialog fragment = new OpenPushPermissionPopupDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_REAL_TITLE, realTitle);
        bundle.putInt(EXTRA_SOURCE, source);
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * Called by the cancel text and the close icon only. The open button, a kick-off and rotation
     * close the dialog without calling it.
     */
    private CloseListener closeListener;



    public interface CloseListener {
        void onClose();
    }

    public void setCloseListener(CloseListener listener) {
        this.closeListener = listener;
    }

    /**
     *  主要是添加状态安全保护
     */
    public void show(FragmentManager manager, String tag) {
        // If a fragment is already registered under the tag, the call returns, so repeated calls
        // do not stack dialogs.
        if(manager.findFragmentByTag(tag) != null){
            return;
        }
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // commitAllowingStateLoss lets the add go through after the host has saved its state.
            // Commit failures are logged and swallowed.
            ft.commitAllowingStateLoss();
        }catch (IllegalStateException e) {
            MLog.error(TAG, "checkFragmentManager IllegalStateException " + e);
        }catch (Exception e) {
            MLog.error(TAG, "checkFragmentManager Exception " + e);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString with a default returns "" for a missing or null nickname, so setMessage
            // gets a non-null value from here. title and realTitle may still be null.
            nikeName = getArguments().getString(EXTRA_NIKE_NAME, nikeName);
            title = getArguments().getString(EXTRA_TITLE);
            realTitle = getArguments().getString(EXTRA_REAL_TITLE);
            uid = getArguments().getLong(EXTRA_UID);
            // A missing key or any negative stored value leaves source at -1.
            int s = getArguments().getInt(EXTRA_SOURCE, -1);
            if (s > -1) {
                source = s;
            }
        }

        MLog.info(TAG, "title:%s uid:%s", title, uid);
        // Registered here and removed in onDestroy, and the two must stay paired.
        ICoreManagerBase.addClient(this);
    }
 

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        // In portrait the width is the screen width minus 45dp on each side. For example, a 1080px
        // screen at density 3 gives about 1080 - 135 * 2 = 810px. Landscape uses a fixed 280dp
        // instead.
        lp.width = (getResources().getDisplayMetrics().widthPixels - DimenConverter.dip2px(getContext(), 45) * 2);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = DimenConverter.dip2px(getContext(), 280);
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        if (mRootView == null) {
            mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_open_push_tip_dialog, container, false);
        }

        mRootView.findViewById(R.id.tv_open_push_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the notification permission screen, then hides the dialog and records the
                // open statistic. The close listener is not called.
                NotificationsUtils.toNotificationPermissionSetting(getActivity());
                hide();
                doOpenStatistic();
            }
        });
        TextView tvCancel = (TextView)mRootView.findViewById(R.id.tv_cancel_open_push);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (closeListener != null) {
                    closeListener.onClose();
                }
                doCancelStatistic();
            }
        });
        tvMessage = (TextView) mRootView.findViewById(R.id.tv_message);
        // setMessage runs first so the nickname text is the default. A non-empty title then
        // replaces it completely, without the bold span.
        setMessage(nikeName);
        if (!TextUtils.isEmpty(title)) {
            tvMessage.setText(title);
        }
       
        ImageView ivClose = (ImageView) mRootView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (closeListener != null) {
                    closeListener.onClose();
                }
                doCancelStatistic();
            }
        });
        // Only the cancel text is shown; the close icon has the same handler but stays hidden.
        ivClose.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        TextView tvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            if (TextUtils.isEmpty(realTitle)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(realTitle);
            }
        }

        return mRootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recorded once the view exists, so every onViewCreated counts as one display.
        doShowStatistic();
    }

    private void setMessage(String nikeName) {
        // tipStringStart is 13 chars long. For "abcdefgh", which shortens to "abcdef..." (9
        // chars), both spans cover [12, 23): both quote marks plus the name. For an empty name
        // they cover [12, 14), just the two quotes.
        nikeName = cutOffString(nikeName, 6);
        SpannableStringBuilder result = new SpannableStringBuilder(tipStringStart + nikeName + tipStringEnd);
        result.setSpan(new StyleSpan(Typeface.BOLD), tipStringStart.length() - 1, tipStringStart.length() + nikeName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(new ForegroundColorSpan(Color.parseColor("#1D1D1D")), tipStringStart.length() - 1, tipStringStart.length() + nikeName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // tvMessage is null until onCreateView assigns it, so a call made earlier builds the text
        // and drops it.
        if (tvMessage != null) {
            tvMessage.setText(result);
        }
    }

    /**
     * 截取文本
     */
    private static String cutOffString(String txt, int countLimit) {
        // Null, empty or a zero limit give "", so callers always get a non-null string. Text
        // longer than the limit keeps its first countLimit chars plus "...", so "abcdefg" with a
        // limit of 6 becomes "abcdef...".
        if (TextUtils.isEmpty(txt) || countLimit == 0) {
            return "";
        }
        if (txt.length() > countLimit) {
            txt = txt.substring(0, countLimit) + "...";
        }
        return txt;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Reads the argument bundle without the null check used in onCreate. Each factory sets
        // one, and a missing flag reads as false.
        Dialog dialog = super.onCreateDialog(savedInstanceState);  
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(getArguments().getBoolean(EXTRA_CANCELED_ON_TOUCH_OUTSIDE));
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        // A transparent window background leaves only the inflated layout's own shape visible.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
 
    }

 

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating to portrait while the dialog is visible closes it; the landscape branch does
        // nothing.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isVisible()) {
                onHidePersonalPageTabFragment();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        }

    }


    public void onHidePersonalPageTabFragment() {
        // Allows state loss so the dialog can close even after the host has saved its state. No
        // listener or statistic is triggered.
        dismissAllowingStateLoss();
    }

    @BusEvent
    public void onKickOff(IAuthClient_onKickOff_EventArgs busEventArgs){
        String strReason = busEventArgs.getStrReason();
        int uReason = busEventArgs.getUReason();
        // Any kick-off closes the dialog, whatever its reason.
        onHidePersonalPageTabFragment();
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, matching the addClient call in onCreate.
        ICoreManagerBase.removeClient(this);
        super.onDestroy();
    }


  
    @BusEvent
    public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs busEventArgs) {
        long uid = busEventArgs.getUserId();
        UserInfo info = busEventArgs.getInfo();
        boolean isLocalData = busEventArgs.getIsLocalData();
        String error = busEventArgs.getError();
        // Ignored before the view exists and for other users.
        if (tvMessage == null) {
            return;
        }
        if (uid != this.uid) {
            return;
        }
        // reserve1 is preferred when non-empty, otherwise nickName is used. This rewrites the
        // message even when a title had replaced it.
        String nike = TextUtils.isEmpty(info.reserve1) ? info.nickName : info.reserve1;
        setMessage(nike);
    }




    /**==============================厂商开启通知权限适配===============================**/
    private void startColorOSNotificationManager() throws IOException {
        // The version comes back lowercased, so only "v2.1", "v3.0" and "v3.0.0" map to a vendor
        // notification screen. No version, or any other version, falls back to the general
        // settings screen.
        String colorOsVersion = getColorOSVersion();
        if (TextUtils.isEmpty(colorOsVersion)) {
            //获取版本失败，按正常流程跳转设置页
            startSettingPage();
            return;
        }
        String pkg = null;
        String activityName = null;
        if ("v2.1".equals(colorOsVersion)) {
            pkg = "com.oppo.notification.center";
            activityName = "com.oppo.notification.center.AppDetailActivity";
        } else if ("v3.0".equals(colorOsVersion) || "v3.0.0".equals(colorOsVersion)) {
            pkg = "com.coloros.notificationmanager";
            activityName = "com.coloros.notificationmanager.AppDetailPreferenceActivity";
        } else {
            //未知版本，按正常流程跳转设置页
            startSettingPage();
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, activityName));
        // These extras name the package and app whose notification settings the vendor screen
        // should open.
        intent.putExtra("pkg_name", "com.duowan.mobile");
        intent.putExtra("app_name", BaseAPPPackageUtil.getAppName(getContext()));
        // NEW_TASK is set on the launch intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            // If launching the vendor activity fails, the general settings screen is opened
            // instead.
            startSettingPage();
        }
    }
    /**
     * 开启 VIVO 手机通知权限
     */
    private void startFuntouchOSNotificationManager() throws IOException {
        // Only the exact strings "2.5" and "3.1" map to a vendor screen; anything else falls back
        // to the general settings screen.
        String funtouchOsVersion = getFuntouchOSVersion();
        if (TextUtils.isEmpty(funtouchOsVersion)) {
            //获取版本失败，按正常流程跳转设置页
            startSettingPage();
            return;
        }
        String pkg = null;
        String activityName = null;
        if ("2.5".equals(funtouchOsVersion)) {
            pkg = "com.android.systemui";
            activityName = "com.android.systemui.vivo.common.notification.StatusbarSettingActivity";
        } else if ("3.1".equals(funtouchOsVersion)) {
            pkg = "com.android.systemui";
            activityName = "com.vivo.systemui.statusbar.notification.settings.StatusbarSettingActivity";
        } else {
            //未知版本，按正常流程跳转设置页
            startSettingPage();
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, activityName));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            startSettingPage();
        }
    }

    /**
     * 获取ColorOS版本号
     */
    private String getColorOSVersion() throws IOException {
        return getBuildPropFileProperty("ro.build.version.opporom");
    }

    /**
     * 获取funtouchOS版本号
     */
    private String getFuntouchOSVersion() throws IOException {
        return getBuildPropFileProperty("ro.vivo.os.version");
    }

    /**
     * 从系统级属性 build.prop 文件中读取属性值，读不到时再查 SystemProperties。
     */
    private String getBuildPropFileProperty(String property) throws IOException {
        // Starts as null so that every failure path returns null, which both version callers treat
        // as an unknown version.
        String value = null;
        FileInputStream fis = null;
        try {
            File buildPropFile = new File(Environment.getRootDirectory(), "build.prop");
            Properties p = new Properties();
            try {
                fis = new FileInputStream(buildPropFile);
                p.load(fis);
            } catch (Exception e) {
                MLog.error(TAG, e.getMessage());
            }
            Class<?> spClz = Class.forName("android.os.SystemProperties");
            Method getMethod = spClz.getDeclaredMethod("get", String.class);
            // A failure to read the file is logged and leaves only the reflective lookup. Any other
            // failure in this block is logged and leaves the value null. The only IOException that
            // reaches the caller comes from closing the stream.
            value = getLowerCaseName(p, getMethod, property);
        } catch (Exception e) {
            MLog.error(TAG, e.getMessage());
        } finally {
            if (fis != null) {
                fis.close();
            }
        }

        return value;
    }

    private static String getLowerCaseName(Properties p, Method get, String key) {
        // A value from build.prop wins, and the reflective SystemProperties.get is tried only when
        // the file lacks the key.
        String name = p.getProperty(key);
        if (name == null) {
            try {
                name = (String) get.invoke(null, key);
            } catch (Exception e) {
                MLog.error(TAG, "getLowerCaseName: ", e);
            }
        }

        if (name != null) {
            // Lowercasing makes the version comparison case-insensitive; for example, "V3.0"
            // becomes "v3.0".
            name = name.toLowerCase();
        }
        return name;
    }

    private void startSettingPage() {
        // Opens the top-level system settings screen rather than a notification page.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        getContext().startActivity(intent);
    }


    private boolean isAPPCoverGuideSource() {
        // Integer division: 1331 / 10 = 133 gives true, 133 / 10 = 13 gives false, and -1 / 10 = 0
        // gives false.
        return ((source / 10) == SOURCE_APP_COVER_PUSH_GUILD);
    }

    /**
     * Cover-guide sources report only their last digit under event 50035, and every other source,
     * -1 included, reports its raw value under 51204. The three statistic methods differ only in
     * the second code: 0001 for show, 0002 for open and 0003 for cancel.
     */
    private void doShowStatistic() {
        Property property = new Property();
        if (isAPPCoverGuideSource()) {
            property.putString("key1", (source % SOURCE_APP_COVER_PUSH_GUILD) + "");
            CoreFactory.getCore(IHiidoStatisticCore.class)
                    .sendEventStatistic("50035", "0001", property);
        } else {
            property.putString("key1", source + "");
            CoreFactory.getCore(IHiidoStatisticCore.class)
                    .sendEventStatistic("51204", "0001", property);
        }
    }


    /**
     * Same keying as doShowStatistic, with the open code.
     */
    private void doOpenStatistic() {
        Property property = new Property();
        if (isAPPCoverGuideSource()) {
            property.putString("key1", (source % SOURCE_APP_COVER_PUSH_GUILD) + "");
            CoreFactory.getCore(IHiidoStatisticCore.class)
                    .sendEventStatistic("50035", "0002", property);
        } else {
            property.putString("key1", source + "");
            CoreFactory.getCore(IHiidoStatisticCore.class)
                    .sendEventStatistic("51204", "0002", property);
        }
    }


    /**
     * Same keying as doShowStatistic, with the cancel code, sent by both the cancel text and the
     * close icon.
     */
    private void doCancelStatistic() {
        Property property = new Property();
        if (isAPPCoverGuideSource()) {
            property.putString("key1", (source % SOURCE_APP_COVER_PUSH_GUILD) + "");
            CoreFactory.getCore(IHiidoStatisticCore.class)
                    .sendEventStatistic("50035", "0003", property);
        } else {
            property.putString("key1", source + "");
            CoreFactory.getCore(IHiidoStatisticCore.class)
                    .sendEventStatistic("51204", "0003", property);
        }
    }



    /**=========================统计相关-end====================================**/
    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created on first bind and reused afterwards; its bindEvent ignores repeat
        // calls while it is already bound.
        if (mEventBinder == null) {
            mEventBinder = new OpenPushPermissionPopupDialog$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinding is skipped if onEventBind never created a binder.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
