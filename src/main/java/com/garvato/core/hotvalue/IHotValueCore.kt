/*
 * A switch request keyed by a source constant and a status getter, both yielding Int-String pairs.
 */
package com.garvato.core.hotvalue

import io.reactivex.Single

interface IHotValueCore {

    fun requestSwitch(source: String): Single<Pair<Int, String>>

    fun getStatus(): Pair<Int, String>

    companion object {
        const val SOURCE_HOMEPAGE = "1"
        const val SOURCE_LIVE = "2"
    }

}
