package com.yy.mobile.ui.interact;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garvato.core.CoreFactory;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.garvato.core.wspx.NewFreeDataServiceMgr;
import com.yy.mobile.ui.profile.wspx.FreeDataMgr;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J41: plug-in checks and the free-data page. */
@RunWith(RobolectricTestRunner.class)
public class PluginChecksTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void release() {
        NewFreeDataServiceMgr.setSubscription(false);
    }

    private Intent openedPage() {
        shadowOf(getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent;
    }

    @Test
    public void freeDataOpensTheOrderOrTheQueryPageWithTheDeviceId() {
        String hdid = CoreFactory.getCore(IHiidoStatisticCore.class).getHdid();
        FreeDataMgr.INSTANCE.toFreeDataView(activity);
        assertEquals("https://oms.flow.wostore.cn/web/32146/new/order_quarter.html?hdid=" + hdid,
                openedPage().getDataString());

        NewFreeDataServiceMgr.setSubscription(true);
        FreeDataMgr.INSTANCE.toFreeDataView(activity);
        Intent query = openedPage();
        assertEquals("/web/32146/new/flowquery.html", query.getData().getPath());
        assertEquals(hdid, query.getData().getQueryParameter("hdid"));
    }
}
