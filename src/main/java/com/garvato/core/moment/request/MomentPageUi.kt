/*
 * Contract for a moment page: the fragment that hosts it, an init Single, list rendering and
 * visibility reporting.
 */
package com.garvato.core.moment.request

import com.trello.rxlifecycle3.components.support.RxFragment
import com.garvato.core.moment.MomentInfo

import io.reactivex.Observable
import io.reactivex.Single

interface MomentPageUi {

    val fragment: RxFragment

    fun initMoment(): Single<Boolean>

    fun showMoment(list: List<MomentInfo>)

    fun onFragmentVisibleChange(): Observable<Boolean>

    fun isThisFragmentVisible(): Boolean
}
