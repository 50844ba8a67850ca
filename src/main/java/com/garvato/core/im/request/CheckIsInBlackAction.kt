/*
 * Request for a uid's in-black check, answered as a Maybe of Boolean.
 */
package com.garvato.core.im.request

import com.yy.mobile.model.ReqAction

import io.reactivex.Maybe

class CheckIsInBlackAction(val uid: Long) : ReqAction<Maybe<Boolean>>
