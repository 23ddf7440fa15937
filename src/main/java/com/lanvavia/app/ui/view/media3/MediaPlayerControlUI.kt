/*
 * Drives a video player's progress display and a fading play/pause overlay. While listening,
 * updateProgress re-posts itself on a main-thread handler every updateInterval ms, copying the
 * player's position into the left text, the seek bar and the optional callback. setProgressText
 * wires up the views and fills in the bar's max and the duration text on each ready event. A
 * second handler hides the overlay three seconds after it is shown or a drag ends, and touching
 * the bar cancels that hide. setPlayerUI must be called before any overlay method, because
 * playerUIView is lateinit and the animators read it.
 */
package com.lanvavia.app.ui.view.media3

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.lanvavia.app.u.alpha01
import com.lanvavia.app.u.alpha10
import com.lanvavia.app.ui.view.videoplayer.Media3VideoPlayer
import com.lanvavia.app.ui.view.videoplayer.MediaVideoPlayerListener
import com.telnotec.utils.cmhlibrary.simple.onEnd
import com.telnotec.utils.cmhlibrary.simple.onStart
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VIsDismiss
import com.telnotec.utils.vhlibrary.VShow
import java.util.concurrent.TimeUnit

/**
 * updateInterval is the delay in milliseconds between progress refreshes.
 */
class MediaPlayerControlUI(internal val player: Media3VideoPlayer, private val updateInterval: Long = 1000L) {
    private var seekBar: SeekBar? = null
    private var progressCallback: ((currentPosition: Long, duration: Long) -> Unit)? = null
    private var isListening = false //是否正在监听播放进度
    private var leftText: TextView? = null  //左边的文本框
    private var rightText: TextView? = null //右边的文本框
    internal lateinit var playerUIView: View  //播放器 显示的图标
    private val handler = Handler(Looper.getMainLooper())
    /**
     * This handler is kept apart from handler so that stopping progress updates never cancels a
     * pending overlay hide, and the reverse.
     */
    private val handlerUI = Handler(Looper.getMainLooper())

    fun setProgressCallback(callback: (currentPosition: Long, duration: Long) -> Unit) {
        progressCallback = callback
    }

    fun startListening() {
        // Without this guard a second call would start another self-reposting loop, and the views
        // would refresh twice per interval.
        if (isListening) return
        isListening = true
        updateProgress()
        Logger.e("开始监听播放进度")
    }

    fun stopListening() {
        isListening = false
        // Clearing everything on handler drops the queued updateProgress post, so the loop stops
        // at once rather than on its next run.
        handler.removeCallbacksAndMessages(null)
        Logger.e("停止监听播放进度")
    }


    fun setPlayerUI(ivPlayer: View) {
        this.playerUIView = ivPlayer
    }

    private fun setProgressText(current: TextView, duration: TextView) {
        this.leftText = current
        this.rightText = duration
    }

    //设置进度条
    fun setProgressText(current: TextView, seekBar: SeekBar, duration: TextView) {
        setProgressText(current, duration)
        setSeekBar(seekBar)
        player.addListener(object : MediaVideoPlayerListener() {
            override fun onReady() {
                super.onReady()
                // The bar's range is in milliseconds, so progress values and seekTo positions
                // share one unit.
                seekBar.max = player.getDuration().toInt()
                rightText?.text = formatTime(player.getDuration())
            }
        })
    }

    fun reset() {
        rightText?.text = "00:00"
        resetZero()
    }

    fun resetZero() {
        leftText?.text = "00:00"
        seekBar?.progress = 0
    }

    //设置进度条
    private fun setSeekBar(seekBar: SeekBar) {
        this.seekBar = seekBar
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Setting progress from updateProgress also lands here with fromUser false, so
                // those updates change only the text and cause no seek.
                if (fromUser) {//进度条手动滑动
                    player.seekTo(progress)
                }
                leftText?.text = formatTime(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The pending hide is cancelled so the overlay stays up while the user is
                // dragging.
                removeRunnable()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                hidePlay()
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
            }

        })


    }

    private fun updateProgress() {
        if (!isListening) return
        val currentPosition = player.getCurrentPosition()
        val totalDuration = player.getDuration()
        leftText?.text = formatTime(currentPosition)
        seekBar?.progress = currentPosition.toInt()
        progressCallback?.invoke(currentPosition, totalDuration)
        // Each run schedules the next one. The chain ends when isListening is false or
        // stopListening removes the post.
        handler.postDelayed({ updateProgress() }, updateInterval)
    }


    //播放暂停按钮的监听
    fun switchPlayButton() {
        // Taps during a fade are ignored, so an opposite animation never starts partway through.
        if (animatorShow.isRunning || animatorHide.isRunning) return
        removeRunnable()
        if (playerUIView.VIsDismiss()) {
            animatorShow.start()
        } else {
            animatorHide.start()
        }
        hidePlay()

    }

    //显示播放按钮
    fun showPlay() {
        removeRunnable()
        playerUIView.VShow().setAlpha(1f)

    }

    //看看是否隐藏
    fun hidePlay() {
        if (playerUIView.VIsDismiss()) {
            return
        }
        postRunnable()
        Logger.e("添加隐藏监听 A")
    }

    private fun postRunnable() {
        // The overlay fades out 3000 ms after this is posted.
        handlerUI.postDelayed(hideUiRunnable, 1000 * 3)
        Logger.e("添加隐藏监听 $hideUiRunnable")
    }

    private fun removeRunnable() {
        handlerUI.removeCallbacks(hideUiRunnable)
        Logger.e("移除监听")
    }

    private val hideUiRunnable = Runnable {
        animatorHide.start()
    }
//--------------------------动画区-------------------------------

    private val animatorShow: ValueAnimator by lazy {
        playerUIView.alpha01().onStart {
            playerUIView.VShow()
        }
    }
    private val animatorHide: ValueAnimator by lazy {
        playerUIView.alpha10().onEnd {
            playerUIView.VDismiss()
        }
    }

    companion object {
        //格式化进度时间  数值型转文本
        fun formatTime(milliseconds: Long): String {
            // For example, 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, formatted
            // "01:02:05". 65,000 ms has zero hours and gives "01:05".
            val hours = TimeUnit.MILLISECONDS.toHours(milliseconds)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(milliseconds) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(milliseconds) % 60
            return if (hours > 0) {
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format("%02d:%02d", minutes, seconds)
            }
        }
    }

}
