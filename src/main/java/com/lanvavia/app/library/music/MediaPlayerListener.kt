/*
 * Declares the callbacks that MusicPlayer uses to report playback events. Every method has an
 * empty default body, so an implementer overrides only the events it cares about.
 */
package com.lanvavia.app.library.music

import android.media.MediaPlayer
import android.media.TimedText

interface MediaPlayerListener {


    // 缓冲更新
    open fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {}

    // 播放结束
    open fun onCompletion(mp: MediaPlayer) {}

    // 播放异常
    open fun onError(mp: MediaPlayer, what: Int, extra: Int) {}

    /**
     * Called from MusicPlayer's info listener, which then returns true to MediaPlayer.
     */
    open fun onInfo(mp: MediaPlayer, what: Int, extra: Int) {}


    // 定位发生变化
    open fun onSeekComplete(mp: MediaPlayer) {}

    open fun onTimedText(mp: MediaPlayer, text: TimedText?) {}

    /**
     * Runs after MusicPlayer sets isPrepare to true and before any start that was deferred until
     * preparation.
     */
    open fun onPrepared(mp: MediaPlayer) {}

    // 播放中
    open fun onRunning(count: Int) {}

    // 暂停
    open fun onPause(mp: MediaPlayer) {}

    // 开始播放
    open fun onStart(mp: MediaPlayer) {}

    // 停止
    open fun onStop(mp: MediaPlayer) {}

    // 播放器生命状态
    open fun onStateChanged(state: PlayerState) {}

}
