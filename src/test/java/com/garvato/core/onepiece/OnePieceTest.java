package com.garvato.core.onepiece;

import static org.junit.Assert.assertEquals;

import com.garvato.core.BaseEnv;
import com.garvato.core.ICoreManagerBase;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.yy.host.HiidoStatisticCoreStandIn;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.util.pref.CommonPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J36: the one-piece hooks. */
@RunWith(RobolectricTestRunner.class)
public class OnePieceTest {

    @Test
    public void clicksReachTheStatisticsCore() {
        HiidoStatisticCoreStandIn stats = (HiidoStatisticCoreStandIn) ICoreManagerBase.getCore(IHiidoStatisticCore.class);
        // Only the events added after this count are compared, so events recorded earlier by other
        // code don't matter.
        int before = stats.events.size();
        OnepieceHiidoConst.onOnepieceAnchorWorksClick();
        OnepieceHiidoConst.onOnepieceAnchorInfoPicClick();
        assertEquals(List.of("53401/0032", "53401/0037"), stats.events.subList(before, stats.events.size()));
    }

    @Test
    public void orderStatusUrlFollowsTheSvcSetting() {
        // a debug build on the Test setting reads the preview service; only this test loads the class
        BasicConfig.getInstance().setDebuggable(true);
        CommonPref.instance().putInt("PREF_SVC_SETTING", BaseEnv.SvcSetting.Test.ordinal());
        try {
            assertEquals(BaseEnv.SvcSetting.Test, BaseEnv.instance().getSvcSetting());
            // ORDER_STATUS is fixed when the class loads, so both settings must be in place before
            // this first access.
            assertEquals("http://shop-order-preview.example/order/orderStatusNotify", OnePieceH5Provider.ORDER_STATUS);
        } finally {
            // The preference and the debuggable flag are put back to their values for later tests
            // even if an assertion fails.
            CommonPref.instance().putInt("PREF_SVC_SETTING", -1);
            BasicConfig.getInstance().setDebuggable(false);
        }
    }
}
