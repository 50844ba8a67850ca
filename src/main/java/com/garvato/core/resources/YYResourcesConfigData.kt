/*
 * Config-center data under BSS code mobyy-base; the uniformResource_config property fills
 * resourcesData, which defaults to a freshly constructed ResourcesData.
 */
package com.garvato.core.resources

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue

@BssConfig(bssCode = "mobyy-base", name = "YYResourcesConfig")
data class YYResourcesConfigData (
    @BssValue(property = "uniformResource_config")
    var resourcesData: ResourcesData = ResourcesData(),
)
