/*
 * Shared integer constants for platform types and photo request codes. As interface fields, they
 * are implicitly public, static and final.
 */
package com.yy.mobile.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Constants {
    /**
     * 各类平台的枚举
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Platform {
    }

    /**
     * 各类平台
     */
    int PLATFORM_ANDROID = 1;
    int PLATFORM_IPHONE = 2;

    /****************************拍照相关****************************/
    int REQUEST_CODE_ONE_PIECE_BS2_GALLERY = 1010;
    int REQUEST_CODE_ONE_PIECE_SELECT_PHOTO = 1011;
}
