/*
 * Holds the domain list read from the JsBridgeDomain config key and checks URLs against it. The
 * config center fills the list through parse. Reading the list falls back to three built-in
 * domains whenever it is null or empty.
 */
package com.yy.mobile.config

import com.example.configcenterannotation.BssConfig
import com.example.configcenterannotation.BssValue
import java.net.URL

@BssConfig(name = "JsSafeDomain", bssCode = "mobyy-base")
class JsSafeDomainConfig {

    @BssValue("JsBridgeDomain", "domain")
    fun parse(domain: List<String>)  {
        mListDomain = domain
    }

    private var mListDomain: List<String>? = null
        get() {
            // Replaces a null or empty list with the defaults on every read, so the !! in
            // getDomain cannot throw.
            if (field.isNullOrEmpty()) {
                field = listOf("yy.com","duowan.com","yystatic.com")
            }
            return field
        }

    fun getDomain(): List<String> {
        return mListDomain!!
    }

    fun isInDomain(url: String): kotlin.Boolean {
        // A malformed URL, or any other failure while parsing, counts as outside the list.
        return try {
            val host = URL(url).host
            getDomain().any { isHostInDomain(host, it) }
        } catch (ignore: Throwable) {
            false
        }
    }

    private fun isHostInDomain(host: String, domain: String): kotlin.Boolean {
        // Whitespace and a leading dot are dropped, so " .yy.com" behaves like "yy.com"; a blank
        // entry matches nothing.
        val d = domain.trim().removePrefix(".")
        if (d.isEmpty()) {
            return false
        }
        // Case-insensitive; host m.yy.com matches yy.com, but fakeyy.com does not, because a dot
        // must come before the domain.
        return host.equals(d, true) || host.endsWith(".$d", true)
    }
}
