/*
 * Shows three dialog kinds through one DialogLinkManager bound to a Robolectric activity, then
 * checks each dialog's views and when its callbacks fire. The first test records every listener
 * call in a list and compares the whole order at the end. The second test shows the dialogs one
 * after another on the same manager. The recorded dismissal shows that showing the next dialog
 * closed the progress one. ShadowDialog.getLatestDialog returns the dialog shown last, so each
 * lookup has to come right after its showDialog.
 */
package com.yy.mobile.ui.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.garvato.baseapi.R;
import com.yy.mobile.ui.dialog.DialogLinkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J30: the small dialogs, shown through DialogLinkManager. */
@RunWith(RobolectricTestRunner.class)
public class SmallDialogsTest {

    /**
     * setup() drives the activity through create, start and resume, so dialogs can attach to it;
     * JUnit builds a fresh instance, and so a fresh activity and manager, for each test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DialogLinkManager manager = new DialogLinkManager(activity);

    /**
     * The view under id is cast to TextView, so id must name a TextView inside this dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void numberInputConfirmsCancelsAndCapsItsLength() {
        final List<String> calls = new ArrayList<>();
        // The fourth argument caps the input length: the six digits typed below are cut to four.
        manager.showDialog(new SimpleNumberInputDialog("房间号", true, false, 4,
                new SimpleNumberInputDialog.InputDialogListener() {
                    @Override
                    public boolean confirm(String newStr) {
                        // ArrayList.add always returns true, so confirm reports true on every
                        // call.
                        return calls.add("confirm " + newStr);
                    }

                    @Override
                    public void cancel() {
                        calls.add("cancel");
                    }
                }));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText input = dialog.findViewById(R.id.et_input_text);
        assertEquals("房间号", input.getHint().toString());
        input.setText("123456");
        assertEquals("1234", input.getText().toString());
        // Two ways to confirm (the OK button and the IME done action) and two ways to cancel (a
        // click on the root and Dialog.cancel) are fired in a row; the expected list shows each
        // one reached the listener, both confirms with the capped "1234".
        dialog.findViewById(R.id.btn_ok).performClick();
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        dialog.findViewById(R.id.rl_root).performClick();
        dialog.cancel();
        // Runs anything posted to the main looper before the list is compared, so callbacks
        // delivered through it are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[confirm 1234, confirm 1234, cancel, cancel]", calls.toString());
    }

    @Test
    public void progressKnownAndPayingDialogsShowTheirTexts() {
        final List<String> calls = new ArrayList<>();
        // The listener logs the dismissal; the constructor's booleans leave the dialog not
        // cancelable, as checked below.
        TipProgressDialog progress = new TipProgressDialog("加载中", false, false, d -> calls.add("dismissed"));
        manager.showDialog(progress);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("加载中", text(dialog, R.id.tv_tip));
        // setMessage rewrites the tip TextView of the dialog already on screen.
        progress.setMessage("快好了");
        assertEquals("快好了", text(dialog, R.id.tv_tip));
        assertFalse(shadowOf(dialog).isCancelable());

        // Showing a second dialog on the same manager leads, once the looper idles, to the
        // progress dialog's dismiss listener firing.
        manager.showDialog(new TitleAndMessageKnownDialog("标题", "内容", true, () -> calls.add("ok")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[dismissed]", calls.toString());
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("标题", text(dialog, R.id.message));
        assertEquals("内容", text(dialog, R.id.message_content));
        // The OK click closes the dialog and runs the callback, so "ok" is logged after the
        // earlier dismissal.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("[dismissed, ok]", calls.toString());

        manager.showDialog(new PayingDialog("正在支付"));
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("正在支付", text(dialog, R.id.tv_payingtext));
    }
}
