/*
 * Identifies one praised comment by anchor, photo and comment id, all zero initially.
 */
package com.garvato.core.gallery.module;

public class CommentPraises {
    public long anchorId = 0;
    public long photoId = 0;
    public long commentId = 0;


    public CommentPraises() {}

}
