/*
 * Shows a popup dialog fragment asking the user to turn on push notifications. onCreateDialog
 * strips the title and background, and onCreateView inflates the layout and wires the two buttons.
 * onViewCreated loads an SVGA animation off the main thread and reports the show statistic, and
 * onStart sizes the window. The open button sends the user to a vendor notification-settings
 * screen, chosen from the manufacturer and the ROM version read from build.prop or
 * SystemProperties, and falls back to the general settings page. The dialog registers with
 * ICoreManagerBase in onCreate and unregisters in onDestroy, and its generated event binder
 * dismisses it on kick-off.
 */
package com.garvato.core.subscribe;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.BaseAPPPackageUtil;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IUserClient_onRequestDetailUserInfo_EventArgs;
import com.yy.mobile.ui.basicchanneltemplate.component.BasePopupComponent;
import com.yy.mobile.ui.utils.MiscUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.baseapi.R;
import com.garvato.core.CoreFactory;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.statistic.IHiidoStatisticCore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * description: 开启推送弹窗
 */

public class OpenPushPermissionPopupDialogV2 extends BasePopupComponent implements EventCompat{
    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_NIKE_NAME = "extra_nikename";
    public static final String EXTRA_UID = "extra_uid";

    private View mRootView = null;
    private SVGAImageView svgaImageView;

    public final static String TAG = "OpenPushPermissionPopupDialog";
    /**
     * Subscription to the animation load started in onViewCreated. It is disposed in onDestroy so
     * the success callback can't touch the image view after destruction.
     */
    private Disposable mAnimDisposable;

    //用来打点的
    public int source = -1;

    public static OpenPushPermissionPopupDialogV2 newInstance(String title) {
        OpenPushPermissionPopupDialogV2 fragment = new OpenPushPermissionPopupDialogV2();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OpenPushPermissionPopupDialogV2 newInstance(String nikeName, long uid) {
        OpenPushPermissionPopupDialogV2 fragment = new OpenPushPermissionPopupDialogV2();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_NIKE_NAME, nikeName);
        bundle.putLong(EXTRA_UID, uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Adds the fragment only when none is registered under the tag, so repeated calls with the
        // same tag don't stack dialogs. commitAllowingStateLoss lets the add go through after the
        // host has saved its state. Any exception is logged and the dialog is simply not shown.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                FragmentTransaction transaction =  manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            } catch (IllegalStateException ex) {
                MLog.error(TAG, "checkFragmentManager IllegalStateException " + ex);
            } catch (Exception ex) {
                MLog.error(TAG, "checkFragmentManager Exception " + ex);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
        ICoreManagerBase.addClient(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in mRootView and returned again if the view is recreated.
        // Listeners are set on each call, replacing earlier ones.
        if (mRootView == null) {
            mRootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_open_push_tip_dialog_v2, container, false);
        }
        mRootView.findViewById(R.id.tv_open_push_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Manufacturer strings are compared exactly, so only "OPPO" and "vivo" in that
                // case get the vendor screens; every other device opens the general settings page.
                // The dialog hides after the launch attempt, and the click is reported with source
                // as key1.
                if ("OPPO".equals(Build.MANUFACTURER)) {
                    startColorOSNotificationManager();
                } else if ("vivo".equals(Build.MANUFACTURER)) {
                    startFuntouchOSNotificationManager();
                } else {
                    startSettingPage();
                }
                OpenPushPermissionPopupDialogV2.this.hide();

                //打点
                Property p = new Property();
                p.putString("key1", String.valueOf(source));
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(SubscribedNotifyOpenPushPermissionManager.EVENT_ID_OPEN_PUSH_POPUPDIALOG, SubscribedNotifyOpenPushPermissionManager.EVENT_LABEL_CLICK_OPEN_PUSH, p);
            }
        });
        mRootView.findViewById(R.id.tv_cancel_open_push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel hides the dialog and reports the cancel label with the same key1 as the
                // other events.
                OpenPushPermissionPopupDialogV2.this.hide();
                //打点
                Property p = new Property();
                p.putString("key1", String.valueOf(source));
                CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(SubscribedNotifyOpenPushPermissionManager.EVENT_ID_OPEN_PUSH_POPUPDIALOG, SubscribedNotifyOpenPushPermissionManager.EVENT_LABEL_CLICK_CANCEL, p);
            }
        });
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        svgaImageView = view.findViewById(R.id.iv_push_tip);
        // The SVGA file is parsed on an io thread and shown on the main thread. On failure only an
        // error is logged, and the image view stays empty.
        mAnimDisposable = MiscUtils.parseSvga(getContext(), "push_guide.svga")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SVGAVideoEntity>() {
                    @Override
                    public void accept(SVGAVideoEntity svgaVideoEntity) throws Exception {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaImageView.setImageDrawable(drawable);
                        svgaImageView.startAnimation();
                        MLog.debug(TAG, "加载动画成功");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MLog.error(TAG, "加载动画出错");
                    }
                });

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        //打点
        Property p = new Property();
        // The show event reads source at this point, so a caller must set it before the view is
        // created; otherwise the default -1 is sent.
        p.putString("key1", String.valueOf(source));
        CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(SubscribedNotifyOpenPushPermissionManager.EVENT_ID_OPEN_PUSH_POPUPDIALOG, SubscribedNotifyOpenPushPermissionManager.EVENT_LABEL_SHOW_OPEN_PUSH_POPUPDIALOG, p);

        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        // Width comes from the system display metrics, so it is the full screen width. For
        // example, a 1080 px wide screen gives (int)(1080 × 0.80555556) = 870 px, with the height
        // wrapping the content.
        int w = Resources.getSystem().getDisplayMetrics().widthPixels;
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout((int) (w * 0.80555556f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestWindowFeature has to run before the dialog's content is set, which is why it is
        // called right after creation. The transparent background lets the layout's own shape
        // show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        return dialog;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Turning to portrait while the dialog is visible dismisses it; landscape changes leave it
        // alone.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (isVisible()) {
                onHidePersonalPageTabFragment();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        }
    }

    public void onHidePersonalPageTabFragment() {
        // dismissAllowingStateLoss avoids an IllegalStateException when dismissing after the
        // host's state was saved.
        dismissAllowingStateLoss();
    }

    @BusEvent
    public void onKickOff(IAuthClient_onKickOff_EventArgs Args) {
        onHidePersonalPageTabFragment();
    }

    @Override
    public void onDestroy() {
        // Unregisters from ICoreManagerBase, matching the addClient in onCreate, and stops the
        // animation load before the base class tears down.
        ICoreManagerBase.removeClient(this);
        if (mAnimDisposable != null) {
            mAnimDisposable.dispose();
        }
        super.onDestroy();
    }

    @BusEvent
    public void onRequestDetailUserInfo(IUserClient_onRequestDetailUserInfo_EventArgs args) {
    }

    private void startColorOSNotificationManager() {
        // The version comes back lower-cased, so a ROM reporting "V3.0" matches "v3.0" here. An
        // empty or unknown version, or a launch that throws because the activity doesn't exist,
        // falls back to the general settings page.
        String versionName = getColorOSVersion();
        if (TextUtils.isEmpty(versionName)) {
            startSettingPage();
            return;
        }

        String action = "";
        String pm = "";
        if ("v2.1".equals(versionName)) {
            pm = "com.oppo.notification.center";
            action = "com.oppo.notification.center.AppDetailActivity";
        } else if ("v3.0".equals(versionName) || "v3.0.0".equals(versionName)) {
            pm = "com.coloros.notificationmanager";
            action = "com.coloros.notificationmanager.AppDetailPreferenceActivity";
        } else {
            startSettingPage();
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pm, action));
        intent.putExtra("pkg_name", "com.duowan.mobile");
        intent.putExtra("app_name", BaseAPPPackageUtil.getAppName(getContext()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            startSettingPage();
        }
    }

    private void startFuntouchOSNotificationManager() {
        String versionName = getFuntouchOSVersion();
        if (TextUtils.isEmpty(versionName)) {
            startSettingPage();
            return;
        }
        String action = "";
        String pm = "";
        // Both supported versions target activities inside the systemui package under different
        // class names. No extras are passed, unlike the OPPO path.
        if ("2.5".equals(versionName)) {
            pm = "com.android.systemui";
            action = "com.android.systemui.vivo.common.notification.StatusbarSettingActivity";
        } else if ("3.1".equals(versionName)) {
            pm = "com.android.systemui";
            action = "com.vivo.systemui.statusbar.notification.settings.StatusbarSettingActivity";
        } else {
            startSettingPage();
            return;
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pm, action));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (Exception e) {
            startSettingPage();
        }
    }

    /**
     * 获取ColorOSVersion版本名称
     */
    private String getColorOSVersion() {
        return getBuildPropFileProperty("ro.build.version.opporom");
    }

    /**
     * 获取FuntouchOSVerion版本名称
     */
    private String getFuntouchOSVersion() {
        return getBuildPropFileProperty("ro.vivo.os.version");
    }

    private String getBuildPropFileProperty(String property) {
        FileInputStream fis = null;
        String propValue = null;
        try {
            // Reads build.prop under the system root directory first. A failure opening or
            // parsing it leaves the properties without the key, so the reflective lookup is still
            // tried. null is returned when neither gives a value, which callers treat as unknown.
            Properties props = new Properties();
            try {
                File fileprop = new File(Environment.getRootDirectory(), "build.prop");
                fis = new FileInputStream(fileprop);
                props.load(fis);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the SystemProperties class or its get method can't be found, the exception skips
            // getLowerCaseName entirely, so null is returned even when build.prop held the key.
            Class<?> clzSystemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = clzSystemProperties.getDeclaredMethod("get", new Class<?>[]{String.class});
            propValue = getLowerCaseName(props, getMethod, property);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here whether loading succeeded or not.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return propValue;
    }

    private static String getLowerCaseName(Properties p, java.lang.reflect.Method get, String key) {
        // A value from build.prop wins; only when it lacks the key is SystemProperties.get
        // invoked, with a null receiver because the method is static. A failed invoke is logged
        // and leaves null, which is returned as is; otherwise the result is lower-cased.
        String name = p.getProperty(key);
        if (name == null) {
            try {
                name = (String) get.invoke(null, key);
            } catch (Exception e) {
                MLog.error(TAG, "getLowerCaseName: ", e);
            }
        }
        if (name != null) name = name.toLowerCase();
        return name;
    }

    private void startSettingPage() {
        // Opens the general system settings screen, not this app's notification page. It is the
        // fallback for every unmatched vendor or version and for failed vendor launches.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        getContext().startActivity(intent);
    }

    /**
     * Sniper management event implement object
     */
    private EventBinder mEventBinder;

    @Override
    public void onEventBind() {
        super.onEventBind();
        // The binder is created once and reused; bindEvent itself ignores repeated binds until
        // unbound.
        if (mEventBinder == null) {
            mEventBinder = new OpenPushPermissionPopupDialogV2$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        // Unbinding is skipped when no bind ever created the binder.
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
