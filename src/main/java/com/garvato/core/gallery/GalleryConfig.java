/*
 * Fetches a remote switch for combined photos and keeps it in two public flags. getInstance lazily
 * builds one shared object. reqGalleryConfig sends a query with the common parameters plus
 * typeKey=combinephoto, and its response listener parses the JSON and sets the flags. Until such a
 * response is handled, both flags read false.
 */
package com.garvato.core.gallery;

import com.yy.mobile.http.DefaultCacheController;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.http.RequestManager;
import com.yy.mobile.http.RequestParam;
import com.yy.mobile.http.ResponseErrorListener;
import com.yy.mobile.http.ResponseListener;
import com.yy.mobile.util.log.MLog;
import com.garvato.core.UriProvider;
import com.garvato.core.utils.CommonParamUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalleryConfig {

    private static final String TAG = "GalleryConfig";
    private static final String CODE = "code";
    private static final String DATA = "data";
    private static GalleryConfig mGalleryConfig;

    private GalleryConfig() {};

    /**
     * Double-checked lazy creation: the outer null test skips the lock once the instance exists,
     * and the inner test stops two threads that both passed the outer test from each building an
     * object.
     */
    public static GalleryConfig getInstance() {
        if (mGalleryConfig == null ) {
            synchronized (GalleryConfig.class) {
                if (mGalleryConfig == null) {
                    mGalleryConfig = new GalleryConfig();
                }
            }
        }
        return mGalleryConfig;
    }

    public boolean galleryCombineKey = false;
    /**
     * Set to true only when a successful response contained the combinephotobutton item, which
     * separates a fetched false in galleryCombineKey from the initial default.
     */
    public boolean isPullGalleryKey = false;

    public void reqGalleryConfig() {
        ResponseListener responseListener = new ResponseListener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    MLog.info(TAG, "reqGalleryConfig response = " + response);
                    JSONObject allData = new JSONObject(response);
                    int code = allData.optInt(CODE);
                    // optInt returns 0 for a missing code, so a response without a code field is
                    // handled as success.
                    if (code != 0) {
                        return;
                    }
                    JSONArray galleryArray = allData.optJSONArray(DATA);
                    if (galleryArray != null) {
                        for (int i = 0; i < galleryArray.length(); i++) {
                            JSONObject defaultConfig = galleryArray.optJSONObject(i);
                            if (defaultConfig != null) {
                                // optString yields an empty string for a missing key, so an item
                                // without itemKey never matches and a missing switchs value sets
                                // the flag to false; if several items match, the last one wins.
                                if (defaultConfig.optString("itemKey").equals("combinephotobutton")) {
                                    galleryCombineKey = defaultConfig.optString("switchs").equals("1");
                                    isPullGalleryKey = true;
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    MLog.error(TAG, e);
                }
            }
        };
        // A failed request changes neither flag.
        ResponseErrorListener errorListener = new ResponseErrorListener() {
            @Override
            public void onErrorResponse(RequestError error) {
                MLog.warn(TAG, "requst reqGalleryConfig data error.");
            }
        };
        String galleryUrl = UriProvider.SWITCH_URL;
        MLog.info(TAG, "reqGalleryConfig url = " + galleryUrl);
        RequestParam param = CommonParamUtil.fillCommonParam();
        param.put("typeKey", "combinephoto");
        param.setCacheController(new DefaultCacheController());
        RequestManager.instance().submitStringQueryRequest(galleryUrl, param, responseListener, errorListener);

    }
}
