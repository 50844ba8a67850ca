/*
 * Tests PhotoUtils as it opens the host's photo screen for a result from a FragmentActivity. The
 * first test takes the path with a signed-in user and granted storage: a popup of choices, then
 * the screen with the selection and the request code in its extras. The second test starts without
 * storage permission, so the user goes through an explanation dialog and AndPermission's
 * BridgeActivity before the screen opens. The signed-in account lives in the YYStore singleton,
 * which tearDown clears. opened() idles the looper, then takes the next for-result start off the
 * queue and checks where it points.
 */
package com.yy.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garvato.baseapi.R;
import com.yanzhenjie.permission.bridge.BridgeActivity;
import com.yy.host.MediaRoutesStandIn;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.model.store.action.HostState_CurrentAccountAction;
import com.yy.mobile.ui.dialog.CommonPopupDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** J15: photo picking through the host's photo screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUtilsTest {

    private final Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * YYStore.INSTANCE outlives each test, so the account set in a test is dispatched back to null
     * here to keep it from reaching the next one.
     */
    @After
    public void tearDown() {
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(null));
    }

    /**
     * Both storage permissions are granted on the application's shadow, which is what the
     * permission checks in PhotoUtils read.
     */
    private void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Idling first lets a start that was posted to the main looper happen.
     * getNextStartedActivityForResult removes the entry it returns and gives null when none is
     * queued. The target is only checked when one was started, but callers dereference the result.
     */
    private ShadowActivity.IntentForResult opened() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        if (started != null) {
            assertEquals(MediaRoutesStandIn.TakePhotoActivity.class.getName(),
                    started.intent.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void chosenLocalPicturesOpenThePhotoScreenWithTheSelection() {
        // Signs in user 42; without an account, choosePhoto shows no popup, as the last step of
        // the other test shows.
        YYStore.INSTANCE.dispatch(new HostState_CurrentAccountAction(new Account.Builder(null).setUserId(42).build()));
        grantStorage();
        PhotoUtils.choosePhoto(activity, null, new ArrayList<>(Arrays.asList("/sdcard/a.jpg")), true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(CommonPopupDialog.class, dialog.getClass());
        assertEquals("上传图片", ((TextView) dialog.findViewById(R.id.popup_message)).getText().toString());
        ViewGroup items = dialog.findViewById(R.id.popup_items);
        // The first popup item is the local-picture choice and the last is the camera choice; only
        // the first is clicked.
        TextView local = (TextView) items.getChildAt(0);
        assertEquals("本地图片", local.getText().toString());
        assertEquals("拍照", ((TextView) items.getChildAt(items.getChildCount() - 1)).getText().toString());
        local.performClick();

        ShadowActivity.IntentForResult started = opened();
        // The request code is also carried in the from_req_code extra. The other extras are
        // checked against the values choosePhoto sets for this call, including the one selected
        // path passed in.
        assertEquals(2010, started.requestCode);
        Intent intent = started.intent;
        assertEquals(3, intent.getIntExtra("take_photo_method_key", 0));
        assertEquals(2, intent.getIntExtra("act_style_key", 0));
        assertEquals(2010, intent.getIntExtra("from_req_code", 0));
        assertEquals(9, intent.getIntExtra("params_picture_amount", 0));
        assertEquals(Integer.MAX_VALUE, intent.getIntExtra("params_picture_max_size", 0));
        assertEquals(Arrays.asList("/sdcard/a.jpg"), intent.getStringArrayListExtra("act_extra_key_selected"));

        // A second start queued by the portrait editor; only its style extra and the edited path
        // are checked.
        PhotoUtils.editPhotoAsPortrait(activity, 3010, "/sdcard/me.jpg");
        intent = opened().intent;
        assertEquals(4, intent.getIntExtra("act_style_key", 0));
        assertEquals("/sdcard/me.jpg", intent.getStringExtra("edit_photo_path_key"));
    }

    @Test
    public void withoutStoragePermissionTheUserIsAskedFirstAndASignedOutUserGetsNoChoice() {
        // No permission has been granted in this test, so takePhoto first shows the storage
        // explanation dialog instead of opening the screen.
        PhotoUtils.takePhoto(activity, 2011, 1, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("存储权限", ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        // Clicking OK closes the explanation dialog and lets AndPermission start its request off
        // the main thread, hence the wait that follows.
        dialog.findViewById(R.id.btn_dialog_ok).performClick();
        assertFalse(dialog.isShowing());

        // AndPermission asks the system through its bridge activity; the user grants it there.
        LooperWait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), ask.getComponent().getClassName());
        // The bridge is built from the intent it was started with, so it reads the asked
        // permissions and starts the system's ACTION_REQUEST_PERMISSIONS request, which is checked
        // and then cleared from its queue.
        BridgeActivity bridge = Robolectric.buildActivity(BridgeActivity.class, ask).setup().get();
        String[] asked = ask.getStringArrayExtra("KEY_PERMISSIONS");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(bridge).peekNextStartedActivityForResult().intent.getAction());
        shadowOf(bridge).clearNextStartedActivities();
        // The grant has to be in place before the result comes in, so that the later permission
        // check passes. The all-zero results array means PERMISSION_GRANTED for every asked
        // permission, since that constant is 0.
        grantStorage();
        bridge.onRequestPermissionsResult(2, asked, new int[asked.length]);
        // AndPermission delivers the result through other threads, so the photo screen's start is
        // awaited rather than read at once.
        LooperWait.until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = opened();
        // takePhoto's request code and its third argument, the method extra, reach the intent
        // unchanged.
        assertEquals(2011, started.requestCode);
        assertEquals(1, started.intent.getIntExtra("take_photo_method_key", 0));

        // No account is set in this test, so choosePhoto shows nothing new and the latest dialog
        // is still the permission one.
        PhotoUtils.choosePhoto(activity, null, null, false);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
