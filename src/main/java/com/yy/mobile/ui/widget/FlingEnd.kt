/*
 * Clears both of the layout's nested-scrolling flags, then tells the layout to stop nested
 * scrolling, logging the stop first.
 */
package com.yy.mobile.ui.widget

internal class FlingEnd(
    private val layout: StickyNestedLayout,
) : () -> Unit {
    override fun invoke() {
        layout.log { "stopNestedScroll" }
        layout.isNestedScrolling = false
        layout.isNestedScrollingStartedByThisView = false
        layout.stopNestedScroll()
    }
}
