package com.yy.mobile.richtext.media;

import java.util.Locale;

/**
 * Tells image links from local image paths.
 */
public class ImageFilter {

    /** True for an http or https link. */
    public static boolean isUrl(String text) {
        if (text == null) {
            return false;
        }
        String lower = text.trim().toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }
}
