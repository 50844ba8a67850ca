package com.garvato.core.jscallmethod;

import com.yy.mobile.annotation.ImplementationInfo;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.Map;

/**
 * @className com.garvato.core.jscallmethod.IJsMethodPluginCore
 * @description: Web 调用native的service接口
 */
@ImplementationInfo(pluginName = "main", implClassName = "JsMethodPluginCoreImpl")
public interface IJsMethodPluginCore {

    /**
     * 添加 web 层获取数据
     */
    void addUIMethods(Map<String, IApiModule.IApiMethod> map);

    /**
     * 添加 native 层获取数据
     */
    void addDataMethods(Map<String, IApiModule.IApiMethod> map);

    /**
     * 获取 web 端需要的数据
     */
    Map<String, IApiModule.IApiMethod> getUIMethods();

    /**
     * 获取 app native 数据
     */
    Map<String, IApiModule.IApiMethod> getDataMethods();

}
