/*
 * Shows DialogFragmentForWebView for types 0 and 2 and checks which texts each displays and what
 * its buttons do. Type 0 fills the title, the left and right contents and both buttons, and OK
 * closes it and runs the callback once; type 2 shows the right text in a separate view, hides OK
 * and lets cancel close it without the callback. The main looper is idled after each show and
 * click because the fragment transactions run from posted messages.
 */
package com.yy.mobile.ui.widget;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.garvato.baseapi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J32: DialogFragmentForWebView shows its texts per type; OK dismisses, then calls back. */
@RunWith(RobolectricTestRunner.class)
public class DialogFragmentForWebViewTest {

    /**
     * Reads the text of the TextView with the given id under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void typesZeroAndTwoShowTheirTextsAndOkCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] clicks = {0};
        // After the type come title, left content, right content, cancel text, OK text and the OK
        // callback.
        DialogFragment zero = DialogFragmentForWebView.getInstance(0, "Renew", "Cost", "30 coins", "No", "Yes",
                () -> clicks[0]++);
        zero.show(activity.getFragmentManager(), "zero");
        shadowOf(getMainLooper()).idle();

        View root = zero.getView();
        assertEquals("Renew", text(root, R.id.title));
        assertEquals("Cost", text(root, R.id.content_left));
        assertEquals("30 coins", text(root, R.id.content_right));
        assertEquals("No", text(root, R.id.btn_cancel));
        assertEquals("Yes", text(root, R.id.btn_ok));
        root.findViewById(R.id.btn_ok).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, clicks[0]);
        // The dismissed dialog is also removed from the fragment manager under its tag.
        assertNull(activity.getFragmentManager().findFragmentByTag("zero"));

        DialogFragment two = DialogFragmentForWebView.getInstance(2, "Renewed", "Until", "2027-01-01", "Close", "Yes",
                () -> clicks[0]++);
        two.show(activity.getFragmentManager(), "two");
        shadowOf(getMainLooper()).idle();
        root = two.getView();
        // For type 2 the right text is shown in content_right_new while content_right_rl is
        // hidden.
        assertEquals("2027-01-01", text(root, R.id.content_right_new));
        assertEquals(View.VISIBLE, root.findViewById(R.id.content_right_new).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.content_right_rl).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.btn_ok).getVisibility());
        // Cancel closes the dialog but the count stays 1, so the callback belongs to OK alone.
        root.findViewById(R.id.btn_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, clicks[0]);
        assertFalse(two.isAdded());
        // Accepts any of several signs that the fragment is no longer shown.
        assertTrue(two.isDetached() || two.getActivity() == null || !two.isVisible());
    }
}
