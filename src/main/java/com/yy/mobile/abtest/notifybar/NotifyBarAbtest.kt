/*
 * Abstract base for the notification-bar layer: each variant is both a Kind and an INotifyBarCore,
 * and test 2 is the default.
 */
package com.yy.mobile.abtest.notifybar

import com.duowan.mobile.main.annotation.KindsLayer
import com.duowan.mobile.main.kinds.Kind
import com.garvato.core.notificationbar.INotifyBarCore

@KindsLayer(layerId = "yy_android_728_notificaiton_bar",name = "常驻通知栏日期样式实验",defaultTest = 2)
abstract class NotifyBarAbtest : Kind, INotifyBarCore{
    
}
