/*
 * Shows and plays one recorded audio clip through a MusicPlayer, with a play/pause button, a
 * read-only progress bar, time labels and a delete button. Call setPlayInfo first: it stores the
 * URL and length in seconds, resets the labels, and replaces any earlier player. The player's
 * callbacks set the button's selected state and move the bar. Clicks then go back through that
 * state to pause or start the player. Calling onRelease, or confirming delete, releases the
 * player.
 */
package com.lanvavia.app.library.record

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewAudioPlayBinding
import com.lanvavia.app.library.music.MediaPlayerListener
import com.lanvavia.app.library.music.MusicPlayer
import com.lanvavia.app.library.music.MusicPlayerManager
import com.lanvavia.app.u.TimeHelper
import com.lanvavia.app.u.alertHint
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.helper.f
import com.lanvavia.app.u.helper.int
import com.telnotec.utils.cmhlibrary.dp
import com.telnotec.utils.vhlibrary.imageSelector
import com.telnotec.utils.vhlibrary.vMarginHorizontal
import com.telnotec.utils.vhlibrary.vMarginRight
import com.telnotec.utils.vhlibrary.vMarginTop
import com.telnotec.view.library.GraceAlertManager

/**
 * 自定义播放view
 */
class AudioPlayView : BindBaseView<ViewAudioPlayBinding> {
    /**
     * Stays null until setPlayInfo runs, so until then the play button's click does nothing.
     */
    private var soundMusic: MusicPlayer? = null
    private var playerUrl: String = ""
    /**
     * In seconds: setAllTime formats it as seconds, and setCurrentTime multiplies it by 1000 to
     * compare with milliseconds.
     */
    private var recorderLength: Int = 0

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    override fun initView() {
        binding.ivPlayAndPause.onClickPro {
            // The click does not change the selected state itself; the onStart, onPause, onStop
            // and onCompletion callbacks do, so the state follows the player.
            if (binding.ivPlayAndPause.isSelected) {
                soundMusic?.pause()
            } else {
                // The player is handed to MusicPlayerManager.pauseOthers before start is called on
                // it.
                soundMusic?.apply { MusicPlayerManager.pauseOthers(this) }?.start()
            }
        }
        // Seeking by touch is turned off; the bar only moves when setCurrentTime sets it.
        binding.sbProgress.isEnabled = false
    }

    fun setPlayInfo(
        url: String, length: Int
    ) {
        playerUrl = url
        recorderLength = length
        setAllTime(length)
        Logger.e("音频时长 $recorderLength")
        // The earlier player is released before a new one takes its place, so each view owns at
        // most one player.
        soundMusic?.release()
        soundMusic = MusicPlayer().setDataSource(url)
        soundMusic?.setOnListener(object : MediaPlayerListener {
            override fun onRunning(second: Int) {
                setCurrentTime(second)
            }

            override fun onStart(player: MediaPlayer) {
                refreshPlayState(true)
            }

            override fun onPause(player: MediaPlayer) {
                refreshPlayState(false)
            }

            override fun onStop(mediaPlayer: MediaPlayer) {
                refreshPlayState(false)
            }

            override fun onCompletion(player: MediaPlayer) {
                refreshPlayState(false)
                // Passing the full length in milliseconds puts the bar at 100 and the current
                // label at the total time when playback ends.
                setCurrentTime(recorderLength * 1000)
                Logger.e("计时结束C ")
            }
        })
    }

    private fun refreshPlayState(isPlay: Boolean) {
        binding.ivPlayAndPause.isSelected = isPlay
    }

    /**
     * With recorderLength 120 and millis 30000, the label shows 30 s, allTime is 120000 and the
     * bar is set to 25.
     */
    fun setCurrentTime(millis: Int): AudioPlayView {
        binding.tvCurrentTime.text = TimeHelper.formatTime(millis / 1000L)
        val allTime = recorderLength * 1000
        // The float division keeps the fraction before scaling: 500 ms of 120 s gives 0.4167
        // rather than 0.
        val v = millis.f / allTime * 100
        binding.sbProgress.progress = v.int
        Logger.e("进度条 $millis $allTime $v")
        return this
    }

    private fun setAllTime(second: Int): AudioPlayView {
        binding.tvAllTime.text = TimeHelper.formatTime(second)
        // The current position label goes back to zero whenever a new clip is loaded.
        binding.tvCurrentTime.text = "00:00:00"
        binding.sbProgress.progress = 0
        return this
    }

    fun onClickDelete(action: () -> Unit) {
        binding.ivDel.onClickPro {
            alertHint {
                it.content = "是否确认删除音频?"
                it.onPositive(GraceAlertManager.textOk) {
                    // The caller's delete action runs first, then the player is released only
                    // after the dialog's positive button is pressed.
                    action()
                    onRelease()
                }
            }.show()
        }
    }

    fun onRelease() {
        soundMusic?.release()
        // The button is set to unselected here directly, without waiting for any player callback.
        refreshPlayState(false)
    }

    /**
     * The flag picks one of two drawable sets for the button, the bar thumb and the bar track.
     */
    fun setIconSelected(isLitaWeek: Boolean) {
        binding.ivPlayAndPause.imageSelector(
            R.drawable.select_audio_play_lt, R.drawable.select_audio_play_zn
        ) { isLitaWeek }
        val thumResourceId = if (isLitaWeek) R.drawable.point_c4_01b9_solid_lt
        else R.drawable.point_c4_01b9_solid
        binding.sbProgress.thumb =
            resources.getDrawable(thumResourceId)
        val resourceId = if (isLitaWeek) R.drawable.bg_seek_lt else R.drawable.bg_seek
        binding.sbProgress.progressDrawable = resources.getDrawable(resourceId)
        Logger.e("设置 view 信息")
    }

    /**
     * Tightens the margins and shrinks the play button to 90% for a smaller layout.
     */
    fun smallLayout() {
        binding.ivDel.vMarginTop(20.dp)
        binding.ivDel.vMarginRight(20.dp)
        binding.ivPlayAndPause.scaleX = 0.9f
        binding.ivPlayAndPause.scaleY = 0.9f
        binding.sbProgress.vMarginHorizontal(10.dp)
        binding.flTime.vMarginHorizontal(20.dp)
    }
}
