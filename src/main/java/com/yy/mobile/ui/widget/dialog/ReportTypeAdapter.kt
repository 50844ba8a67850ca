/*
 * Lists report reasons as checkboxes labelled from ButtonItem texts and turns each text into a
 * numeric report type through REPORT_TYPE_MAP. A click passes that type and the checkbox's checked
 * state to the listener. The first time the "政治敏感" item is bound, it is pre-checked. mIsFirstTime
 * keeps this from happening again. A text missing from the map gives no callback and maps to 0 in
 * findReportType.
 */
package com.yy.mobile.ui.widget.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox

import androidx.recyclerview.widget.RecyclerView

import com.yy.mobile.channelapi.R
import com.yy.mobile.ui.dialog.ButtonItem
import com.yy.mobile.util.log.MLog

class ReportTypeAdapter(
    private val mButtonItemList: MutableList<ButtonItem>,
    private val mReportTypeClickListener: OnReportTypeClickListener
) : RecyclerView.Adapter<ReportTypeAdapter.ReportTypeHolder>() {

    interface OnReportTypeClickListener {
        /**
         * 举报类型被点击
         */
        fun onReportTypeClick(reportType: Int, isSelected: Boolean)
    }

    companion object {
        /**
         * Codes do not follow display order: "其他" is 5, while later reasons use 6, 7 and 8.
         */
        private val REPORT_TYPE_MAP = mapOf(
            "政治敏感" to 1,
            "色情低俗" to 2,
            "广告骚扰" to 3,
            "人身骚扰" to 4,
            "声音违规" to 6,
            "欺诈行为" to 7,
            "微信交易" to 8,
            "其他" to 5
        )
    }

    class ReportTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView as CheckBox
    }

    private var mIsFirstTime = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportTypeHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_report_type_newstyle, parent, false)
        return ReportTypeHolder(view)
    }

    override fun onBindViewHolder(holder: ReportTypeHolder, position: Int) {
        holder.checkBox.text = mButtonItemList[position].mText

        // The flag is cleared only when this item binds, so the pre-check happens once for the
        // adapter's lifetime.
        if (mButtonItemList[position].mText == "政治敏感" && mIsFirstTime) {
            holder.checkBox.isChecked = true
            mIsFirstTime = false
        }

        holder.itemView.setOnClickListener {
            // 这里是recycleview的条目被点击的回调事件，在这里做一些自定义操作
            MLog.info("ReportTypeAdapter", "isCheck = ${holder.checkBox.isChecked}")
            // The item view is the CheckBox itself, whose click toggles it before listeners run,
            // so isChecked here is the state after the tap.
            REPORT_TYPE_MAP[mButtonItemList[position].mText]?.let {
                mReportTypeClickListener.onReportTypeClick(it, holder.checkBox.isChecked)
            }
        }
    }

    /**
     * Returns 0 for a text not in the map.
     */
    fun findReportType(position: Int) = REPORT_TYPE_MAP[mButtonItemList[position].mText] ?: 0

    override fun getItemCount(): Int {
        return mButtonItemList.size
    }
}
