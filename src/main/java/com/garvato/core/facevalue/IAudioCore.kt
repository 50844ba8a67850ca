/*
 * Declares URL-based audio playback with pause and resume, plus download and length queries that
 * return Single.
 */
package com.garvato.core.facevalue

import io.reactivex.Single

interface IAudioCore {
    fun downloadAndPlayAudio(url: String?)
    fun resumeAudio()
    fun pauseAudio()
    fun hasPauseAudio(): Boolean
    fun download(url: String?): Single<Boolean>
    fun getAudioLength(url: String?): Single<Int>
}
