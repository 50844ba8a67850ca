package com.garvato.core.gallery.module;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

/**
 * A page of a person's photos, filled by Gson from the person-gallery answer's data.
 */
@DontProguardClass
public class PersonPagePhotoInfo {
    public int totalNum;
    public List<PhotoInfo> photos;
}
