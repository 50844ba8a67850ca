package com.garvato.core.palyer

/**
 * Receives playback events, each carrying the data source involved; onError also carries a message
 * and onGetMaxDuration a duration.
 */
interface YAudioPlayerCallback {
    fun onPreparing(dataSource: Any?)
    fun onPlaying(dataSource: Any?)
    fun onPause(dataSource: Any?)
    fun onCompletion(dataSource: Any?)
    fun onStop(dataSource: Any?)
    fun onError(msg: String?, dataSource: Any?)
    fun onRelease(dataSource: Any?)
    fun onGetMaxDuration(maxDuration: Int)
}
