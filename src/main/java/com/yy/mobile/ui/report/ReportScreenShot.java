/*
 * Builds a report screenshot of a live room by compositing video frames from the audience
 * screenshot manager under a snapshot of the activity window. getScreenSnapShot picks a path by
 * the activity's simple class name; the template path first stores the channel's template id in
 * static state, which calculateTop and getScreenSnapShotAll read later. Each compositing path
 * allocates a screen-sized ARGB bitmap, draws one or more video frames into computed rectangles,
 * then draws the window snapshot over them. When video is disabled, the plain window snapshot is
 * returned instead.
 */
package com.yy.mobile.ui.report;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.AudienceVideoManager;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.screenshot.AudienceScreenshotManager;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.streamcompat.VideoStreamCompat;
import com.yy.mobile.sdkwrapper.flowmanagement.api.audience.videoenable.AudienceVideoEnableManager;
import com.yy.mobile.ui.utils.DensityUtil;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.CoreFactory;
import com.garvato.core.basechannel.IChannelLinkCore;
import com.garvato.core.media.IMediaCoreForAudience;

public class ReportScreenShot {

    private static final String TAG = "ReportScreenShot";
    /**
     * Shared across calls and written only by getScreenSnapShot for a LiveTemplateActivity, so the
     * template-dependent paths see whatever id was stored last, or the empty string before any
     * such call.
     */
    private static String templateId = "";

    /**
     * Top offsets in dp, converted with DensityUtil.dip2px before use; calculateTop chooses one of
     * them.
     */
    private static final int VIDEO_TOP_GAME = 0;
    private static final int VIDEO_TOP_ENT = 80;
    private static final int VIDEO_TOP_MULTI = 100;
    private static final String TEMPLATE_GAME = "33554521";
    private static final String TEMPLATE_MULTIPLE = "33554524";

    /**
     * Two or more streams count as linked video; a missing media core yields false.
     */
    private static boolean isMultipleVideo() {
        if (CoreFactory.getCore(IMediaCoreForAudience.class) != null) {
            return CoreFactory.getCore(IMediaCoreForAudience.class).getStreamListSize() >= 2;
        }
        return false;
    }

    /**
     * Negative sizes return null without trying; other sizes createBitmap rejects, such as zero,
     * are caught and also give null.
     */
    private static Bitmap checkCreateBitmap(int w, int h, Bitmap.Config config) {
        if (w < 0 || h < 0) return null;
        Bitmap dstBitmap = null;
        try {
            dstBitmap = Bitmap.createBitmap(w, h, config);
        } catch (IllegalArgumentException e) {
            MLog.error(TAG, "IllegalArgumentException +", e.toString());
            return null;
        }
        return dstBitmap;
    }

    private static boolean isMediaVideoLandscape(Activity activity) {
        if (null == activity) return false;
        if (activity.getResources() == null) return false;
        return activity.getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Clamps each axis separately: if the region overruns, that axis falls back to the full source
     * extent from zero. For example, a 1080x2200 source asked for (0,0,1080,2340) overruns
     * vertically only, so y becomes 0 and h becomes 2200. Any failure from createBitmap is logged
     * and turned into null.
     */
    public static Bitmap checkCreateBitmap(Bitmap bitmap, int x, int y, int w, int h) {
        if (bitmap == null) {
            return null;
        }
        if (x + w > bitmap.getWidth()) {
            x = 0;
            w = bitmap.getWidth();
        }
        if (y + h > bitmap.getHeight()) {
            y = 0;
            h = bitmap.getHeight();
        }
        Bitmap dstBitmap = null;
        try {
            dstBitmap = Bitmap.createBitmap(bitmap, x, y, w, h);
        } catch (Throwable e) {
            MLog.error(TAG, "IllegalArgumentException +", e.toString());
            return null;
        }
        return dstBitmap;
    }

    /**
     * Reads the decor view's drawing cache and crops it to the display metrics size. The cache is
     * destroyed on both the failure and the success path, so the returned bitmap comes from
     * checkCreateBitmap rather than from the cache the caller holds.
     */
    private static Bitmap getSnapShotFromActivity(Activity a) {
        MLog.info(TAG, "getSnapShotFromActivity");
        if (null == a) return null;
        View view = a.getWindow().getDecorView();

        if (view == null) return null;
        view.buildDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap drawingBitmap = view.getDrawingCache();
        if (drawingBitmap == null) {
            view.destroyDrawingCache();
            return null;
        }
        // Marks the snapshot as having alpha, so its transparent pixels can leave the video drawn
        // beneath visible once it is composited.
        drawingBitmap.setHasAlpha(true);
        DisplayMetrics dm = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        Bitmap bitmap = checkCreateBitmap(drawingBitmap, 0, 0, screenWidth, screenHeight);
        view.destroyDrawingCache();
        return bitmap;
    }

    /**
     * The index selects a video stream; a null result means no frame is available for it.
     */
    private static Bitmap getSnapShotFromVideo(int index) {
        return AudienceScreenshotManager.getInstance().getVideoScreenshot(index);
    }

    /**
     * 获取直播界面的截图，如果是横屏截取横屏效果, 如果是竖屏截取竖屏效果
     */
    public static Bitmap getScreenSnapShot(Activity activity) {
        if (activity == null) {
            return null;
        }
        MLog.info(TAG, "activity.SimpleName() = " + activity.getClass().getSimpleName());
        // The class name is compared case-insensitively, and any activity matching neither name
        // yields null.
        if ("LiveTemplateActivity".equalsIgnoreCase(activity.getClass().getSimpleName())) {
            // If the link core is absent, templateId keeps its previous value.
            if (CoreFactory.getCore(IChannelLinkCore.class) != null) {
                templateId = CoreFactory.getCore(IChannelLinkCore.class)
                        .getCurrentChannelInfo()
                        .templateid;
            }
            return getScreenSnapShotAll(activity);
        } else if ("MobileLiveActivity".equalsIgnoreCase(activity.getClass().getSimpleName())) {
            return getScreenSnapMobileLive(activity);
        }
        MLog.error(TAG,"activity is not LiveTemplateActivity & not MobileLiveActivity");
        return null;
    }

    /**
     * 获取直播界面的截图
     */
    public static Bitmap getScreenSnapMobileLive(Activity activity) {
        if (activity == null) {
            MLog.error(TAG, "getScreenSnapMobileLive: activity = null");
            return null;
        }
        MLog.info(TAG, "getScreenSnapMobileLive");
        // Exits early with no stream, before any snapshot or allocation is made.
        if (VideoStreamCompat.getInstance().getVideoStreamListSize() <= 0) {
            MLog.error(TAG, "getScreenSnapMobileLive: no video stream");
            return null;
        }
        Bitmap surfaceViewBitmap = getSnapShotFromVideo(1);
        Bitmap mainActivityBitmap = getSnapShotFromActivity(activity);
        // In audio mode the window snapshot alone is the result, even when the video frame is
        // missing.
        if (!AudienceVideoEnableManager.getInstance().isVideoEnable() && mainActivityBitmap != null) {
            MLog.info(TAG, "getScreenSnapMobileLive: current mode = audio mode");
            return mainActivityBitmap;
        }

        if (surfaceViewBitmap == null || mainActivityBitmap == null) {
            MLog.error(TAG, "surfaceViewBitmap = " + surfaceViewBitmap + ", mainActivityBitmap = " + mainActivityBitmap);
            return null;
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        mainActivityBitmap.setHasAlpha(true);
        Bitmap bitmap = checkCreateBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            MLog.error(TAG, "checkCreateBitmap bitmap = null");
            return null;
        }

        Canvas canvas = new Canvas(bitmap);
        Rect mDst = new Rect();
        mDst.right = screenWidth;
        mDst.bottom = screenHeight;

        Rect rect = new Rect();
        // Stream 1 goes into the right half of the screen with a 4:3 height. With a width of 1080
        // px, the rectangle spans x 540 to 1080 and y from dip2px(80) down 810 px.
        rect.top = DensityUtil.dip2px(activity, calculateTop(activity));
        rect.bottom = rect.top + (int) (screenWidth * 3F / 4F);
        rect.right = screenWidth;
        rect.left = screenWidth >> 1;

        canvas.drawBitmap(surfaceViewBitmap, null, rect, null);
        // Drawing the window last keeps the UI on top of the video; source and destination are the
        // same screen rectangle, so it is not scaled.
        canvas.drawBitmap(mainActivityBitmap, mDst, mDst, null);
        return bitmap;
    }

    public static Bitmap getScreenSnapShotAll(Activity activity) {
        MLog.info(TAG, "getEntLandscapeSingleVideoBitmap");
        if (null == activity) return null;
        Bitmap surfaceViewBitmap = getSnapShotFromVideo(0);
        Bitmap mainActivityBitmap = getSnapShotFromActivity(activity);
        if (!AudienceVideoEnableManager.getInstance().isVideoEnable() && mainActivityBitmap != null) {
            MLog.info(TAG, "getScreenSnapShotAll: current mode = audio mode");
            return mainActivityBitmap;
        }
        // Unlike the other paths, missing bitmaps are only logged here. drawFirstRect skips a null
        // frame, and a null window snapshot returns null only after the canvas bitmap is
        // allocated.
        if (surfaceViewBitmap == null || mainActivityBitmap == null) {
            MLog.error(TAG, "surfaceViewBitmap = " + surfaceViewBitmap + ", mainActivityBitmap = " + mainActivityBitmap);
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        // A null mixture flag aborts the capture, because the layout choice depends on it.
        Boolean isMixture = AudienceVideoManager.getInstance().isVideoMixture();
        if (isMixture == null) {
            MLog.error(TAG, "isMixture = null");
            return null;
        }

        // The linked-mic template is handled entirely by getMultiLiveVideoBitmap, which takes its
        // own snapshots; the ones taken above are not passed along.
        if (TEMPLATE_MULTIPLE.equals(templateId)) return getMultiLiveVideoBitmap(activity, isMixture);

        Bitmap bitmap = checkCreateBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            MLog.error(TAG, "checkCreateBitmap bitmap = null");
            return null;
        }
        if (mainActivityBitmap == null) return null;
        mainActivityBitmap.setHasAlpha(true);

        Canvas canvas = new Canvas(bitmap);
        Rect mDst = new Rect();
        mDst.right = screenWidth;
        mDst.bottom = screenHeight;

        drawFirstRect(activity, dm, canvas, surfaceViewBitmap);

        // The second stream is drawn only when there are two or more streams and they arrive
        // unmixed; a mixed stream already contains both.
        if (isMultipleVideo() && !isMixture) drawSecondRect(dm, canvas);

        canvas.drawBitmap(mainActivityBitmap, mDst, mDst, null);
        return bitmap;
    }

    private static void drawFirstRect(Activity activity, DisplayMetrics dm, Canvas canvas, Bitmap first) {

        if (activity == null || first == null) return;

        // Re-reads the stream count and mixture flag instead of taking them from the caller, so a
        // null flag here just leaves the canvas without the first frame.
        boolean isLianmai = isMultipleVideo();
        Boolean isMixture = AudienceVideoManager.getInstance().isVideoMixture();
        if (isMixture == null) {
            MLog.error(TAG, "isMixture = null");
            return;
        }
        MLog.info(TAG, "drawFirstRect, isMixture = " + isMixture);

        boolean isLand = isMediaVideoLandscape(activity);

        Rect rect = new Rect();
        rect.top = DensityUtil.dip2px(activity, calculateTop(activity));
        // Landscape stretches the frame to the full display height; portrait uses a 4:3 box below
        // the top offset, for example top plus 810 px at a width of 1080.
        rect.bottom = isLand ? dm.heightPixels : (rect.top + (int) (dm.widthPixels * 3F / 4F));
        // Unmixed linked video takes only the left half, leaving the right half for
        // drawSecondRect.
        if (isLianmai && !isMixture) {
            rect.right = dm.widthPixels >> 1;
        } else {
            rect.right = dm.widthPixels;
        }

        canvas.drawBitmap(first, null, rect, null);
    }


    /**
     * Precedence: a null or MobileLiveActivity activity gives the entertainment offset, landscape
     * gives the game offset, and otherwise the stored templateId decides, with unknown ids falling
     * back to the entertainment offset.
     */
    private static int calculateTop(Activity activity) {

        if (activity == null) return VIDEO_TOP_ENT;

        if ("MobileLiveActivity".equalsIgnoreCase(activity.getClass().getSimpleName())) {
            return VIDEO_TOP_ENT;
        }

        if (isMediaVideoLandscape(activity)) return VIDEO_TOP_GAME;
        int top;
        // Switching on a String requires templateId to be non-null; it starts as the empty string
        // and is assigned from channel info.
        switch (templateId) {
            case TEMPLATE_GAME:
                top = VIDEO_TOP_GAME;
                break;
            case TEMPLATE_MULTIPLE:
                top = VIDEO_TOP_MULTI;
                break;
            default:
                top = VIDEO_TOP_ENT;
                break;
        }
        return top;
    }

    private static void drawSecondRect(DisplayMetrics dm, Canvas canvas) {

        Bitmap secondBitmap = getSnapShotFromVideo(1);
        if (secondBitmap == null) {
            MLog.error(TAG, "secondBitmap = null");
            return;
        }
        Rect secondRect = new Rect();
        // The right-half rectangle starts at top 0 and runs to the full display height, unlike the
        // first frame, which starts at the computed offset.
        secondRect.left = dm.widthPixels >> 1;
        secondRect.right = dm.widthPixels;
        secondRect.bottom = dm.heightPixels;

        canvas.drawBitmap(secondBitmap, null, secondRect, null);
    }

    /**
     * 连麦模板截图
     */
    private static Bitmap getMultiLiveVideoBitmap(Activity activity, boolean isMixture) {
        MLog.info(TAG, "getMultiLiveVideoBitmap");
        if (null == activity) return null;

        Bitmap mainActivityBitmap = getSnapShotFromActivity(activity);
        // A one-element array holds the current frame so the same slot can be reused inside the
        // grid loop.
        final Bitmap[] surfaceBitmap = {getSnapShotFromVideo(0)};
        // Audio mode returns the window snapshot before the display is measured or any bitmap is
        // allocated.
        if (!AudienceVideoEnableManager.getInstance().isVideoEnable() && mainActivityBitmap != null) {
            MLog.info(TAG, "getMultiLiveVideoBitmap: current mode = audio mode");
            return mainActivityBitmap;
        }
        if (mainActivityBitmap == null || surfaceBitmap[0] == null) {
            MLog.error(TAG, "mainActivityBitmap = " + mainActivityBitmap + " ,surfaceViewBitmap = " + surfaceBitmap[0]);
            return null;
        }

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        mainActivityBitmap.setHasAlpha(true);
        Bitmap bitmap = checkCreateBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            MLog.error(TAG, "checkCreateBitmap bitmap = null");
            return null;
        }

        Canvas canvas = new Canvas(bitmap);
        // A mixed stream is drawn once as a screen-wide square below the top offset, for example
        // 1080x1080 px starting at dip2px(100) for the multi template in portrait.
        if (isMixture) {
            Rect rect = new Rect();
            rect.left = 0;
            rect.right = screenWidth;
            rect.top = DensityUtil.dip2px(activity, calculateTop(activity));
            rect.bottom = rect.top + screenWidth;

            canvas.drawBitmap(surfaceBitmap[0], null, rect, null);
        } else {
            // 3x3 grid of video tiles
            for (int i = 0; i < 9; i++) {
                // Frames 0 to 8 are fetched in turn, so frame 0 is read again here, and any
                // missing tile aborts the whole capture with null.
                surfaceBitmap[0] = getSnapShotFromVideo(i);
                if (surfaceBitmap[0] == null) {
                    MLog.error(TAG, "surfaceViewBitmap = " + surfaceBitmap[0]);
                    return null;
                }
                Rect rect = new Rect();
                // Tiles are square, one third of the screen width. With a width of 1080 px, tile
                // i=4 sits at row 1 and column 1: left 360, right 720, top at the offset plus 360.
                int width = screenWidth / 3;
                int higth = width;
                rect.top = DensityUtil.dip2px(activity, calculateTop(activity)) + (i / 3) * higth;
                rect.left = (i % 3) * width;
                rect.right = rect.left + width;
                rect.bottom = rect.top + higth;
                canvas.drawBitmap(surfaceBitmap[0], null, rect, null);
            }
        }

        // The window is drawn last so its UI covers the tiles, just as in the other paths.
        Rect mDst = new Rect(0, 0, screenWidth, screenHeight);
        canvas.drawBitmap(mainActivityBitmap, mDst, mDst, null);
        return bitmap;
    }
}
