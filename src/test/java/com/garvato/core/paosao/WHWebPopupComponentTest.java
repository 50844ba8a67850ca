/*
 * Checks that the web popup component loads its URL into the host's web fragment with
 * pull-to-refresh off, and that it closes either through the page's bridge call or through a
 * posted close-task event. The show helper adds the popup and then drains the main looper, so the
 * fragment transactions have run before any assertion.
 */
package com.garvato.core.paosao;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.garvato.baseapi.R;
import com.yy.host.StandInWebFragment;
import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.main.events.IWebViewClient_onCloseTaskWebDialog_EventArgs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J32: the web popup holds the host's web fragment; the page's JS call or the close event dismisses it. */
@RunWith(RobolectricTestRunner.class)
public class WHWebPopupComponentTest {

    /**
     * Uses the URL as the fragment tag. Idling the main looper afterwards lets the committed
     * transaction attach the dialog and its child web fragment.
     */
    private static WHWebPopupComponent show(FragmentActivity activity, String url) {
        WHWebPopupComponent popup = new WHWebPopupComponent().setUrl(url).setHeight(600);
        popup.show(activity.getSupportFragmentManager(), url);
        shadowOf(getMainLooper()).idle();
        return popup;
    }

    @Test
    public void jsDismissAndCloseEventDismissThePopup() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WHWebPopupComponent popup = show(activity, "https://act.example.com/task");
        assertTrue(popup.getDialog().isShowing());
        StandInWebFragment web = (StandInWebFragment) popup.getChildFragmentManager().findFragmentById(R.id.webview_layout);
        assertEquals("https://act.example.com/task", shadowOf(web.getWebView()).getLastLoadedUrl());
        assertFalse(web.isPullRefreshEnabled());

        StandInWebFragment.Bridge bridge = (StandInWebFragment.Bridge)
                shadowOf(web.getWebView()).getJavascriptInterface(StandInWebFragment.JS_BRIDGE);
        // Only the ui module's dismissHWWebDialog acts. The same method under the data module, and
        // another ui method, both answer an empty string and leave the popup added.
        assertEquals("", bridge.invoke("data", "dismissHWWebDialog", "{}", "cb1"));
        assertEquals("", bridge.invoke("ui", "openWindow", "{}", "cb2"));
        shadowOf(getMainLooper()).idle();
        assertTrue(popup.isAdded());
        // The matching call answers "{}" and dismisses the popup once the looper runs.
        assertEquals("{}", bridge.invoke("ui", "dismissHWWebDialog", "{}", "cb3"));
        shadowOf(getMainLooper()).idle();
        assertFalse(popup.isAdded());

        WHWebPopupComponent task = show(activity, "https://act.example.com/task2");
        // A second popup is closed by the close-task event on the RxBus instead of by a JS call.
        RxBus.getDefault().post(new IWebViewClient_onCloseTaskWebDialog_EventArgs());
        shadowOf(getMainLooper()).idle();
        assertFalse(task.isAdded());
        // unbound once gone: a later close event reaches no popup
        RxBus.getDefault().post(new IWebViewClient_onCloseTaskWebDialog_EventArgs());
        shadowOf(getMainLooper()).idle();
    }
}
