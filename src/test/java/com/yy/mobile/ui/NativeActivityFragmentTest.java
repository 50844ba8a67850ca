/*
 * Registers recorders with NativeActivityFragment's static listener registry under two tags. It
 * shows a Page with fragment tag "p1", removes one recorder in between, and then removes the page.
 * The test expects the first recorder under "shop" to see both the view creation and destruction.
 * The second recorder added under the same tag is expected to get nothing. The "live" recorder,
 * removed between the two transactions, should see only the creation. The registry is static, so
 * the finally block clears both tags even when an assertion fails.
 */
package com.yy.mobile.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.yy.mobile.ui.widget.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J36: NativeActivityFragment tells the registered listeners about its view. */
@RunWith(RobolectricTestRunner.class)
public class NativeActivityFragmentTest {

    /**
     * Returns a bare FrameLayout, so the fragment has a view to create and destroy without any
     * layout resource.
     */
    public static class Page extends NativeActivityFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    /**
     * Logs each callback as "name:event:fragmentTag", so one list comparison checks which events
     * arrived, in what order and for which fragment.
     */
    private static class Recorder implements NativeActivityFragment.INativeViewLifyCycleListener {
        final List<String> seen = new ArrayList<>();
        final String name;

        Recorder(String name) {
            this.name = name;
        }

        @Override
        public void onViewCreated(BaseFragment baseFragment) {
            seen.add(name + ":created:" + baseFragment.getTag());
        }

        @Override
        public void onDestroyView(BaseFragment baseFragment) {
            seen.add(name + ":destroyed:" + baseFragment.getTag());
        }
    }

    @Test
    public void listenersSeeViewCreatedAndDestroyedUntilRemoved() {
        Recorder first = new Recorder("first");
        Recorder second = new Recorder("second");
        Recorder other = new Recorder("other");
        NativeActivityFragment.addNativeViewListener("shop", first);
        NativeActivityFragment.addNativeViewListener("shop", second);
        NativeActivityFragment.addNativeViewListener("live", other);
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            Page page = new Page();
            // commitNow runs the add synchronously, so onViewCreated reaches every listener before
            // "other" is removed on the next line.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "p1").commitNow();
            // Removed after creation but before destruction, so "other" should record created and
            // not destroyed.
            NativeActivityFragment.removeNativeViewListener(other);
            activity.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
            // Runs any work still posted to the main looper, so destroy callbacks are delivered
            // before the assertions.
            shadowOf(getMainLooper()).idle();

            assertEquals(List.of("first:created:p1", "first:destroyed:p1"), first.seen);
            // Added under "shop" after first, this recorder is expected to receive no events at
            // all.
            assertEquals(List.of(), second.seen);
            assertEquals(List.of("other:created:p1"), other.seen);
        } finally {
            // Cleared by tag in finally, so these registrations cannot reach later tests.
            NativeActivityFragment.removeNativeViewListenerByTag("shop");
            NativeActivityFragment.removeNativeViewListenerByTag("live");
        }
    }
}
