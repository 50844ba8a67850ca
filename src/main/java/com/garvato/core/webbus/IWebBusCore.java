/*
 * Declares the bus that routes calls between native code and named web components: registration
 * with method lists, invocation with optional JS callbacks, callback delivery by context string,
 * broadcasts, and sendYYP.
 */
package com.garvato.core.webbus;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

public interface IWebBusCore {

    int registerWebComponent(String webName,List<String> method, WebComponentProxy proxy);

    int unRegisterWebComponent(String webName);

    int invokeToWeb(String webName,String methodName, JSONObject param, IApiModule.IJSCallback callback);

    int callBackToWeb(String context,String param);

    int invokeBroadcastToWeb(String methodName, JSONObject param);

    void sendYYP(int sourceService, int serviceType, String methodName,
                 int appId, int seqNart, WeakReference<IApiModule.IJSCallback> callback);

}
