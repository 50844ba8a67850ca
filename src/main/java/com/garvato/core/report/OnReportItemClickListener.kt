/*
 * Callback for a picked report item, given an integer style and an optional reason string.
 */
package com.garvato.core.report

interface OnReportItemClickListener {
    fun onReportItemClick(style: Int, reason: String?)
}
