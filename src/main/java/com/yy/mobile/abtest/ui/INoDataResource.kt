/*
 * Declares one drawable resource id getter for each empty, no-result or error state a list or page
 * can show.
 */
package com.yy.mobile.abtest.ui

interface INoDataResource {

    //无锚点
    fun getNoAnchorDrawableId(): Int

    //搜索为空，没有匹配结果
    fun getSearchNoResultDrawableId(): Int

    //返回内容空，网络正常，后台接口问题的
    fun getNeirongkongDrawableId(): Int

    //请求出错
    fun getIconErrorDrawableId(): Int

    //无直播数据
    fun getImgNoLiveDataDrawableId(): Int
}
