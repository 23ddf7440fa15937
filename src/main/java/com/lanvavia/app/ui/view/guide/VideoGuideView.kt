/*
 * Plays a splash video alongside a separate music track, scrolls a caption over the music's
 * length, then sends the user onward. Setup runs through callbacks: the video's prepared callback
 * creates the music player, and the music's prepared callback starts video, music, captions and
 * the polling loop together. Music completion, either media error and the skip button all end in
 * startLogic, which clears isInit so that later onResume calls do nothing. The host must forward
 * onPause, onResume and onDestroy.
 */
package com.lanvavia.app.ui.view.guide

import android.animation.ObjectAnimator
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewVideoGuideBinding
import com.lanvavia.app.library.music.MediaPlayerListener
import com.lanvavia.app.library.music.MusicPlayer
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.helper.getL
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.view.IdentityView
import com.telnotec.utils.cmhlibrary.getScreenHeight
import com.telnotec.utils.vhlibrary.VDismiss
import org.jetbrains.anko.internals.AnkoInternals

class VideoGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        BindBaseView<ViewVideoGuideBinding>(context, attrs, defStyleAttr) {
    private val identityView by lazy { IdentityView(context) }
    private var musicPlayer: MusicPlayer? = null
    private var objectAnimator: ObjectAnimator? = null
    /**
     * Set true once the music player exists and false when routing begins; onResume checks it to
     * decide whether there is playback to restart.
     */
    private var isInit = false
    private val VIDEO_DURATION = 1
    /**
     * Each message schedules the next one 24 ms later, so polling runs until removeMessages is
     * called. When the position reaches 20200 ms the video seeks to 0 while the music keeps
     * playing; for example, 20212 seeks to 0 and 20190 plays on.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                VIDEO_DURATION -> {
                    val currentPosition = binding.vvVideo.currentPosition
                    if (currentPosition >= 20200) {
                        Logger.e("视频 跳过 持续时长 $currentPosition")
                        binding.vvVideo.seekTo(0)
                    }
                    sendEmptyMessageDelayed(VIDEO_DURATION, 24)
                }
            }
        }
    }

    override fun initView() {
        // Places the caption just below the visible screen, where scrollText starts it.
        binding.tvCaptions.translationY = getScreenHeight()
        createVideo()
        binding.ivSkip.onClickPro {
            videoPause()
            startLogic()
        }
    }

    private fun scrollText() {
        // Uses the music length when a player exists and otherwise 60; either value passes through
        // getL.
        val duration = when (musicPlayer != null) {
            true -> {
                musicPlayer!!.getDuration()
            }
            false -> {
                60
            }
        }
        // Goes from screen height to minus the caption's measured height, so the caption enters at
        // the bottom and leaves fully past the top, moving at a constant speed.
        objectAnimator = ObjectAnimator.ofFloat(binding.tvCaptions, "translationY", getScreenHeight(), -binding.tvCaptions.measuredHeight.toFloat())
                .setDuration(getL(duration))
        objectAnimator?.interpolator = LinearInterpolator()
        objectAnimator?.start()
    }

    private fun createVideo() {
        binding.vvVideo.setVideoURI(Uri.parse("android.resource://${AppContext.packageName}/${R.raw.splash_video}"))
        // Music is created only after the video is prepared, so playback cannot start until both
        // are ready.
        binding.vvVideo.setOnPreparedListener {
            Logger.e("视频准备完成 视频时长${binding.vvVideo.duration}")
            //初始化音乐
            createMusic()
        }
        binding.vvVideo.setOnCompletionListener {
            Logger.e("视频播放完成")
        }
        // Returning true marks the error as handled, so the VideoView shows no error dialog of its
        // own.
        binding.vvVideo.setOnErrorListener { _, _, _ ->
            centerToast("当前视频文件已损坏")
            startLogic()
            true
        }
    }

    private fun createMusic() {
        // Keeps a single player if the video's prepared callback fires more than once.
        if (musicPlayer != null) {
            Logger.e("音频已存在 不重新创建")
            return
        }
        musicPlayer = MusicPlayer()
        musicPlayer?.setDataSource(R.raw.video_music)
        musicPlayer?.setOnListener(object : MediaPlayerListener {
            // Video, music and captions all start here, at the moment the music is ready.
            override fun onPrepared(mediaPlayer: MediaPlayer) {
                startVideo()
            }

            override fun onCompletion(mediaPlayer: MediaPlayer) {
                Logger.e("音频播放完成")
                startLogic()
            }

            override fun onError(player: MediaPlayer, what: Int, extra: Int) {
                centerToast("当前音频文件已损坏")
                startLogic()
            }
        })
        isInit = true
    }

    fun show() {
        alphaShow(ConstantsResources.GUIDE_ANIM_DURATION)
    }

    fun dismiss() {
        VDismiss(this)
    }

    private fun startVideo() {
        binding.ivBg.alphaDismiss()
        binding.vvVideo.start()
        musicPlayer?.start()
        scrollText()
        handler.sendEmptyMessage(VIDEO_DURATION)
    }

    private fun startLogic() {
        isInit = false
        // A status of 2 opens the identity view inside this activity; any other status opens
        // MainActivity and finishes this one.
        if (UserManager.getUserData().user_status == 2) {
            //待完善个人信息
            if (identityView.parent != null) {
                activity.contentView.removeView(identityView)
            }
            activity.contentView.addView(identityView)
            identityView.setData(1, 0)
        } else {
            //直接跳过到 主页
            AnkoInternals.internalStartActivity(context, MainActivity::class.java, emptyArray())
            activity.finish()
        }
    }

    fun onPause() {
        videoPause()
    }

    fun onResume() {
        if (!isInit) {
            Logger.e("尚未初始化")
            return
        }
        binding.vvVideo.start()
        musicPlayer?.start()
        objectAnimator?.resume()
        handler.sendEmptyMessage(VIDEO_DURATION)
    }

    private fun videoPause() {
        if (binding.vvVideo.isPlaying) {
            binding.vvVideo.pause()
            musicPlayer?.pause()
            objectAnimator?.pause()
            handler.removeMessages(VIDEO_DURATION)
            Logger.e("位置 暂停")
        }
    }

    fun onDestroy() {
        binding.vvVideo.stopPlayback()
        musicPlayer?.stop()
        objectAnimator?.cancel()
        handler.removeMessages(VIDEO_DURATION)
    }
}
