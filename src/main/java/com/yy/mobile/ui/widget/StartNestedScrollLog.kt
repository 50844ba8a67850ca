/*
 * A single shared message supplier that always returns the fixed text for a nested scroll start.
 */
package com.yy.mobile.ui.widget

internal object StartNestedScrollLog : () -> String {
    override fun invoke(): String {
        return "startNestedScroll"
    }
}
