/*
 * Holds the settings for showing a web page in a popup, and the whole object can be serialized. It
 * covers the URL, separate size and gravity settings for landscape and portrait, dim and
 * background values, whether the popup can be cancelled, an optional title bar and close button,
 * and an exit collapse point. The nested position settings turn their animation code into a dialog
 * style resource.
 */
package com.garvato.core.webview.popup

import com.yy.mobile.channelapi.R

import java.io.Serializable

class WebViewPopupParam : Serializable {
    var url:String?=null
    var landscape: WebViewPopupPosParam? = null
    var portrait: WebViewPopupPosParam? = null
    /**
     * By default the dim is 0.3, the background is opaque white and the popup can be cancelled.
     */
    var dimAlpha: Float? = 0.3f
    var backGroundColor: String? = "#ffffff"
    var backGroundAlpha: Float? = 1.0f
    var cancelable:Boolean?=true
    var titleBarParam: WebViewPopupTitleBarParam?=null
    var closeBtnParam: WebViewPopupCloseParam?=null
    /**
     * isSpecialExitAnim reports this flag, and exitCollapseX and exitCollapseY hold the collapse
     * point.
     */
    var needExitCollapse:Boolean = false
    var exitCollapseX = 0
    var exitCollapseY = 0
    var from:String?=null
    /**
     * 是否需要全屏显示，默认不需要
     * */
    var isFullScreen:Boolean=false

    class WebViewPopupPosParam : Serializable {
        var width: Int = 0
        var height: Int = 0
        /**
         * The gravity fields store the enum's int value rather than the enum itself, so CENTER is
         * stored as 1.
         */
        var horizontalGravity: Int = HorizontalGravity.CENTER.value
        var verticalGravity: Int = VerticalGravity.CENTER.value
        var sizeType: SizeType = SizeType.DesignedPX
        var animationType = AnimationType.NONE.value
        enum class HorizontalGravity(val value: Int): Serializable {
            LEFT(0), CENTER(1), RIGHT(2)
        }

        enum class VerticalGravity(val value: Int): Serializable {
            TOP(0), CENTER(1), BOTTOM(2);
        }

        enum class SizeType : Serializable {
            // 设计稿的像素
            DesignedPX,
            DP,
            PX
        }

        /**
         * Only SLIDE_FROMBOTTOM (value 1) maps to R.style.DialogAnimation. Every other code, NONE
         * (-1) included, returns null.
         */
        fun getAnimationResId():Int?{
            return if(animationType==AnimationType.SLIDE_FROMBOTTOM.value){
                R.style.DialogAnimation
            }else null
        }
    }

    enum class AnimationType(val value:Int):Serializable{
        /**
         * ACTIVITY_ENTRANCE uses 10001, which is far outside the 0 to 3 range of the slide codes.
         */
        NONE(-1),SLIDE_FROMTOP(0),SLIDE_FROMBOTTOM(1),SLIDE_FROMLEFT(2),SLIDE_FROMRINGTH(3),ACTIVITY_ENTRANCE(10001)
    }

    class WebViewPopupTitleBarParam: Serializable {
        var withTitleBar: Boolean=false
        /**
         * The icons default to -1 and the title text defaults to empty.
         */
        var backIconResId: Int?= -1
        var closeIconResId: Int?=-1
        var titleText: String?=""
        var titleTextColor: String?="#FFFFFF"
        var titleTextSize:Float?=14.0f
        var titleBarType: TitleBarType= TitleBarType.LINEAR_CONTENT
        enum class TitleBarType:Serializable{
            FLOAT_CONTENT,LINEAR_CONTENT
        }
    }

    class WebViewPopupCloseParam: Serializable {
        var isShow: Boolean=false
        var closeIconResId: Int?=-1
        var topMargin:Double=0.0
        var leftMargin:Double=0.0
    }

    fun isSpecialExitAnim():Boolean{
        return needExitCollapse
    }
}
