/*
 * Drives CommonTitleFragment attached to a FragmentActivity: title and subtitle text, the back
 * listener, right-side buttons built from RightBtnInfo, their badges, and how taps are routed. The
 * fragment is committed with commitNow so its view exists before any check. Tests that add buttons
 * with addNewRightBtn idle the main looper before reading positions or tapping, and real taps go
 * through the window so that hit-testing chooses the receiving view.
 */
package com.yy.mobile.ui.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvato.baseapi.R;
import com.garvato.core.live.gson.RightBtnInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J34: the common title bar. */
@RunWith(RobolectricTestRunner.class)
public class CommonTitleFragmentTest {

    @Test
    public void titleSubtitleBackRightButtonsAndBadges() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonTitleFragment title = CommonTitleFragment.getInstance(true);
        title.setTitleText("Orders");
        // commitNow attaches the fragment synchronously, so getView() below is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, title).commitNow();
        View root = title.getView();
        assertEquals("Orders", ((TextView) root.findViewById(R.id.text_title)).getText().toString());

        title.setSubTitle("abcdefghijklmno");
        TextView sub = root.findViewById(R.id.text_subTitle);
        // A 15-character subtitle is cut to its first 10 characters plus "...".
        assertEquals("abcdefghij...", sub.getText().toString());
        assertEquals(View.VISIBLE, sub.getVisibility());
        title.setSubTitle("");
        // An empty subtitle hides the view with GONE, so it takes no space.
        assertEquals(View.GONE, sub.getVisibility());

        final List<Object> clicks = new ArrayList<>();
        title.setBackListener(v -> clicks.add("back"));
        root.findViewById(R.id.back).performClick();
        assertEquals(List.of("back"), clicks);

        RightBtnInfo post = new RightBtnInfo();
        post.icon = 1000;
        post.identifier = 501;
        // Each button's tag is its RightBtnInfo, so one listener can tell buttons apart by
        // v.getTag().
        title.addRightBtn(post, v -> clicks.add(v.getTag()));
        RightBtnInfo done = new RightBtnInfo();
        done.icon = 0;
        done.title = "Done";
        done.identifier = 502;
        done.badge = "3";
        // The size argument is in sp: 14 sp becomes 14 × scaledDensity pixels, checked below with
        // a small tolerance.
        title.addRightBtn(done, v -> clicks.add(v.getTag()), 14f);

        ViewGroup right = root.findViewById(R.id.right_container);
        assertEquals(2, right.getChildCount());
        ImageView icon = right.getChildAt(0).findViewById(R.id.image_btn);
        // post's icon code gives a visible image built from the selector_sharp_girl_post drawable.
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.selector_sharp_girl_post, shadowOf(icon.getDrawable()).getCreatedFromResId());
        TextView text = right.getChildAt(1).findViewById(R.id.text_btn);
        assertEquals("Done", text.getText().toString());
        assertEquals(14f * activity.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01f);
        right.getChildAt(1).performClick();
        // The second click records done, the tag of the text button.
        assertEquals(done, clicks.get(1));

        // Each badge view takes its button's identifier as view id, so badges are found on the
        // activity by 502 and 501.
        TextView badge = activity.findViewById(502);
        assertNotNull(badge);
        assertEquals("3", badge.getText().toString());
        // post has no badge, so its badge view starts INVISIBLE.
        assertEquals(View.INVISIBLE, ((View) activity.findViewById(501)).getVisibility());
        // updateMsgStatus sets the badge text and shows it; an empty text hides it again with
        // INVISIBLE.
        title.updateMsgStatus(501, "new");
        assertEquals("new", ((TextView) activity.findViewById(501)).getText().toString());
        assertEquals(View.VISIBLE, ((View) activity.findViewById(501)).getVisibility());
        title.updateMsgStatus(502, "");
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }

    @Test
    public void aTextButtonFromAddNewRightBtnLeavesTheBackButtonItsTaps() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonTitleFragment title = CommonTitleFragment.getInstance(true);
        title.setTitleText("Rules");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, title).commitNow();
        final List<Object> clicks = new ArrayList<>();
        title.setBackListener(v -> clicks.add("back"));
        RightBtnInfo help = new RightBtnInfo();
        help.title = "Help";
        help.style = "text";
        title.addNewRightBtn(help, v -> clicks.add("help"));
        // Runs work posted to the main looper so the new button is in place before positions are
        // read.
        shadowOf(getMainLooper()).idle();

        View back = title.getView().findViewById(R.id.back);
        View button = ((ViewGroup) title.getView().findViewById(R.id.right_container)).getChildAt(0);
        int[] backAt = new int[2];
        int[] buttonAt = new int[2];
        back.getLocationInWindow(backAt);
        button.getLocationInWindow(buttonAt);
        // The text button must begin at or right of the back button's right edge, so the two don't
        // overlap.
        assertTrue(buttonAt[0] >= backAt[0] + back.getWidth());

        View window = activity.getWindow().getDecorView();
        float x = backAt[0] + back.getWidth() / 2f;
        float y = backAt[1] + back.getHeight() / 2f;
        // Tapping the centre of the back button through the decor view lets hit-testing pick the
        // receiver; only "back" may be recorded.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
        assertEquals(List.of("back"), clicks);
    }

    /** A title bar on a new screen. */
    private static CommonTitleFragment newTitle() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonTitleFragment title = CommonTitleFragment.getInstance(true);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, title).commitNow();
        return title;
    }

    /** A finger down and up on the middle of the view, through its window. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // The click from the up event is posted rather than run inline, so the looper is idled
        // before listeners are checked.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void rightButtonsWithAnUnparseableColourAreStillAdded() {
        CommonTitleFragment title = newTitle();
        for (String style : new String[] {RightBtnInfo.STYLE_TASK, "text"}) {
            RightBtnInfo info = new RightBtnInfo();
            info.title = "Go";
            info.style = style;
            // "#12" is too short to parse as a colour; both the task style and the text style must
            // still add their button.
            info.textColor = "#12";
            title.addNewRightBtn(info, v -> { });
        }
        assertEquals(2, ((ViewGroup) title.getView().findViewById(R.id.right_container)).getChildCount());
    }

    @Test
    public void aDisabledTextButtonIgnoresTaps() {
        CommonTitleFragment title = newTitle();
        final List<Object> clicks = new ArrayList<>();
        RightBtnInfo send = new RightBtnInfo();
        send.title = "Send";
        send.style = "text";
        send.enable = false;
        title.addNewRightBtn(send, v -> clicks.add("send"));
        shadowOf(getMainLooper()).idle();
        // With enable false, a real tap through the window must not reach the listener.
        tap(((ViewGroup) title.getView().findViewById(R.id.right_container)).getChildAt(0));
        assertTrue(clicks.isEmpty());
    }
}
