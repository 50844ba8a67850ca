package com.garvato.core.vip;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.garvato.core.CoreFactory;
import com.yy.mobile.image.RecycleImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J39: VIP badges. */
@RunWith(RobolectricTestRunner.class)
public class VipControllerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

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
        VipController.setVipArrowIconWithUid(7001, arrow, android.R.drawable.arrow_up_float);
        assertEquals(View.GONE, arrow.getVisibility());
        VipController.setVipIconWithUid(7002, icon);
        assertEquals(View.VISIBLE, icon.getVisibility());

        TextView text = new TextView(activity);
        VipController.setVipRedTextWithUid(7002, text);
        assertEquals(" (会员加速中)", text.getText().toString());
        assertEquals(Color.parseColor("#FF5700"), text.getCurrentTextColor());
        VipController.setVipRedTextWithUid(7001, text);
        assertEquals(View.GONE, text.getVisibility());
    }
}
