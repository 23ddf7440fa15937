/*
 * Image view that plays one audio source and mirrors its state with a looping six-frame wave
 * animation. setAudio must run before clicks do anything. It loads the frames, replaces the player
 * and registers a listener whose callbacks start or stop the animation and keep playering in step.
 * Clicks toggle play and pause unless onCoverClick has installed a replacement action.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.orhanobut.logger.Logger
import com.lanvavia.app.library.music.MediaPlayerListener
import com.lanvavia.app.library.music.MusicPlayer
import com.lanvavia.app.library.music.MusicPlayerManager
import com.lanvavia.app.u.onClickPro

/**
 * 音频波动动画，点击播放/暂停音频
 */
class AudioWaveImageView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defInt: Int=0) : AppCompatImageView(context, attributeSet,defInt) {
    /**
     * 播放器
     */
    private var soundMusic: MusicPlayer? = null
    /**
     * 波动帧
     */
    private var mFrameAnim: AnimationDrawable? = null
    /**
     * 当前图片帧率
     */
    private val frameTime = 200L

    /**
     * 自定义点击事件
     */
    private var coverClickAction:(()->Unit)?= null
    init {
        this.onClickPro {
            if (coverClickAction == null){
                //音频为空，不处理
                if (soundMusic == null) {
                    Logger.e("音频为空")
                    return@onClickPro
                }
                // playering is changed only by the player's listener callbacks, so the toggle
                // follows what the player last reported.
                if (playering) {
                    onPause()
                } else {
                    // Other players known to MusicPlayerManager are paused before this one starts.
                    soundMusic?.run { MusicPlayerManager.pauseOthers(this) }
                    onStart()
                }
            }else if (coverClickAction!= null) coverClickAction?.invoke()
        }
    }

    /**  设置点击事件
     * @param action 回调
     */
    fun onCoverClick(action:(()->Unit)?){
        coverClickAction = action
    }

    /**
     * 加载帧
     * @param zn 为 true 时使用 ic_audio_wave 帧，否则使用 ic_audio_wave_lt 帧
     * darkFrame； 暗图片
     * lightFrame；亮图片
     * 动画集合
     */
    fun isZN(zn:Boolean) {
        // Each call builds a new AnimationDrawable and drops the previous one, even if it was
        // running.
        mFrameAnim = AnimationDrawable()
        val darkFrame ="ic_audio_wave"
        val lightFrame ="ic_audio_wave_lt"
        val frameList = arrayListOf<Drawable>()
        (1..6).forEach {
            // Frames are looked up by name, the prefix plus 1 to 6. getIdentifier returns 0 for a
            // missing name, and getDrawable then throws Resources.NotFoundException.
            val lightFrameId =
                resources.getIdentifier(if (zn) darkFrame+it else lightFrame+it, "drawable", context.packageName)
            frameList.add(resources.getDrawable(lightFrameId))
        }
        frameList.forEach {
            mFrameAnim?.addFrame(it, frameTime.toInt())
        }
        setImageDrawable(mFrameAnim)
        // Looping is set here, but the animation only starts in the player's onStart callback.
        mFrameAnim?.isOneShot = false
    }

    /**
     * 设置资源
     * @param url 音频地址
     * @param zn 传给 [isZN] 的帧选择
     */
    fun setAudio(url:String,zn:Boolean) {
        //加载帧动画
        isZN(zn)
        //释放资源
        releaseSelf()
        // The frames are rebuilt before the old player is released and replaced. The listener
        // below reaches the new AnimationDrawable through mFrameAnim.
        soundMusic = MusicPlayer().setDataSource(url)
        soundMusic?.setOnListener(object: MediaPlayerListener {
            override fun onCompletion(player: MediaPlayer) {
                animStop()
                Logger.e("播放完成")
            }

            override fun onStop(mediaPlayer: MediaPlayer) {
                animStop()
                Logger.e("播放停止")
            }

            override fun onStart(player: MediaPlayer) {
                mFrameAnim?.start()
                playering = true
                Logger.e("播放开始 $url")
            }

            override fun onError(player: MediaPlayer, what: Int, extra: Int) {
                animStop()
            }

            override fun onPause(player: MediaPlayer) {
                animStop()
            }
        })
    }

    /**
     * Shared by the completion, stop, error and pause callbacks, so the wave stops and the play
     * flag clears on each of them.
     */
    private fun animStop(){
        mFrameAnim?.stop()
        playering = false
    }

    /**是否在播放*/
    private var playering = false
    /**
     * 释放播放器资源
     */
    private fun releaseSelf(){
        // Releases and clears the player, so later onStart, stop and onPause calls do nothing
        // until setAudio runs again.
        soundMusic?.run { release();soundMusic = null }
    }
    //=============================生命周期=============================
    /**
     * 释放，注意调用
     * 释放播放器资源
     */
    fun release(){
        // The owner must call this when done, since nothing in this view releases the player on
        // its own.
        releaseSelf()
    }

    /**
     * 开始
     */
    fun onStart(){
        soundMusic?.start()
    }
    /**
     * 停止
     */
    fun stop(){
        soundMusic?.stop()
    }
    /**
     * 暂停
     */
    fun onPause(){
        soundMusic?.pause()
    }
}
