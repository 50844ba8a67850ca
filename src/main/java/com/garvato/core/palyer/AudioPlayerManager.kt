/*
 * Wraps a single MediaPlayer, created on first start, behind IAudioPlayer, tracking playback in an
 * integer state drawn from State and reporting changes to an optional YAudioPlayerCallback. start
 * picks by state whether to resume, pause or prepare afresh. prepare resets the player, loads the
 * source and turns prepareAsync into a Completable, which is subscribed on the io scheduler and
 * observed on the main thread. An optional audio focus listener pauses on transient loss, resumes
 * on regain and stops on permanent loss. release stops, abandons focus, frees the player and
 * clears pending subscriptions, so a later start builds a new player.
 */
package com.garvato.core.palyer

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build

import com.yy.mobile.config.BasicConfig
import com.yy.mobile.util.exception.ExceptionUtil
import com.yy.mobile.util.log.MLog

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.FileDescriptor

class AudioPlayerManager : IAudioPlayer {
    /**
     * Integer codes held in state; the field starts at 0, which matches none of them until prepare
     * runs.
     */
    interface State {
        companion object {
            const val idle = 1
            const val preparing = 2
            const val prepared = 3
            const val playing = 4
            const val paused = 5
            const val playCompleted = 6
            const val stopped = 7
            const val error = 8
            const val released = 9
        }
    }

    private var player: MediaPlayer? = null
    private var state = 0
    private var mCallback: YAudioPlayerCallback? = null
    /**
     * Used by the no-argument start and by the pause, stop, resume and release callbacks;
     * start(dataSource) does not store its argument here, so those callbacks report this field
     * rather than the argument.
     */
    private var dataSource: Any? = null
    /**
     * init dereferences this with !!, so a null application context throws during construction.
     */
    private var context: Context? = BasicConfig.getInstance().appContext
    private var mAudioManager: AudioManager? = null
    private var mAudioFocusChangeLister: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * Set to State.playing only when a transient focus loss interrupts playback, so a later focus
     * gain resumes only that playback.
     */
    private var stateBeforeFocusChange = 0
    private var listenerAudioFocus = false
    private val mDisposable = CompositeDisposable()

    init {
        mAudioManager = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Passing true builds a fresh listener and requests focus at once for STREAM_MUSIC with
     * AUDIOFOCUS_GAIN. Passing false only records the flag and leaves any earlier listener as it
     * was. Returns this for chaining.
     */
    fun setListenerAudioFocus(listenerAudioFocus: Boolean): AudioPlayerManager {
        this.listenerAudioFocus = listenerAudioFocus
        if (listenerAudioFocus) {
            mAudioFocusChangeLister = object : AudioManager.OnAudioFocusChangeListener {
                override fun onAudioFocusChange(focusChange: Int) {
                    when (focusChange) {
                        AudioManager.AUDIOFOCUS_GAIN -> {
                            if (stateBeforeFocusChange == State.playing) {
                                resume()
                            }
                            stateBeforeFocusChange = 0
                        }

                        // pause does nothing unless state is playing, so the marker is set only
                        // when this loss really interrupts playback.
                        AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                            if (state == State.playing) {
                                stateBeforeFocusChange = State.playing
                            }
                            pause()
                        }

                        // stop also abandons focus, but only when it leaves playing, paused or
                        // prepared.
                        AudioManager.AUDIOFOCUS_LOSS -> {
                            stop()
                        }
                    }
                }
            }
            mAudioManager!!.requestAudioFocus(
                mAudioFocusChangeLister,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        }
        return this
    }

    fun setCallback(callback: YAudioPlayerCallback): AudioPlayerManager {
        mCallback = callback
        return this
    }

    fun setDataSource(dataSource: Any?): AudioPlayerManager {
        this.dataSource = dataSource
        return this
    }

    override fun start() {
        start(dataSource)
    }

    /**
     * Repeated calls toggle playback. While playing, canResume is false and isPlaying is true, so
     * the call pauses. The next call finds paused, so it resumes. Any other state leads to a fresh
     * prepare.
     */
    override fun start(dataSource: Any?) {
        try {
            MLog.info(TAG, "start state:$state")
            if (player == null) {
                player = MediaPlayer()
            }

            if (canResume()) {
                resume()
                return
            }

            // This checks the MediaPlayer itself rather than state.
            if (isPlaying()) {
                pause()
                return
            }

            // After a successful prepare, the completion and error listeners set here replace the
            // error listener set in prepare, so later errors reach the callback rather than the
            // finished emitter.
            val disposable = prepare(dataSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action {
                        state = State.prepared
                        player?.start()
                        state = State.playing
                        mCallback?.onPlaying(dataSource)
                        player?.setOnCompletionListener {
                            state = State.playCompleted
                            mCallback?.onCompletion(dataSource)
                        }
                        player?.setOnErrorListener { mp, what, extra ->
                            state = State.error
                            mCallback?.onError(what.toString() + "", dataSource)
                            // Returning true keeps MediaPlayer from also invoking the completion
                            // listener.
                            return@setOnErrorListener true
                        }
                    },
                    Consumer<Throwable> {
                        state = State.error
                        mCallback?.onError(it.message, dataSource)
                    }
                )
            // Kept so that release can cancel a prepare that is still pending.
            mDisposable.add(disposable)
        } catch (e: Throwable) {
            state = State.error
            mCallback?.onError(e.message, dataSource)
            ExceptionUtil.throwOrWriteLog(TAG, "start play error", e)
        }
    }

    private fun canResume(): Boolean {
        return state == State.paused || state == State.playCompleted || state == State.prepared
    }

    override fun pause() {
        MLog.info(TAG, "state state:$state")
        if (state == State.playing) {
            state = State.paused
            player?.pause()
            mCallback?.onPause(dataSource)
        }
    }

    /**
     * Only playing, paused or prepared call MediaPlayer.stop, abandon focus and notify. Any other
     * state drops to idle silently. From stopped, a later start goes through prepare, whose reset
     * readies the player again.
     */
    override fun stop() {
        MLog.info(TAG, "stop state:$state")
        if (state == State.playing || state == State.paused || state == State.prepared) {
            state = State.stopped
            player?.stop()
            mAudioManager?.abandonAudioFocus(mAudioFocusChangeLister)
            mCallback?.onStop(dataSource)
        } else {
            state = State.idle
        }
    }

    override fun resume() {
        MLog.info(TAG, "resume state:$state")
        // From completed (6), MediaPlayer.start plays again from the beginning; from prepared (3) it
        // starts. Other states are marked stopped without touching the player.
        if (state == State.playCompleted || state == State.paused || state == State.prepared) {
            state = State.playing
            player?.start()
            mCallback?.onPlaying(dataSource)
        } else {
            state = State.stopped
        }
    }

    /**
     * No work happens until subscription. reset returns the player to its idle state so a new
     * source can be set. The emitter completes from the prepared listener and fails from the error
     * listener.
     */
    override fun prepare(dataSource: Any?): Completable {
        MLog.info(TAG, "prepare dataSource:$dataSource")
        return Completable.create { emitter ->
            player?.apply {
                reset()
                state = State.idle
                setStreamType(this)
                parseSource(dataSource)
                setOnPreparedListener {
                    MLog.info(TAG, "setOnPreparedListener")
                    state = State.prepared
                    emitter.onComplete()
                }
                setOnErrorListener { mediaPlayer, what, extra ->
                    MLog.info(TAG, "setOnErrorListener")
                    state = State.error
                    emitter.onError(Throwable("what: $what, extra: $extra, path: $dataSource"))
                    true
                }
                // State.preparing is set before prepareAsync so the preparing phase is visible while
                // it runs.
                state = State.preparing
                prepareAsync()
                MLog.info(TAG, "prepareAsync")
            }
        }
    }

    /**
     * API 21 and above use AudioAttributes with music content type; older versions set the music
     * stream type.
     */
    internal fun setStreamType(mediaPlayer: MediaPlayer) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
        } else {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        }
    }

    /**
     * stop runs first so onStop fires if playback was active. reset precedes release, and the
     * reference is dropped so a later start creates a new player. Clearing mDisposable cancels
     * prepare subscriptions still in flight.
     */
    override fun release() {
        MLog.info(TAG, "release state:$state")
        stop()
        mAudioManager?.abandonAudioFocus(mAudioFocusChangeLister)
        if (player != null) {
            player?.reset()
            player?.release()
            player = null
        }
        state = State.released
        mCallback?.onRelease(dataSource)
        mDisposable.clear()
    }

    override fun isPlaying(): Boolean {
        return player?.isPlaying() ?: false
    }

    /**
     * With no player yet, this emits 0 without preparing. Otherwise the returned Single prepares
     * on subscription and emits MediaPlayer.duration, in milliseconds, once prepared.
     */
    override fun prepareAndGetDuration(dataSource: Any?): Single<Int> {
        player?.let { player ->
            return Single.create { emitter ->
                prepare(dataSource)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Action { state = State.prepared; emitter.onSuccess(player.duration) },
                        Consumer<Throwable> { state = State.error; emitter.onError(it) }
                    )
            }
        }
        return Single.just(0)
    }

    /**
     * Sources that are not a String, FileDescriptor or Uri are not passed to the player. A Uri is
     * used only while context is non-null.
     */
    internal fun parseSource(dataSource: Any?) {
        if (dataSource is String) {
            player?.setDataSource(dataSource)
        } else if (dataSource is FileDescriptor) {
            player?.setDataSource(dataSource)
        } else if (dataSource is Uri && context != null) {
            player?.setDataSource(context!!, dataSource)
        }
    }

    /**
     * Returns 0 when no player exists, such as before the first start or after release.
     */
    override fun getCurrentPosition(): Int {
        return player?.currentPosition ?: 0
    }

    override fun getCallback(): YAudioPlayerCallback? {
        return mCallback
    }

    /**
     * Raw State code; 0 before any prepare.
     */
    override fun getState(): Int {
        return state
    }

    companion object {
        const val TAG = "AudioPlayerManager"
    }
}
