/*
 * Declares one callback per player event, each receiving the player as a nullable IMediaPlayer;
 * the buffering percent and the info and error extras arrive as Long.
 */
package com.lanvavia.app.ui.view.videoplayer

import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkTimedText

/**
 * The player's callbacks, forwarded one to one by VideoConfig.
 */
interface IMediaPlayerListener {
    fun onPrepared(mp: IMediaPlayer?)
    fun onCompletion(mp: IMediaPlayer?)
    fun onBufferingUpdate(mp: IMediaPlayer?, percent: Long)
    fun onVideoSizeChanged(mp: IMediaPlayer?, width: Int, height: Int, sarNum: Int, sarDen: Int)
    fun onInfo(mp: IMediaPlayer?, what: Int, extra: Long)
    fun onTimedText(mp: IMediaPlayer?, text: IjkTimedText?)
    fun onSeekComplete(mp: IMediaPlayer?)
    fun onError(mp: IMediaPlayer?, what: Int, extra: Long)
}
