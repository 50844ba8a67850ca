/*
 * Checks that the web popup builder packs its settings into a WebViewPopupParam and shows the
 * popup through the popup core. Also checks that the pure web view builder yields a configured
 * WebView. The core's wrapper exposes both the param and the popup fragment, so one param object
 * can be followed from the builder to the fragment arguments and the web view.
 */
package com.garvato.core.webview.popup;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvato.core.ICoreManagerBase;
import com.yy.host.StandInWebFragment;
import com.yy.host.WebViewPopupCoreStandIn;
import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.ui.webview.purewebview.IPureWebview;
import com.yy.mobile.ui.webview.purewebview.PureWebviewUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J32: web popups through the host's popup core and pure web views through its factory. */
@RunWith(RobolectricTestRunner.class)
public class WebPopupTest {

    @Test
    public void builderShowsThePopupThroughTheCoreAndReportsShowAndDismiss() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        // Records the listener callbacks in order, proving that show fires once on display and
        // dismiss once on close.
        IWebViewPopupDismissListener listener = new IWebViewPopupDismissListener() {
            @Override
            public void onWebComponentShow(PopupComponent popup) {
                calls.add("show");
            }

            @Override
            public void onDismiss(PopupComponent popup) {
                calls.add("dismiss");
            }
        };
        // The portrait size of 300 by 200 is taken as dp, and the slide-from-bottom animation
        // becomes the DialogAnimation style resource, as the checks below confirm.
        IWebViewPopupWrapperInterface shown = new WebViewPopupBuilder()
                .setUrl("https://act.example.com/lottery")
                .setCancelable(false)
                .setPortraitDpSize(300, 200)
                .setPortraitAnimation(WebViewPopupParam.AnimationType.SLIDE_FROMBOTTOM)
                .setCloseBtn(true, 7, 0.1, 0.8)
                .setDismissListener(listener)
                .show(activity);
        // Drains the main looper so the fragment transaction commits and the dialog and its web
        // child exist.
        shadowOf(getMainLooper()).idle();

        WebViewPopupCoreStandIn.Wrapper wrapper = (WebViewPopupCoreStandIn.Wrapper) shown;
        WebViewPopupParam param = wrapper.param;
        assertEquals("https://act.example.com/lottery", param.getUrl());
        assertEquals(Boolean.FALSE, param.getCancelable());
        assertEquals(300, param.getPortrait().getWidth());
        assertEquals(WebViewPopupParam.WebViewPopupPosParam.SizeType.DP, param.getPortrait().getSizeType());
        assertEquals(Integer.valueOf(com.yy.mobile.channelapi.R.style.DialogAnimation), param.getPortrait().getAnimationResId());
        assertTrue(param.getCloseBtnParam().isShow());
        assertEquals(Integer.valueOf(7), param.getCloseBtnParam().getCloseIconResId());

        PopupComponent popup = wrapper.popup;
        assertTrue(popup.isAdded());
        assertTrue(popup.getDialog().isShowing());
        // The very same param instance, not a copy, sits in the popup's arguments under KEY_PARAM.
        assertSame(param, popup.requireArguments().getSerializable(WebViewPopupCoreStandIn.KEY_PARAM));
        // The first child fragment is the web fragment whose web view loaded the URL.
        Fragment web = popup.getChildFragmentManager().getFragments().get(0);
        WebView webView = ((StandInWebFragment) web).getWebView();
        assertEquals("https://act.example.com/lottery", shadowOf(webView).getLastLoadedUrl());
        assertEquals(List.of("show"), calls);

        // Closing by activity through the core removes the popup once the looper runs, and it
        // fires onDismiss.
        ICoreManagerBase.getCore(IWebViewPopupCore.class).closeWebViewPopupComponent(activity);
        shadowOf(getMainLooper()).idle();
        assertFalse(popup.isAdded());
        assertEquals(List.of("show", "dismiss"), calls);
    }

    @Test
    public void pureWebviewBuilderReachesTheCore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IPureWebview pure = new PureWebviewUtil.Builder(activity)
                .setUrl("https://act.example.com/banner")
                .setBackgroudTrans(true)
                .setInvisible(true)
                .create();
        // The built IPureWebview is itself a WebView, so the cast holds. setInvisible maps to
        // View.INVISIBLE, and JavaScript is switched on.
        WebView webView = (WebView) pure;
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertEquals("https://act.example.com/banner", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }
}
