/*
 * Shows a web page inside a popup dialog. The chained setters only store values; onCreateDialog
 * reads the gravity, size, outside-touch and gray-background settings, and onCreateView reads the
 * url and transparency, so the setters must be called before the dialog is created. onCreateView
 * puts a web fragment into the layout through the child fragment manager and gives it a JS
 * listener. The dialog closes when a page calls the bridge with method "ui" and callback id
 * "dismissHWWebDialog", or when a close-task-web-dialog bus event arrives after onEventBind has
 * registered the generated binder.
 */
package com.garvato.core.paosao;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.events.IWebViewClient_onCloseTaskWebDialog_EventArgs;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventExtListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;
import com.garvato.baseapi.R;

/**
 * WebView组件
 */
public class WHWebPopupComponent extends PopupComponent implements EventCompat {

    /**
     * Used when a new web fragment is created in onCreateView; a fragment restored by the child
     * fragment manager keeps the page it already had.
     */
    public WHWebPopupComponent setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * A value of 0 becomes MATCH_PARENT in onCreateDialog; any other value is passed unchanged to
     * Window.setLayout.
     */
    public WHWebPopupComponent setWidth(int width) {
        this.width = width;
        return this;
    }

    /**
     * A value of 0 becomes WRAP_CONTENT in onCreateDialog, so the window fits the web content.
     */
    public WHWebPopupComponent setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * A value of 0 (the default) makes onCreateDialog use bottom, centered horizontally.
     */
    public WHWebPopupComponent setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Used only by the public getOrCreatWebViewFragment(String); if nothing is set there, it fills
     * this field with a listener that does nothing.
     */
    public WHWebPopupComponent setWebViewEventListener(IWebViewEventListener webViewEventListener) {
        this.webViewEventListener = webViewEventListener;
        return this;
    }

    /**
     * When true, onCreateView sets the web container's background to transparent; when false, the
     * layout's own background stays.
     */
    public WHWebPopupComponent setBackgroundTransparent(boolean isTransparent) {
        this.isTransparent = isTransparent;
        return this;
    }

    /**
     * 设置是否需要灰色背景
     */
    public WHWebPopupComponent setBackgroundGray(boolean b) {
        backgroundGray = b;
        return this;
    }


    /**
     * Read in onCreateDialog, and it overrides the fixed true that is set there first.
     */
    public WHWebPopupComponent setCanceledOnTouchOutside(boolean canceled) {
        isEnableCloseOutside = canceled;
        return this;
    }

    private boolean backgroundGray = true; //是否需要灰色背景
    private boolean isEnableCloseOutside = true;//是否点击外部关闭
    private String url;//html/htm的url

    /**
     * onCreateDialog overwrites a 0 with MATCH_PARENT and stores it in this field, so a later
     * dialog creation sees the stored value, not 0.
     */
    private int width; //此view的宽度，如0--充满全屏幕。
    private int height;//高度,如0--包裹内容

    private int gravity;
    private boolean isTransparent = true;
    private IWebViewEventListener webViewEventListener;


    private static final String TAG = "WHWebPopupComponent";

    /**
     * The theme is passed as a raw resource id, not an R constant, and style 0 is the normal
     * DialogFragment style.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, 16973834);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Settings are applied to the window in order. The later
        // setCanceledOnTouchOutside(isEnableCloseOutside) decides the final behavior, and
        // setLayout comes after the 0 values have been replaced.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setWindowAnimations(R.style.DialogAnimation);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(gravity != 0 ? gravity : Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);

        dialog.setCanceledOnTouchOutside(isEnableCloseOutside);
        // Example: width 0 and height 600 give setLayout(MATCH_PARENT, 600), a full-width window
        // 600 pixels tall.
        if (width == 0) {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (height == 0) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        dialog.getWindow().setLayout(width, height);
        // Dimming works only with both steps: dimAmount 0.5 sets how dark the content behind
        // becomes, and FLAG_DIM_BEHIND turns dimming on.
        if (backgroundGray) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.5f;
            dialog.getWindow().setAttributes(lp);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.layout_wh_pop_popcomponnent, container, false);
        RelativeLayout web  = layout.findViewById(R.id.webview_layout);
        if (isTransparent) {
            web.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }


        // A web fragment restored by the child fragment manager is reused; otherwise a new one is
        // requested. The JS listener below reaches it only if the fragment implements
        // IWebViewFragmentInterface.
        BaseLinkFragment mWVFragment;
        Fragment restored = getChildFragmentManager().findFragmentById(R.id.webview_layout);
        if (restored instanceof BaseLinkFragment) {
            mWVFragment = (BaseLinkFragment) restored;
            if (restored instanceof IWebViewFragmentInterface) {
                ((IWebViewFragmentInterface) restored).setEnablePullRefresh(false);
                ((IWebViewFragmentInterface) restored).setWebViewEventLister(createWebEventListener());
            }
        } else {
            mWVFragment = getOrCreatWebViewFragment(url, createWebEventListener());
        }

        // A detached fragment is attached again, and a fragment not yet added goes into
        // webview_layout. A fragment that is already added and attached gets no commit.
        // commitAllowingStateLoss avoids the IllegalStateException that commit throws after the
        // host's state has been saved.
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (mWVFragment.isDetached()) {
            ft.attach(mWVFragment);
            ft.commitAllowingStateLoss();
        } else if (!mWVFragment.isAdded()) {
            ft.add(R.id.webview_layout, mWVFragment);
            ft.commitAllowingStateLoss();
        }
        return layout;
    }

    /**
     * Every page callback is empty or only logs, except invokeFromWebPage, which is the JS bridge
     * entry point this popup uses to close itself.
     */
    private IWebViewEventExtListener createWebEventListener() {
        return new IWebViewEventExtListener() {
            @Override
            public void shouldOverrideUrlLoading(WebView webView, String url) {

            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                MLog.info(TAG, "onPageFinished " + s);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                MLog.error(TAG, "onReceivedError " + i + ",d=" + s + ",fu=" + s1);

            }

            @Override
            public void onViewCreated(View view) {

            }

            @Override
            public void onActWebData(String s) {

            }

            @Override
            public void handleBackAction() {

            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {

            }

            @Override
            public void changeHeight(int i) {

            }

            // Only method "ui" is handled; every other method gets an empty string back.
            @Override
            public String invokeFromWebPage(String method, String callbackid, String param, IApiModule.IJSCallback
                    jsCallback, Context context) {
                MLog.info(TAG, method + "," + callbackid + "," + param);
                if (method.equals("ui")) {
                    return handleUIInvoke(method, callbackid, param, jsCallback);
                }
                return "";
            }

            // The callback id is used as the command name. Only "dismissHWWebDialog" does
            // anything: it returns the JSON of an empty ResultData right away and posts the
            // dismissal to the main thread, so the page gets its answer before the dialog closes.
            // Any throwable is logged and gives "".
            private String handleUIInvoke(String method, String callbackid, String param, IApiModule
                    .IJSCallback jsCallback) {
                try {
                    if (callbackid.equals("dismissHWWebDialog")) {
                        ResultData resultData = new ResultData();
                        YYTaskExecutor.postToMainThread(new Runnable() {
                            @Override
                            public void run() {
                               dismissAllowingStateLoss();
                            }
                        });

                        return JsonParser.toJson(resultData);
                    }
                } catch (Throwable th) {
                    MLog.error(TAG, "invokeFromWebPage " + th + ",m=" + callbackid);
                    return "";
                }
                return "";
            }

            @Override
            public android.view.animation.Animation createAnim(int transit, boolean enter, int nextAnim) {
                return null;
            }
        };
    }

    /**
     * Creates a listener that does nothing if none was set, then asks the WebViewFragmentApi for a
     * new fragment each time; nothing is cached, despite the name.
     */
    public BaseLinkFragment getOrCreatWebViewFragment(String url) {
        if (webViewEventListener == null) {
            webViewEventListener = new WebViewEventListener();
        }
        BaseLinkFragment wvFragment = CoreApiManager.getInstance().getApi(WebViewFragmentApi.class)
                .createWebViewFragment(url, true, webViewEventListener, false);
        return wvFragment;
    }


    /**
     * Called by onCreateView. The fragment receives pull-to-refresh off and the JS listener only
     * when it implements IWebViewFragmentInterface.
     */
    private BaseLinkFragment getOrCreatWebViewFragment(String url, IWebViewEventExtListener iWebViewEventListener) {
        BaseLinkFragment wvFragment = CoreApiManager.getInstance().getApi(WebViewFragmentApi.class)
                .createWebViewFragment(url, true, webViewEventListener, false);

        if (wvFragment instanceof IWebViewFragmentInterface) {
            ((IWebViewFragmentInterface) wvFragment).setEnablePullRefresh(false);
            ((IWebViewFragmentInterface) wvFragment).setWebViewEventLister(iWebViewEventListener);

        }
        return wvFragment;
    }


    /**
     * Every callback does nothing, and createAnim returns null; used as the default listener when
     * none is set.
     */
    public class WebViewEventListener implements IWebViewEventListener {
        @Override
        public void shouldOverrideUrlLoading(WebView webView, String s) {

        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }

        @Override
        public void onPageFinished(WebView webView, String s) {

        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {

        }

        @Override
        public void onViewCreated(View view) {

        }

        @Override
        public void onActWebData(String s) {

        }

        @Override
        public void handleBackAction() {

        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {

        }

        @Override
        public void changeHeight(int i) {

        }

        @Override
        public android.view.animation.Animation createAnim(int transit, boolean enter, int nextAnim) {
            return null;
        }
    }

    /**
     * Created once and then reused. The binder's bindEvent registers the bus subscription only on
     * its first call, because of its compareAndSet on invoke.
     */
    private EventBinder mEventBinder;

    //收到关闭事件时关闭对话框
    @BusEvent
    public void onCloseTaskWebDialog(IWebViewClient_onCloseTaskWebDialog_EventArgs busEventArgs) {
        dismissAllowingStateLoss();
    }

    @Override
    public void onEventBind() {
        // The super call runs before binding, as it does in onEventUnBind before unbinding.
        super.onEventBind();
        if (mEventBinder == null) {
            mEventBinder = new WHWebPopupComponent$$EventBinder();
        }
        mEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (mEventBinder != null) {
            mEventBinder.unBindEvent();
        }
    }
}
