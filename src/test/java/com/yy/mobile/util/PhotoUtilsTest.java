package com.yy.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.host.MediaRoutesStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/** J15: photo picking. */
@RunWith(RobolectricTestRunner.class)
public class PhotoUtilsTest {

    @Test
    public void takePhotoOpensTheHostPhotoScreenWithItsExtras() {
        ARouter.init(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhotoUtils.takePhoto(activity, 2010, 3, 2, new ArrayList<>(Arrays.asList("/sdcard/a.jpg")));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaRoutesStandIn.TakePhotoActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(2010, started.requestCode);
        Intent intent = started.intent;
        assertEquals(3, intent.getIntExtra("take_photo_method_key", 0));
        assertEquals(2, intent.getIntExtra("act_style_key", 0));
        assertEquals(Arrays.asList("/sdcard/a.jpg"), intent.getStringArrayListExtra("act_extra_key_selected"));
    }
}
