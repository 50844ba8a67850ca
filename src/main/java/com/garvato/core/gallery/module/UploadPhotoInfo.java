package com.garvato.core.gallery.module;

/**
 * A local photo to upload: its file path and md5.
 */
public class UploadPhotoInfo {
    public String path;
    public String md5;
}
