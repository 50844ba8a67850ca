/*
 * Plays local recordings through one AudioFilePlayerWrapper kept for the object's lifetime. play
 * checks the file, opens it, and starts playback only after a successful open. pause, resume, stop
 * and release log the call and forward it to the same wrapper.
 */
package com.garvato.core.facevalue

import android.text.TextUtils

import com.yy.mobile.sdkwrapper.valrelin.media.AudioFilePlayerWrapper
import com.yy.mobile.util.exception.ExceptionUtil
import com.yy.mobile.util.log.MLog

import java.io.File

/**
 * 音频播放器
 */
class AudioPlayer {

    companion object {
        private const val TAG = "AudioPlayer=="
    }

    private val mAudioFilePlayer = AudioFilePlayerWrapper()

    /**
     * 播放录音
     */
    fun play(file: File?) {
        MLog.info(TAG, "play music: $file")
        if (isValidFile(file)) {
            // apply logs a failed open but passes the Boolean through unchanged, so play runs only
            // when open returned true.
            if (mAudioFilePlayer.open(file?.path).apply {
                        if (!this) {
                            MLog.error(TAG, "open music failed")
                        }
                    }) {
                mAudioFilePlayer.play()
            }
        } else {
            ExceptionUtil.throwOrWriteLog(TAG, "play music with invalid file: $file")
        }
    }

    /**
     * True only for an existing file whose path ends in one of four lowercase extensions, so
     * clip.MP3 is rejected.
     */
    private fun isValidFile(file: File?) = file != null && file.exists() && file.path?.let {
        it.endsWith(".mp3") || it.endsWith(".aac") || it.endsWith(".m4a") || it.endsWith(".wav")
    } ?: false

    fun pause() {
        MLog.info(TAG, "pause play")
        mAudioFilePlayer.pause()
    }

    fun resume() {
        MLog.info(TAG, "resume play")
        mAudioFilePlayer.resume()
    }

    fun stop() {
        MLog.info(TAG, "stop play")
        mAudioFilePlayer.stop()
    }

    fun release() {
        MLog.info(TAG, "release")
        mAudioFilePlayer.destroy()
    }

    /**
     * A null or empty fileName gives 0; otherwise the name is ignored and the wrapper's
     * totalPlayLengthMS is integer-divided by 1000, so 2500 becomes 2.
     */
    fun getAudioTotalPlayLengthMS(fileName: String?): Long {
        var totalPlayLengthMS: Long = 0
        if (!TextUtils.isEmpty(fileName)) {
            totalPlayLengthMS = mAudioFilePlayer.totalPlayLengthMS.div(1000)
        }
        return totalPlayLengthMS
    }
}
