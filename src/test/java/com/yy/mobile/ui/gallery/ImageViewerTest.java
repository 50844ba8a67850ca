/*
 * Checks ImagePagerFragment paging and its detail pages, and the ImageManageGridLayout grid.
 * showPager builds a pager over local image paths starting at page 0 and wires its listeners to
 * append to calls. It adds the pager under the tag "pager", so viewPager can find it again after
 * the activity is recreated. The tests expect page changes, next/prev requests and view-count
 * statistics while paging; tap and long-tap reports from a detail page; and, in the grid,
 * placement of the operation button, reuse of cells and click reports.
 */
package com.yy.mobile.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garvato.core.CoreFactory;
import com.garvato.core.statistic.IHiidoStatisticCore;
import com.yy.host.HiidoStatisticCoreStandIn;
import com.yy.mobile.ui.widget.ImageManageGridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J14: the image viewer (pager, detail page) and the image grid. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {

    /**
     * Each JUnit test runs on a fresh instance, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    private ImagePagerFragment showPager(ActivityController<FragmentActivity> controller, int size) {
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Path i ends in p{i}.jpg, so each change entry shows which index it carries.
            urls.add("/sdcard/DCIM/p" + i + ".jpg");
        }
        // Starting at index 0, showing the pager reports "0/size" with the p0 path at once.
        ImagePagerFragment pager = ImagePagerFragment.newInstance(urls, 0);
        pager.setOnImageChangeListener(new ImagePagerFragment.OnImageChangeListener() {
            @Override
            public void onNextRequest() {
                calls.add("next");
            }

            @Override
            public void onPrevRequest() {
                calls.add("prev");
            }

            @Override
            public void onImageChange(int nPos, int nMaxSize, String url) {
                calls.add(nPos + "/" + nMaxSize + " " + url);
            }
        });
        pager.setImageClickListener(new GalleryImageDetailFragment.OnImageClickListener() {
            @Override
            public void onImageClick() {
                calls.add("click");
            }

            @Override
            public void onImageLongClick() {
                calls.add("longClick");
            }
        });
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, pager, "pager").commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    private static ViewPager viewPager(FragmentActivity activity) {
        Fragment pager = activity.getSupportFragmentManager().findFragmentByTag("pager");
        // Looks the pager up by tag rather than by reference, so it still works on the fragment
        // restored after recreate.
        return pager.getView().findViewById(com.garvato.baseapi.R.id.pager);
    }

    @Test
    public void pagingReportsChangesAsksForMoreAndCountsViews() {
        HiidoStatisticCoreStandIn statistics = (HiidoStatisticCoreStandIn) CoreFactory.getCore(IHiidoStatisticCore.class);
        // The event count before this test, so only events sent from here on are counted.
        int sent = statistics.events.size();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ImagePagerFragment pager = showPager(controller, 5);
        assertEquals(Arrays.asList("0/5 /sdcard/DCIM/p0.jpg"), calls);

        // Moving to page 3 and then to p2's page is expected to report both changes and then a
        // next and a prev request.
        pager.setCurrentPosition(3);
        pager.setCurrentImage("/sdcard/DCIM/p2.jpg");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("0/5 /sdcard/DCIM/p0.jpg", "3/5 /sdcard/DCIM/p3.jpg", "2/5 /sdcard/DCIM/p2.jpg",
                "next", "prev"), calls);
        // Three view-count events: one for each of the three onImageChange entries above.
        assertEquals(3, Collections.frequency(statistics.events.subList(sent, statistics.events.size()), "1001/0015"));

        // Rotating the screen keeps the images and the page.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager restored = viewPager(controller.get());
        // The restored pager keeps all 5 images and page 2, the last page set.
        assertEquals(5, restored.getAdapter().getCount());
        assertEquals(2, restored.getCurrentItem());
    }

    @Test
    public void detailPageReportsTapsAndLongTaps() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ImagePagerFragment pager = showPager(controller, 1);
        // With one image there is one child page; its photo container takes the touches.
        View photo = null;
        for (Fragment page : pager.getChildFragmentManager().getFragments()) {
            photo = page.getView().findViewById(com.garvato.baseapi.R.id.photo_container);
        }
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Half a second lets the tap's delayed report run before the long click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        photo.performLongClick();
        assertEquals(Arrays.asList("0/1 /sdcard/DCIM/p0.jpg", "click", "longClick"), calls);
    }

    @Test
    public void gridShowsImagesWithTheOperationButtonAndReportsClicks() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageManageGridLayout grid = new ImageManageGridLayout(activity, 4);
        Button add = new Button(activity);
        // Index -1 puts the button after the images: with 2 images it becomes child 2.
        grid.setOperationBtn(add, -1);
        List<View> clicked = new ArrayList<>();
        grid.setOnItemClickListener((parent, view, position) -> {
            assertSame(grid, parent);
            clicked.add(view);
        });
        grid.setImageFilePathList(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        // 2 image cells plus the button make 3 children.
        assertEquals(3, grid.getChildCount());
        assertSame(add, grid.getChildAt(2));
        assertEquals(View.VISIBLE, grid.getChildAt(1).getVisibility());
        grid.getChildAt(1).performClick();
        assertEquals(Arrays.asList(grid.getChildAt(1)), clicked);

        // A full grid stacks the button on its last image; refreshing it reuses the image cells.
        grid.setOperationBtnPosition(3);
        List<Uri> four = Arrays.asList(Uri.parse("file:///a"), Uri.parse("file:///b"), Uri.parse("file:///c"),
                Uri.parse("file:///d"));
        grid.setImageUriList(four);
        assertTrue(grid.getChildAt(3) instanceof FrameLayout);
        // Shrinking to 3 images and back to 4 must leave 4 children: the cells are reused, not
        // appended.
        grid.setImageUriList(four.subList(0, 3));
        grid.setImageUriList(four);
        assertEquals(4, grid.getChildCount());
        ((FrameLayout) grid.getChildAt(3)).getChildAt(0).performClick();
        assertSame(grid.getChildAt(3), clicked.get(1));
    }
}
