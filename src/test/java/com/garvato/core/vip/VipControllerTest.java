/*
 * Checks the VIP helpers: which page a click opens for the current user's level, and when badge
 * icons and the accelerated-text label show. VIP data comes from the VIP core's cache, which the
 * vip helper fills. The current account is set through the store and cleared after each test.
 */
package com.garvato.core.vip;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garvato.core.CoreFactory;
import com.garvato.core.UriProvider;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.model.store.action.HostState_CurrentAccountAction;
import com.yy.mobile.image.RecycleImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** J39: VIP badges. */
@RunWith(RobolectricTestRunner.class)
public class VipControllerTest {

    /**
     * A fresh activity for each test, since JUnit makes a new instance per test. Started intents
     * are read from its shadow.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    public static class WebScreen extends Activity {
    }

    @After
    public void release() {
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(null));
    }

    private String openedVipPage() {
        // Takes the next intent the activity started and returns its url extra, which holds the
        // chosen VIP page.
        return shadowOf(activity).getNextStartedActivity().getStringExtra("url");
    }

    @Test
    public void vipPageDependsOnTheUsersLevel() {
        // Registers the /Web/View route to WebScreen so routing starts a real intent that the
        // shadow can record.
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/Web/View",
                RouteMeta.build(RouteType.ACTIVITY, WebScreen.class, "/Web/View", "Web", -1, Integer.MIN_VALUE)));
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(new Account.Builder(null).setUserId(7003).build()));
        // With current account 7003, level 0 opens the privilege page and level 5 opens the
        // personal page.
        vip(7003, 0);
        VipController.clickToVipPage(activity);
        assertEquals(UriProvider.VIP_PRIVILEGE_PAGE, openedVipPage());
        vip(7003, 5);
        VipController.clickToVipPage(activity);
        assertEquals(UriProvider.VIP_PERSON_PAGE, openedVipPage());
    }

    private static Vip vip(long uid, int level) {
        Vip vip = new Vip(uid);
        vip.vipLevel = level;
        CoreFactory.getCore(IVipCore.class).setCacheUserVip(uid, vip);
        return vip;
    }

    @Test
    public void badgesShowForVipLevelsOnly() {
        RecycleImageView icon = new RecycleImageView(activity);
        VipController.setVipIconWithLevel(0, icon);
        assertEquals(View.GONE, icon.getVisibility());
        VipController.setVipIconWithLevel(3, icon);
        assertEquals(View.VISIBLE, icon.getVisibility());

        vip(7001, 0);
        vip(7002, 2);
        RecycleImageView arrow = new RecycleImageView(activity);
        // The uid-based variants look up the cached Vip: 7001 at level 0 is hidden and 7002 at
        // level 2 is shown.
        VipController.setVipArrowIconWithUid(7001, arrow, android.R.drawable.arrow_up_float);
        assertEquals(View.GONE, arrow.getVisibility());
        VipController.setVipIconWithUid(7002, icon);
        assertEquals(View.VISIBLE, icon.getVisibility());

        TextView text = new TextView(activity);
        VipController.setVipRedTextWithUid(7002, text);
        assertEquals(" (会员加速中)", text.getText().toString());
        assertEquals(Color.parseColor("#FF5700"), text.getCurrentTextColor());
        // For a non-VIP uid the same text view is hidden instead of being given text.
        VipController.setVipRedTextWithUid(7001, text);
        assertEquals(View.GONE, text.getVisibility());
    }
}
