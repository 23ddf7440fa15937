/*
 * Wraps an IjkMediaPlayer created through VideoConfig and exposes play, pause, seek, stop and
 * looping controls on it. createPlayer must run first, because videoConfig and mMediaPlayer are
 * both lateinit. isPause and isPlaying change only through start, pause or their setters; they are
 * not read back from the player.
 */
package com.lanvavia.app.ui.view.videoplayer

import android.view.ViewGroup

import tv.danmaku.ijk.media.player.IjkMediaPlayer

class VideoPlayer {

    private lateinit var videoConfig: VideoConfig
    lateinit var mMediaPlayer: IjkMediaPlayer

    private var isPause: Boolean = false
    private var isPlaying: Boolean = false

    private var duration: Long = 0
    private var currentPosition: Long = 0

    fun createPlayer(player: ViewGroup, url: String, listener: IMediaPlayerListener){
         videoConfig = VideoConfig()
         mMediaPlayer = videoConfig.createVideoPlayer(listener,player,url){
            }
    }

    fun getPlayView(): VideoTextureView?{
        return videoConfig.mTextureView
    }

    fun start() {
        this.mMediaPlayer.start()
        isPause = false
        isPlaying = true
    }

    fun pause() {
        this.mMediaPlayer.pause()
        isPause = true
        isPlaying = false
    }

    fun seek(seek: Long) {
        this.mMediaPlayer.seekTo(seek)
    }

    /**
     * Stops and resets the player, then VideoConfig.release releases that same instance and
     * removes the texture view.
     */
    fun stop(){
        this.mMediaPlayer.stop()
        this.mMediaPlayer.reset()
        videoConfig.release()
    }

    fun setLoop(){
        this.mMediaPlayer.isLooping = true
    }

    fun setCurrentPosition(currentPosition: Long){
        this.currentPosition = currentPosition
    }

    /**
     * Reads the player's live position in milliseconds.
     */
    fun getCurrentPosition(): Long{
        return this.mMediaPlayer.currentPosition
    }

    fun setDuration(duration: Long){
        this.duration = duration
    }

    fun getDuration(): Long{
        return this.mMediaPlayer.duration
    }

    fun isPause() = isPause

    fun setPause(pause: Boolean){
        isPause = pause
    }

    fun isPlaying() = isPlaying

    fun setPlaying(playing: Boolean){
        isPlaying = playing
    }
}
