package com.yy.mobile.ui.onepiece.bs2;

import java.util.List;

/**
 * The end of an UploadPic2Bs2Manager run: the download urls of the files that were uploaded.
 */
public interface OnUploadPicToBs2Callback {
    void onUploadEnd(List<String> urls);
}
