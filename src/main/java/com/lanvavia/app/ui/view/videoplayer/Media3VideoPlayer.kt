/*
 * Owns at most one ExoPlayer tied to one PlayerView and turns Player.Listener callbacks into a
 * PlayerEvent plus the matching UnifiedPlayerListener method. createPlayer releases any earlier
 * player before building a new one, and stopAndRelease also unhooks it from the view. A resize
 * mode set through zoom is remembered and applied to each later view.
 */
package com.lanvavia.app.ui.view.videoplayer

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.io.File

/**
 * media3 ExoPlayer 封装：把播放状态转发给 UnifiedPlayerListener。
 * 播放器在 createPlayer 之后才存在，之前的控制调用不做任何事。
 */
class Media3VideoPlayer(private val context: Context) {

    private var player: ExoPlayer? = null
    private var playerView: PlayerView? = null
    /**
     * Null until zoom is called, so createPlayer leaves the view's own resize mode alone.
     */
    private var resizeMode: Int? = null
    private val listeners = ArrayList<UnifiedPlayerListener>()

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Only buffering, ready and ended are forwarded; the idle state is ignored.
            when (playbackState) {
                Player.STATE_BUFFERING -> dispatch(PlayerEvent.BUFFERING) { it.onBuffering() }
                Player.STATE_READY -> dispatch(PlayerEvent.READY) { it.onReady() }
                Player.STATE_ENDED -> dispatch(PlayerEvent.PLAYBACK_COMPLETED) { it.onPlaybackCompleted() }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Any switch to not playing, including a stall for buffering or the end of media, is
            // reported as PAUSE.
            if (isPlaying) dispatch(PlayerEvent.PLAY) { it.onPlay() }
            else dispatch(PlayerEvent.PAUSE) { it.onPause() }
        }

        override fun onPlayerError(error: PlaybackException) {
            dispatch(PlayerEvent.ERROR) { it.onError(error) }
        }
    }

    private fun dispatch(event: PlayerEvent, action: (UnifiedPlayerListener) -> Unit) {
        // A copy, so a listener may add or remove listeners while being called.
        listeners.toList().forEach {
            // Each listener gets the generic event first, then its specific callback.
            it.onPlayerEvent(event)
            action(it)
        }
    }

    fun createPlayer(view: PlayerView) {
        // Releasing first keeps a single player alive and detaches the old one from its view.
        stopAndRelease()
        playerView = view
        resizeMode?.let { view.resizeMode = it }
        player = ExoPlayer.Builder(context).build().also {
            it.addListener(playerListener)
            view.player = it
        }
    }

    /** 播放本地文件路径（也接受带 scheme 的地址） */
    fun playLocalVideo(path: String) {
        // Strings with a scheme, such as http or content addresses, are parsed as they are; bare
        // paths become file URIs.
        val uri = if (path.contains("://")) Uri.parse(path) else Uri.fromFile(File(path))
        player?.run {
            setMediaItem(MediaItem.fromUri(uri))
            // This only loads the item; it does not call play.
            prepare()
        }
    }

    fun play() {
        player?.play()
    }

    fun pause() {
        player?.pause()
    }

    fun isPlaying() = player?.isPlaying == true

    fun seekTo(position: Int) {
        // Position is in milliseconds, widened from Int.
        player?.seekTo(position.toLong())
    }

    fun getCurrentPosition() = player?.currentPosition ?: 0L

    /**
     * ExoPlayer reports C.TIME_UNSET while the length is unknown, which is mapped to 0.
     */
    fun getDuration() = player?.duration?.takeIf { it != C.TIME_UNSET } ?: 0L

    /** 按 AspectRatioFrameLayout 的 RESIZE_MODE_* 设置画面缩放方式，可在 createPlayer 之前调用 */
    fun zoom(mode: Int) {
        resizeMode = mode
        playerView?.resizeMode = mode
    }

    fun addListener(listener: UnifiedPlayerListener) {
        listeners.add(listener)
    }

    fun removeAllListener() {
        listeners.clear()
    }

    fun stopAndRelease() {
        player?.run {
            stop()
            removeListener(playerListener)
            release()
        }
        // The view's player is cleared even when no player existed.
        playerView?.player = null
        player = null
    }
}
