package com.yy.mobile.ui.home

/**
 * What a menu entry does when chosen: open a uri, open a sub-menu, or nothing.
 */
sealed class ActionInfo

class GotoAction(val uri: String?) : ActionInfo()

class MenuAction : ActionInfo()

object NoAction : ActionInfo()
