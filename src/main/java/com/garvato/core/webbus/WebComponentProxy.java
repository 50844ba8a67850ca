/*
 * Holds one web component's side of the bus: the method names it exposes and a map of pending JS
 * callbacks keyed by a context string. invokeToWeb writes the context into the outgoing parameters
 * and stores the callback, and a later callBackToWeb with that context removes and fires it.
 * Subclasses supply the JS invocation itself.
 */
package com.garvato.core.webbus;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.javascript.apiModule.INewJSCallback;
import com.yy.mobile.util.log.MLog;
import com.yyproto.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public  abstract  class WebComponentProxy {
    public static int YYWebNotificationSucceed=0;
    public static int YYWebNotificationErrorNoRegister=1;
    public static int YYWebNotificationErrorArgs=2;
    public static int YYWebNotificationErrorOther=3;
    public static int YYWebNotificationErrorWebIdExist=4;
    /**
     * Pending callbacks by context; a second invokeToWeb with the same context replaces the
     * earlier callback.
     */
    private Map<String,IApiModule.IJSCallback> mCallBackMap = new HashMap<>();
    private long mIndex;

    private List<String> registerMethods = new ArrayList<>(); //webProxy注册的方法列表（注：注册后并找到相关proxy才能里面的方法可调用）

    public void registerMethods(List<String> methodNames) {
        if (!FP.empty(methodNames)) {
            registerMethods.addAll(methodNames);
        }
    }

    public List<String> getRegisterMethods() {
        return registerMethods;
    }

    public void invokeToWeb(String methodName, JSONObject param, String context,IApiModule.IJSCallback callback) {
       // Without a callback nothing is stored, and param reaches invokeJsMethod unchanged,
       // possibly null.
       if(!FP.empty(context)&&callback!=null){
           try {
               if (param == null) {
                   param = new JSONObject();
               }
               param.put("webBusContext",context);
           } catch (JSONException e) {
               MLog.error("invokeToWeb","add context error");
           }
           mCallBackMap.put(context,callback);
       }
        invokeJsMethod(methodName,param);
    }

    public void callBackToWeb(String context, String param) {
        if( mCallBackMap.containsKey(context)){
            // Removing before invoking means each stored callback fires at most once; the cast
            // requires stored callbacks to be INewJSCallback.
            IApiModule.IJSCallback destination = mCallBackMap.remove(context);
            if (destination != null)
                ((INewJSCallback)destination).invokeCallbackWithoutJsonParse(param);
        }
    }

    public  long getIndex(){
       // Pre-increments, so the first call returns 1.
       return ++mIndex;
    }

    protected  abstract  void invokeJsMethod(String methodName,JSONObject param);
}
