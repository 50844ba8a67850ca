/*
 * Tests two checks against a Robolectric activity: how InteractAppPresenterImpl opens the voice
 * room depending on whether plug-in "120" is missing, installed or already active, and which web
 * page FreeDataMgr opens depending on the subscription flag. Each test reads the dialogs, toasts
 * and started intents from the shared activity's shadow. The static subscription flag is reset
 * after every test.
 */
package com.yy.mobile.ui.interact;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garvato.baseapi.R;

import com.garvato.core.CoreFactory;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.garvato.core.wspx.NewFreeDataServiceMgr;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.ui.profile.wspx.FreeDataMgr;
import com.yy.mobile.util.LooperWait;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** J41: plug-in checks and the free-data page. */
@RunWith(RobolectricTestRunner.class)
public class PluginChecksTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh activity and its
     * own queue of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void release() {
        // The subscription flag is static, so a test that sets it to true would otherwise leave
        // later tests on the query page.
        NewFreeDataServiceMgr.setSubscription(false);
    }

    /**
     * This is the activity the route points to; the test checks that its class name is the
     * component of the started intent.
     */
    public static class VoiceRoomScreen extends Activity {
    }

    @Test
    public void voiceRoomNeedsItsPluginActiveFirst() {
        // The route for "/VoiceRoom/Main" is registered here, so navigation after a successful
        // check resolves to VoiceRoomScreen.
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/VoiceRoom/Main",
                RouteMeta.build(RouteType.ACTIVITY, VoiceRoomScreen.class, "/VoiceRoom/Main", "VoiceRoom", -1, Integer.MIN_VALUE)));
        String url = "yymobile://app/VoiceRoom/Main";
        InteractAppPresenterImpl presenter = new InteractAppPresenterImpl(activity);

        // the host does not hold the plug-in: progress, then the failure toast
        presenter.checkVoiceRoomPlugin(url);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals(activity.getString(R.string.str_loading_data), ((TextView) progress.findViewById(R.id.tv_tip)).getText().toString());
        // The failure toast is only checked once the progress dialog has been dismissed, because
        // the check finishes after it closes.
        LooperWait.until(() -> !progress.isShowing());
        assertEquals(activity.getString(R.string.discovery_voice_room_loading_failed), ShadowToast.getTextOfLatestToast());
        // A failed check must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // it does: activated behind the progress, then the room opens
        CustomPluginManager.INSTANCE.installPlugin("120");
        presenter.checkVoiceRoomPlugin(url);
        Dialog activating = ShadowDialog.getLatestDialog();
        // The room activity has already started while the activation dialog may still be showing,
        // so the test waits for that dialog to close afterwards.
        assertEquals(VoiceRoomScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        LooperWait.until(() -> !activating.isShowing());

        // active now: straight in
        presenter.checkVoiceRoomPlugin(url);
        // Once the plug-in is active, no new dialog appears: the latest dialog is still the one
        // from the activation step.
        assertSame(activating, ShadowDialog.getLatestDialog());
        assertEquals(VoiceRoomScreen.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activating.isShowing());
    }

    private Intent openedPage() {
        // Navigation is posted, so the main looper is idled before the started intent is read; the
        // intent must be an ACTION_VIEW.
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void freeDataOpensTheOrderOrTheQueryPageWithTheDeviceId() {
        // Both pages must carry this device id as the "hdid" query parameter.
        String hdid = CoreFactory.getCore(IHiidoStatisticCore.class).getHdid();
        FreeDataMgr.INSTANCE.toFreeDataView(activity);
        assertEquals("https://oms.flow.wostore.cn/web/32146/new/order_quarter.html?hdid=" + hdid,
                openedPage().getDataString());

        NewFreeDataServiceMgr.setSubscription(true);
        FreeDataMgr.INSTANCE.toFreeDataView(activity);
        Intent query = openedPage();
        // With a subscription the query page opens; its path and its parameter are checked
        // separately instead of comparing the whole url.
        assertEquals("/web/32146/new/flowquery.html", query.getData().getPath());
        assertEquals(hdid, query.getData().getQueryParameter("hdid"));
    }
}
