/*
 * Wraps Glide to load images into views, or bitmaps to a listener, and keeps one process-wide LRU
 * memory cache of BitmapDrawables. Each view load builds its RequestOptions from an ImageConfig,
 * adding a size override only when both sides are nonzero, then adds placeholder and error
 * drawables when their ids are nonzero. The memory cache is separate from Glide's own caching:
 * callers fill it with addBitmapToCache and read it with getBitmapFromCache, keyed by url plus
 * config size.
 */
package com.yy.mobile.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.util.log.MLog;

import java.util.Locale;

/**
 * Loads images (urls, local paths, resources, GIFs) into views through Glide, and keeps a memory
 * cache of bitmaps by url and config.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";

    /**
     * The budget is in kilobytes, matching sizeOf: a 256 MB heap limit gives 268435456 / 1024 / 16
     * = 16384 KB for all entries.
     */
    private static final LruCache<String, BitmapDrawable> sBitmapCache =
            new LruCache<String, BitmapDrawable>((int) (Runtime.getRuntime().maxMemory() / 1024 / 16)) {
                @Override
                protected int sizeOf(String key, BitmapDrawable value) {
                    Bitmap bitmap = value.getBitmap();
                    // Each entry costs at least 1, so even a null bitmap uses budget; a 100x100
                    // ARGB_8888 bitmap is 40000 bytes, which counts as 39.
                    return bitmap == null ? 1 : Math.max(1, bitmap.getByteCount() / 1024);
                }
            };

    public interface BitmapLoadListener {
        void onResourceReady(Bitmap bitmap);

        void onLoadFailed(Exception e);
    }

    /** Whether the url or path names a GIF (the query part is ignored). */
    public static boolean isGif(String url) {
        // A null url is not a GIF and never reaches indexOf.
        if (url == null) {
            return false;
        }
        int end = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = url.indexOf('#');
        // The cut is at whichever of '?' or '#' comes first, so "a/b.GIF?x=1" becomes "a/b.GIF"
        // and "a.gif#p?q" becomes "a.gif"; Locale.US keeps lowercasing independent of the device
        // language.
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        return url.substring(0, end).toLowerCase(Locale.US).endsWith(".gif");
    }

    /**
     * Uses the default config with no placeholder and no error drawable.
     */
    public static void loadImage(ImageView view, String url) {
        loadImage(url, view, ImageConfig.defaultImageConfig(), 0, 0);
    }

    public static void loadImage(ImageView view, String url, int placeholderResId) {
        loadImage(url, view, ImageConfig.defaultImageConfig(), placeholderResId, 0);
    }

    public static void loadImage(String url, ImageView view, ImageConfig config, int placeholderResId) {
        loadImage(url, view, config, placeholderResId, 0);
    }

    /**
     * @param placeholderResId shown while loading; 0 for none
     * @param errorResId       shown when the load fails; 0 for none
     */
    public static void loadImage(String url, ImageView view, ImageConfig config, int placeholderResId,
                                 int errorResId) {
        // A null view is logged and no Glide request is started.
        if (view == null) {
            MLog.warn(TAG, "loadImage: no view for %s", url);
            return;
        }
        RequestOptions options = options(config);
        if (placeholderResId != 0) {
            options = options.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            options = options.error(errorResId);
        }
        // Glide cancels any earlier request on the same view before starting this one.
        Glide.with(view).load(url).apply(options).into(view);
    }

    public static void loadImageResource(int resId, RecycleImageView view, ImageConfig config) {
        // Unlike loadImage there is no null check and no placeholder or error drawable.
        Glide.with(view).load(resId).apply(options(config)).into(view);
    }

    /** Loads the url as a bitmap; the listener is called on the main thread. */
    public static void loadBitmap(Context context, final String url, final BitmapLoadListener listener) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                listener.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The error drawable is dropped; the listener gets only an exception naming the
                // url.
                listener.onLoadFailed(new Exception("failed to load " + url));
            }

            // The target keeps no reference to the bitmap, so there is nothing to let go when
            // Glide clears it.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public static BitmapDrawable getBitmapFromCache(String url, ImageConfig config) {
        // A null url returns null without touching the cache; config must not be null, since
        // cacheKey reads its size.
        return url == null ? null : sBitmapCache.get(cacheKey(url, config));
    }

    public static void addBitmapToCache(String url, BitmapDrawable drawable, ImageConfig config) {
        // A null url or drawable is ignored; a second put under the same key replaces the first
        // entry.
        if (url != null && drawable != null) {
            sBitmapCache.put(cacheKey(url, config), drawable);
        }
    }

    private static String cacheKey(String url, ImageConfig config) {
        return url + '#' + config.getWidth() + 'x' + config.getHeight();
    }

    private static RequestOptions options(ImageConfig config) {
        RequestOptions options = new RequestOptions();
        // A zero on either side, e.g. (0, 300), gives no override and Glide sizes to the view; the
        // big config passes Target.SIZE_ORIGINAL on both sides and loads full size.
        if (config != null && config.getWidth() != 0 && config.getHeight() != 0) {
            options = options.override(config.getWidth(), config.getHeight());
        }
        return options;
    }
}
