/*
 * Serializable data pair of a nullable name and a nullable url.
 */
package com.garvato.core.gift

import com.yy.mobile.util.DontProguardClass
import java.io.Serializable

@DontProguardClass
data class DescUrl(val name:String?,val url:String?) : Serializable
