/*
 * Result of a batch photo delete: counts and photo id arrays for successes and for failures.
 */
package com.garvato.core.gallery.module;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class BatchDeletePhotoInfo {

    public int failCount;
    public int succCount;
    public int[] succPhotoIds;
    public int[] failPhotoIds;

}
