/*
 * Registers with the config center: loadInto puts a new YYResourcesConfig into the map under the
 * YYResourcesConfigData class key, replacing any earlier entry.
 */
package com.garvato.core.resources

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

open class `YYResourcesConfigData$$Initializer` : PluginInitialization {
    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config[YYResourcesConfigData::class.java] = YYResourcesConfig()
    }
}
