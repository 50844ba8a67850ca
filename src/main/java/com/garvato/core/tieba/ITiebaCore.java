/*
 * Declares one upload call that takes a file path, bucket, key and credential fields, and answers
 * through a JavaScript callback.
 */
package com.garvato.core.tieba;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

public interface ITiebaCore {
    void upLoadToBS2(String path, String bucket, String key, String accessId,
                                 String accessKey, String signature, String policy, String upLoadType, IApiModule.IJSCallback callback);
}
