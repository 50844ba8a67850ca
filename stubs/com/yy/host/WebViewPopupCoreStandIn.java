// Host stand-in (the host hands this core in): shows a web popup (a PopupComponent holding the host's
// web fragment for the param's url) on the activity, and reports show and dismiss to the listener.
package com.yy.host;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.garvato.core.webview.popup.IWebViewPopupCore;
import com.garvato.core.webview.popup.IWebViewPopupDismissListener;
import com.garvato.core.webview.popup.IWebViewPopupWrapperInterface;
import com.garvato.core.webview.popup.WebViewPopupParam;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewEventListener;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

import java.util.Map;
import java.util.WeakHashMap;

public class WebViewPopupCoreStandIn implements IWebViewPopupCore {

    /** Every popup gets its param in its arguments under this key. */
    public static final String KEY_PARAM = "webViewPopupParam";

    private final Map<Activity, PopupComponent> mShowing = new WeakHashMap<>();

    /** The handle handed back: the popup shown and the param it was shown with. */
    public static class Wrapper implements IWebViewPopupWrapperInterface {
        public final PopupComponent popup;
        public final WebViewPopupParam param;

        Wrapper(PopupComponent popup, WebViewPopupParam param) {
            this.popup = popup;
            this.param = param;
        }
    }

    /** The default popup: the host's web fragment for the param's url. */
    public static class WebPopup extends PopupComponent {
        IWebViewEventListener listener;

        private WebViewPopupParam param() {
            return (WebViewPopupParam) requireArguments().getSerializable(KEY_PARAM);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = super.onCreateDialog(savedInstanceState);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WebViewPopupParam param = param();
            dialog.setCanceledOnTouchOutside(!Boolean.FALSE.equals(param.getCancelable()));
            setCancelable(!Boolean.FALSE.equals(param.getCancelable()));
            if (param.getDimAlpha() != null) {
                dialog.getWindow().setDimAmount(param.getDimAlpha());
            }
            return dialog;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout layout = new FrameLayout(inflater.getContext());
            layout.setId(View.generateViewId());
            WebViewFragmentApi api = CoreApiManager.getInstance().getApi(WebViewFragmentApi.class);
            getChildFragmentManager().beginTransaction()
                    .add(layout.getId(), api.createWebViewFragment(param().getUrl(), true, listener, false))
                    .commitAllowingStateLoss();
            return layout;
        }
    }

    @Override
    public IWebViewPopupWrapperInterface showWebViewPopupComponent(Activity activity, WebViewPopupParam webViewPopupParam) {
        return show(activity, null, webViewPopupParam, null, null);
    }

    @Override
    public IWebViewPopupWrapperInterface showWebViewPopupComponent(Activity activity, WebViewPopupParam webViewPopupParam,
                                                                  IWebViewPopupDismissListener dismissListener,
                                                                  IWebViewEventListener iWebViewEventListener) {
        return show(activity, null, webViewPopupParam, dismissListener, iWebViewEventListener);
    }

    @Override
    public IWebViewPopupWrapperInterface showWebViewPopupComponent(Activity activity, WebViewPopupParam webViewPopupParam,
                                                                  IWebViewPopupDismissListener dismissListener) {
        return show(activity, null, webViewPopupParam, dismissListener, null);
    }

    @Override
    public IWebViewPopupWrapperInterface showWebViewPopupComponent(Activity activity, Class<? extends PopupComponent> cls,
                                                                  WebViewPopupParam webViewPopupParam,
                                                                  IWebViewPopupDismissListener dismissListener) {
        return show(activity, cls, webViewPopupParam, dismissListener, null);
    }

    @Override
    public void closeWebViewPopupComponent(FragmentActivity activity) {
        PopupComponent popup = mShowing.remove(activity);
        if (popup != null) {
            popup.dismissAllowingStateLoss();
        }
    }

    private IWebViewPopupWrapperInterface show(final Activity activity, Class<? extends PopupComponent> cls,
                                               WebViewPopupParam param, final IWebViewPopupDismissListener dismissListener,
                                               IWebViewEventListener eventListener) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return null;
        }
        final PopupComponent popup;
        if (cls == null) {
            WebPopup webPopup = new WebPopup();
            webPopup.listener = eventListener;
            popup = webPopup;
        } else {
            try {
                popup = cls.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        Bundle args = new Bundle();
        args.putSerializable(KEY_PARAM, param);
        popup.setArguments(args);
        final boolean[] shown = {false};
        popup.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_START && !shown[0]) {
                shown[0] = true;
                if (dismissListener != null) {
                    dismissListener.onWebComponentShow(popup);
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                mShowing.values().remove(popup);
                if (dismissListener != null) {
                    dismissListener.onDismiss(popup);
                }
            }
        });
        closeWebViewPopupComponent((FragmentActivity) activity);
        mShowing.put(activity, popup);
        popup.showNow(((FragmentActivity) activity).getSupportFragmentManager(), "WebViewPopup");
        return new Wrapper(popup, param);
    }
}
