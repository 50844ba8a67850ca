package com.yy.mobile.ui.pop

interface IGuidePop {

    /**
     * Entry ids are plain ints and not contiguous: FROM_STAR_TAB is 8, so don't treat them as a
     * dense range.
     */
    companion object {
        /**
         * from value: 可扩展
         * 来自哪个界面
         */
        val FROM_IM: Int = 1

        //开播触发
        val FROM_START_LIVE: Int = 2

        //用于判断直播间显示
        val FROM_LIVING: Int = 3

        //用于判断关注成功之后显示（跟进当前直播间进行判断）
        val FROM_FOLLOW: Int = 4

        //用于判断预约之后显示
        val FROM_STAR_RESERVATION: Int = 5

        //明星开播触发
        val FROM_STAR_TAB: Int = 8
    }

    /**
     * 请求显示推送引导弹窗
     * @param from 来自哪个入口
     * @param subscribedUid 明星uid FROM_STAR_RESERVATION 时必传，其它时传0
     * @param nickName 明星昵称 FROM_STAR_RESERVATION 时必传，其它时传空
     */
    fun requestShowGuideDialog(from: Int, subscribedUid: Long, nickName: String)
}
