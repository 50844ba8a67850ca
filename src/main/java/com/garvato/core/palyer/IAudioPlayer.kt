/*
 * Contract for audio playback control: transport commands, Rx-based preparation and a duration
 * query, plus accessors for position, callback and integer state.
 */
package com.garvato.core.palyer

import io.reactivex.Completable
import io.reactivex.Single

interface IAudioPlayer {
    fun start()
    fun start(dataSource: Any?)
    fun pause()
    fun stop()
    fun resume()
    fun prepare(dataSource: Any?): Completable
    fun release()
    fun isPlaying(): Boolean
    fun prepareAndGetDuration(dataSource: Any?): Single<Int>
    fun getCurrentPosition(): Int
    fun getCallback(): YAudioPlayerCallback?
    fun getState(): Int
}
