/*
 * When the config center calls loadInto, this maps the YYPServiceTypesConfigData class to a new
 * YYPServiceTypesConfig instance.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

open class `YYPServiceTypesConfigData$$Initializer` : PluginInitialization {
    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config.put(YYPServiceTypesConfigData::class.java, YYPServiceTypesConfig())
    }
}
