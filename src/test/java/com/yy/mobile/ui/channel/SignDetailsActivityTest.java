/*
 * Checks the sign-in history screen against history seeded in the live plugin core by uid. start
 * makes that uid the current account, launches SignDetailsActivity and idles the main looper so
 * loading finishes before assertions. The first test expects a filled screen: title, month label,
 * rule texts with markup removed, and a seven-column calendar whose height fits its rows. The
 * second test expects a uid with no history to hide the root and show a no-data text; it then
 * expects a launch with no active network to show the network-error toast and leave no dialog
 * showing.
 */
package com.yy.mobile.ui.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.garvato.baseapi.R;
import com.garvato.core.CoreFactory;
import com.garvato.core.mobilelive.ILivePluginCore;
import com.garvato.core.signin.info.SignHistoryRespInfo;
import com.yy.host.LivePluginCoreStandIn;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.model.store.action.HostState_CurrentAccountAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** J22: the sign-in history screen. */
@RunWith(RobolectricTestRunner.class)
public class SignDetailsActivityTest {

    private static SignDetailsActivity start(long uid) {
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(new Account.Builder(null).setUserId(uid).build()));
        SignDetailsActivity activity = Robolectric.buildActivity(SignDetailsActivity.class).setup().get();
        // Runs the posted loading work, so callers see the finished screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void showsTheSignedInUsersMonthInASevenColumnCalendar() {
        SignHistoryRespInfo info = new SignHistoryRespInfo();
        info.year = 2021;
        info.month = 9; // starts on a Wednesday, 30 days: 3 + 30 cells, padded to 35
        info.today = 15;
        info.signDays = Arrays.asList(13, 14, 15);
        info.signLongTimesInThisTurn = 3;
        // The title carries HTML bold tags; the assertion expects plain text with the tags gone.
        info.ruleTitle = "<b>签到规则</b>";
        info.ruleDetail = "每天签到一次";
        ((LivePluginCoreStandIn) CoreFactory.getCore(ILivePluginCore.class)).putSignHistory(9001, info);

        // Matches the uid the history was stored under above.
        SignDetailsActivity activity = start(9001);

        // The latest dialog the screen opened must be closed once the data is shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.root).getVisibility());
        // The 3 comes from signLongTimesInThisTurn.
        assertEquals("本轮已连签3天", text(activity, R.id.tv_history_title));
        assertEquals("2021年9月", text(activity, R.id.tv_history_month));
        assertEquals("签到规则", text(activity, R.id.tv_history_rule_title));
        assertEquals("每天签到一次", text(activity, R.id.tv_history_rule_details));
        GridView grid = activity.findViewById(R.id.grid_day_of_month);
        assertEquals(7, grid.getNumColumns());
        // 3 leading blanks + 30 days = 33 cells, padded with 2 trailing blanks to 35, which is 5
        // full rows of 7.
        assertEquals(35, grid.getAdapter().getCount());
        // One row is an item height plus a divider; 35 / 7 = 5 rows gives the grid height 5 *
        // cell.
        int cell = activity.getResources().getDimensionPixelSize(R.dimen.item_height_sign_day)
                + activity.getResources().getDimensionPixelSize(R.dimen.divider_hight);
        assertEquals(5 * cell, grid.getLayoutParams().height);
        // Day d sits at position d + 2: position 2 is the last leading blank, 3 is day 1 and 15 is
        // signed day 13. Position 17 is day 15, today, shown with the today label and signed.
        // Position 18 is unsigned day 16, and 34 is a trailing blank.
        assertCell(grid, 2, "", false);
        assertCell(grid, 3, "1", false);
        assertCell(grid, 15, "13", true);
        assertCell(grid, 17, "今", true);
        assertCell(grid, 18, "16", false);
        assertCell(grid, 34, "", false);
    }

    @Test
    public void noHistoryShowsNoDataAndOfflineShowsTheNetworkToast() {
        // No history was stored for 9002.
        SignDetailsActivity activity = start(9002);
        assertEquals(View.GONE, activity.findViewById(R.id.root).getVisibility());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(activity.getString(R.string.base_no_data),
                ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        assertNull(ShadowToast.getLatestToast());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to the screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Launching again while offline produces the network-error toast instead of the no-data
        // path.
        start(9002);
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static String text(SignDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertCell(GridView grid, int position, String text, boolean signed) {
        View cell = grid.getAdapter().getView(position, null, grid);
        assertEquals(text, ((TextView) cell.findViewById(R.id.text_day_of_month)).getText().toString());
        assertEquals(signed ? View.VISIBLE : View.GONE, cell.findViewById(R.id.img_sign).getVisibility());
    }
}
