/*
 * Plain public counters for a batch of image uploads, read and written directly.
 */
package com.garvato.core.gallery.module;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class UploadStatus {
    public int successCount;//上传成功的图片
    public int failCount;//上传失败的图片
    public int uploadingCount;//还在上传的个数
    public int currentUploadingIndex;//当前上传的图片在上传队列中的位置
}
