/*
 * The config center fills this bean from the universal_yyp_support_type key. ext holds the
 * extension relations between protocols. protocolList maps each protocol name to its supported
 * types. Both maps stay empty until the config center sets them.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue
import java.util.Collections

/**
 * bss配置类Bean
 */
@BssConfig(name = "YYPServiceTypesConfig", bssCode = "mobyy-base")
class YYPServiceTypesConfigData {

    /**
     * 协议的扩展对应类型的扩展关系
     */
    @BssValue("universal_yyp_support_type", "extends")
    var ext: Map<String, String> = Collections.emptyMap()

    /**
     * 协议名对应的支持的类型列表
     */
    @BssValue("universal_yyp_support_type", "list")
    var protocolList: Map<String, Array<String>> = Collections.emptyMap()

    /**
     * Arrays use their default toString, so the protocolList values print as array identities, not
     * their contents.
     */
    override fun toString(): String {
        return "YYPServiceTypesConfigData(ext=$ext, protocolList=$protocolList)"
    }
}
