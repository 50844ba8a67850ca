/*
 * When the config center calls loadInto, this adds a JsSafeDomain instance under the
 * JsSafeDomainConfig class key.
 */
package com.yy.mobile.config

import com.example.configcenter.BaseConfig
import com.example.configcenter.PluginInitialization

open class `JsSafeDomainConfig$$Initializer` : PluginInitialization {
    override fun loadInto(config: MutableMap<Class<*>, BaseConfig<*>>) {
        config.put(JsSafeDomainConfig::class.java, JsSafeDomain())
    }
}
