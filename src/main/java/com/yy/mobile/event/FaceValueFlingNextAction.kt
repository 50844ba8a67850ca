package com.yy.mobile.event

/**
 * 左右滑动 - > 打开下一个玩法
 */
class FaceValueFlingNextAction(var source: String)
