/*
 * Drives plain activities through Robolectric lifecycles and checks several behaviours:
 * GlobalActivityManager's last-activity tracking, the page events recorded by the statistics core,
 * the forced-update redirect to the main activity class held in HomePageStore, and
 * SwipeBackActivityHelper finishing a screen on a right swipe. Statistics events are read through
 * awaitEvent and synchronized blocks under the statistics object's lock. The forced-update flag
 * lives on a shared core, so release resets it after each test.
 */
package com.yy.mobile.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.garvato.core.CoreFactory;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.garvato.core.updateversion.IUpdateVersionCore;
import com.yy.host.HiidoStatisticCoreStandIn;
import com.yy.mobile.plugin.homeapi.store.HomePageState_MainActivityClassAction;
import com.yy.mobile.plugin.homeapi.store.HomePageStore;
import com.yy.mobile.util.LooperWait;
import com.yy.mobile.util.SwipeBackActivityHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** J40: activity tracking. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTrackingTest {

    /**
     * Empty activities: only their lifecycle and class names matter to the tracking code.
     */
    public static class MainScreen extends Activity {
    }

    public static class DetailScreen extends Activity {
    }

    /**
     * Set up like the others, yet the first test expects no resume event for it in the statistics.
     */
    public static class SplashActivity extends Activity {
    }

    @After
    public void release() {
        // Runs after every test, so a forced update set in one test does not redirect screens in
        // the next.
        CoreFactory.getCore(IUpdateVersionCore.class).setForceUpdate(false);
    }

    /**
     * Polls with LooperWait.until until the event appears, reading the list under the statistics
     * object's lock as every read in this file does.
     */
    private static void awaitEvent(HiidoStatisticCoreStandIn statistics, String event) {
        LooperWait.until(() -> {
            synchronized (statistics) {
                return statistics.events.contains(event);
            }
        });
    }

    @Test
    public void tracksTheCurrentAndLastActivityAndReportsPages() {
        HiidoStatisticCoreStandIn statistics = (HiidoStatisticCoreStandIn) CoreFactory.getCore(IHiidoStatisticCore.class);
        ActivityController<MainScreen> main = Robolectric.buildActivity(MainScreen.class).setup();
        Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<DetailScreen> detail = Robolectric.buildActivity(DetailScreen.class).setup();
        // After MainScreen, SplashActivity and DetailScreen are set up in that order, the expected
        // last class is SplashActivity, the one before the current DetailScreen.
        assertEquals(SplashActivity.class, GlobalActivityManager.INSTANCE.getLastActivityClass());
        awaitEvent(statistics, "resume:" + DetailScreen.class.getName());

        detail.pause();
        awaitEvent(statistics, "pause:" + DetailScreen.class.getName());
        synchronized (statistics) {
            // SplashActivity was resumed too, but it must not appear as a reported page.
            assertTrue(!statistics.events.contains("resume:" + SplashActivity.class.getName()));
        }
        detail.stop().destroy();
        // Destroying the current screen clears the last class; pausing and resuming MainScreen
        // afterwards must not set it again.
        assertNull(GlobalActivityManager.INSTANCE.getLastActivityClass());
        main.pause().resume();
        assertNull(GlobalActivityManager.INSTANCE.getLastActivityClass());
    }

    @Test
    public void forcedUpdateSendsNewScreensToTheMainActivity() {
        // Gives the redirect its target: the main activity class is read from HomePageStore.
        HomePageStore.INSTANCE.dispatch(new HomePageState_MainActivityClassAction(MainScreen.class));
        Activity before = Robolectric.buildActivity(DetailScreen.class).setup().get();
        // Without a forced update, creating a screen starts nothing.
        assertNull(shadowOf(before).getNextStartedActivity());

        CoreFactory.getCore(IUpdateVersionCore.class).setForceUpdate(true);
        Activity detail = Robolectric.buildActivity(DetailScreen.class).setup().get();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainScreen.class.getName(), intent.getComponent().getClassName());
        // The redirect must combine CLEAR_TOP and SINGLE_TOP and carry MAIN_UPDATE_ID as true.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        assertTrue(intent.getBooleanExtra("MAIN_UPDATE_ID", false));
    }

    /**
     * Sends a down event at (10, 100) and a move 50 ms later to (toX, toY) through the helper's
     * touch hook, then recycles both obtained events.
     */
    private static void swipe(SwipeBackActivityHelper helper, float toX, float toY) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 100, 0);
        MotionEvent move = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, toY, 0);
        helper.onDispatchTouchEvent(down);
        helper.onDispatchTouchEvent(move);
        down.recycle();
        move.recycle();
    }

    @Test
    public void rightSwipeFinishesTheScreenWhenAllowed() {
        Activity activity = Robolectric.buildActivity(DetailScreen.class).setup().get();
        SwipeBackActivityHelper helper = SwipeBackActivityHelper.newInstance(activity);
        // No swipe-back callback is set yet, so a 390 px right swipe must not finish the screen.
        swipe(helper, 400, 100);
        assertFalse(activity.isFinishing());

        final boolean[] keepOpen = {true};
        // The callback now allows swiping, but the before-finish listener returns !keepOpen, which
        // is false, so the finish is still blocked.
        helper.setSwipeBackActivityCallback(() -> true);
        helper.setBeforeFinishListener(() -> !keepOpen[0]);
        swipe(helper, 400, 100);
        assertFalse(activity.isFinishing());
        keepOpen[0] = false;
        // With finishing allowed, these must still be ignored: a move to (400, 600) is 390 px
        // across but 500 px down, and a move to (-300, 100) goes 310 px left.
        swipe(helper, 400, 600);
        swipe(helper, -300, 100);
        assertFalse(activity.isFinishing());

        // 390 px right and only 20 px down: this finishes the screen with slide_out_right as the
        // exit animation.
        swipe(helper, 400, 120);
        assertTrue(activity.isFinishing());
        assertEquals(android.R.anim.slide_out_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }
}
