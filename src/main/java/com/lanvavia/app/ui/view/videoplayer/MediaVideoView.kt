/*
 * Shows video inside the bound layout's PlayerView and hands playback to a Media3VideoPlayer built
 * in initView. A caller sets a URL with setData, which attaches the player to the PlayerView and
 * passes it the URL. After that, start, pause, zoom and stop control playback. setListener
 * forwards each player event to the caller and, on PLAY, passes the cover image to VDismiss.
 */
package com.lanvavia.app.ui.view.videoplayer

import android.content.Context
import android.util.AttributeSet

import androidx.media3.ui.PlayerView

import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewPlayerUiBinding
import com.telnotec.utils.vhlibrary.VDismiss

class MediaVideoView: BindBaseView<ViewPlayerUiBinding> {

    private var isCreate = false

    private lateinit var videoPlayer: Media3VideoPlayer

    private var playUrl = ""

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)


    /**
     * videoPlayer is lateinit, so every other method here throws if it runs before initView.
     */
    override fun initView() {
        videoPlayer = Media3VideoPlayer(context)
    }

    fun start(){
        videoPlayer.play()
    }

    fun pause(){
        videoPlayer.pause()
    }

    fun stop(){
        videoPlayer.stopAndRelease()
        videoPlayer.removeAllListener()
    }

    // 设置视频在 PlayerView 中的显示模式
    fun zoom(mode:Int){
        videoPlayer.zoom(mode)
    }

    fun setData(url: String){
        playUrl = url
        Logger.e("播放视频地址 "+url)
        // An empty URL is still stored in playUrl, but no player is created for it.
        if (url.isEmpty()){
            return
        }
        createPlayer()
        isCreate = false
    }

    private fun createPlayer(){
        val playerView = binding.playerView
        videoPlayer.createPlayer(playerView)
        videoPlayer.playLocalVideo(playUrl)
        isCreate = true
        Logger.e("创建播放器 "+playUrl)
    }

    fun setListener(action: (playerView: PlayerView, event:PlayerEvent) -> Unit){
        videoPlayer.addListener(object : MediaVideoPlayerListener() {
            override fun onPlayerEvent(event: PlayerEvent) {
                val playerView = binding.playerView
                action.invoke(playerView,event)
                // The caller's action runs before the PLAY branch. Because only onPlayerEvent is
                // overridden, the other callbacks keep their logging behaviour.
                when (event) {
                    PlayerEvent.PLAY -> {
                        VDismiss(binding.ivCover)
                    }
                    PlayerEvent.PAUSE -> {
                    }
                    else -> {
                        // 其他事件处理
                    }
                }
            }
        })
    }

}
