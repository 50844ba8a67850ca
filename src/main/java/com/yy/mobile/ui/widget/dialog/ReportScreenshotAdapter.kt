/*
 * Shows up to three screenshot URLs in a list with one checkbox marking the selected item. setData
 * replaces the URLs, and tapping an image moves the selection and redraws every row.
 * getSelectedPicUrl returns the URL at the selected position. Selection starts at 0, so the first
 * screenshot counts as selected until another is tapped.
 */
package com.yy.mobile.ui.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.yy.mobile.channelapi.R

class ReportScreenshotAdapter(
) : RecyclerView.Adapter<ReportScreenshotAdapter.ReportScreenshotHolder>() {

    private val mScreenshotList = mutableListOf<String>()

    /** 当前选中的截图位置 */
    private var mSelectedPosition = 0

    class ReportScreenshotHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val screenshot: ImageView = itemView.findViewById(R.id.screenshot)
        val checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportScreenshotHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_report_screenshot, parent, false)
        return ReportScreenshotHolder(view)
    }

    override fun onBindViewHolder(holder: ReportScreenshotHolder, position: Int) {
        holder.screenshot.setOnClickListener {
            // The position is captured when the row is bound, and the full refresh rebinds every
            // row, so only the tapped row's checkbox stays checked.
            mSelectedPosition = position
            notifyDataSetChanged()
        }
        holder.checkbox.isChecked = mSelectedPosition == position
        Glide.with(holder.itemView.context).load(mScreenshotList[position]).into(holder.screenshot)
    }

    fun setData(list: MutableList<String>) {
        // An empty list is ignored, and the previous screenshots stay shown.
        if (list.isNotEmpty()) {
            mScreenshotList.clear()
            mScreenshotList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun getSelectedPicUrl(): String? {
        if (itemCount == 0) {
            return null
        }
        // itemCount is capped at 3, so with five URLs a selection is only valid at 0, 1 or 2.
        if (mSelectedPosition < itemCount) {
            return mScreenshotList[mSelectedPosition]
        }
        return null
    }

    override fun getItemCount(): Int {
        /** 最多显示3张 */
        return if (mScreenshotList.size > 3) 3 else mScreenshotList.size
    }
}
