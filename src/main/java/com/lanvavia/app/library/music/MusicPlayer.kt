/*
 * Wraps one MediaPlayer and adds a deferred start and a progress timer. A new player registers
 * itself with MusicPlayerManager unless add is false. setDataSource prepares asynchronously, and a
 * start() call made before preparation finishes is stored as a closure that the prepared listener
 * runs. While playing, a repeating TimerBuilder reports the current position through the
 * listener's onRunning. release() stops the player, frees the MediaPlayer and leaves every later
 * call as a no-op.
 */
package com.lanvavia.app.library.music

import android.media.MediaPlayer
import android.net.Uri
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.task.AudioCacheServer
import com.lanvavia.app.u.TimerBuilder
import com.lanvavia.app.u.TimerImp
import com.lanvavia.app.u.TimerState

/*
 * Description: 音频播放器
 */

class MusicPlayer constructor(add: Boolean = true) {


    /**
     * Set to null by release(), after which every ?. call on it does nothing and the getters
     * return 0 or false.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()

    /** 预加载完毕 */
    var isPrepare = false
    private var isPlaying = false
    private var currentPosition: Int = 0
    private var duration = 0
    private var playerListener: MediaPlayerListener? = null
    /**
     * Holds the start that is waiting for preparation. The prepared listener invokes it, and
     * asyncStart clears it so only the latest request is pending.
     */
    private var asyncPrepared: (() -> Unit)? = null
    /**
     * Created lazily on the first start() and reused across pauses and restarts.
     */
    private var timerBuilder: TimerBuilder? = null

    /**
     * Set only for String sources. isNetAudio and MusicPlayerManager.findPlayer match against it,
     * so a raw-id source leaves its earlier value.
     */
    var path: String = ""

    init {
        // Registration is what lets MusicPlayerManager pause or clear this player. stop() removes
        // it again.
        if (add) {
            MusicPlayerManager.add(this)
        }
    }

    private fun isNetAudio() = path.startsWith("http://") || path.startsWith("https://")

    /**
     * An Int is taken as a raw resource id and a String as a path or URL. Exceptions while setting
     * the source or preparing are caught and logged here, and isPrepare then stays false.
     */
    fun setDataSource(res: Any): MusicPlayer {
        try {
            when (res) {
                is Int -> {
                    //播放raw下的文件时将id拼接成Url  res/352353.mp3
                    val uri = Uri.parse("android.resource://${AppContext.packageName}/${res}")
                    mediaPlayer?.setDataSource(AppContext, uri)
                }
                is String -> {
                    path = res
                    val source = if (isNetAudio()) {
                        try {
                            // A network URL is routed through the audio cache proxy. If that
                            // throws, the original URL is played directly.
                            AudioCacheServer.proxy.getProxyUrl(res)
                        } catch (e: Exception) {
                            Logger.e("代理解析失败 $e $res")
                            res
                        }
                    } else res
                    Logger.e("测试地址代理 ${isNetAudio()} ${source} \n测试地址源址 $res mediaPlayer=${mediaPlayer}")
                    mediaPlayer?.setDataSource(source)
                }
                else -> {
                }
            }
            // The prepared listener must be attached before prepareAsync, or a fast preparation
            // could finish with no callback to set isPrepare.
            onPrepared()
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            Logger.e("音频加载失败 $e $res")
        }
        Logger.e("播放音频 $res")
        return this
    }


    /** 异步开始 */
    private fun asyncStart() {
        // If the source is prepared, playback starts now. Otherwise the start is stored and runs
        // when preparation completes.
        asyncPrepared = null
        mediaPlayer?.also {
            if (isPrepare) it.start()
            else asyncPrepared = {
                it.start()
            }
        }
    }


    /**
     * 开始播放
     */
    fun start() {
        mediaPlayer?.also {
            // Before preparation isPlaying is still false, so a second start() call repeats
            // onStart and replaces the pending closure.
            if (!it.isPlaying) {
                playerListener?.onStart(it)
                asyncStart()
                createTimer()
                this.timerBuilder?.also { timer ->
                    if (timer.runState != TimerState.PAUSE) {
                        timer.restart()
                    } else {
                        timer.continueTimer()
                    }
                }
            }
        }
    }

    private fun createTimer() {
        if (this.timerBuilder == null) {
            // Counts upward with an interval of 100. Its tick count is ignored, because each tick
            // reports the MediaPlayer's real position.
            this.timerBuilder = TimerBuilder(countdown = false, interval = 100L, listener = object : TimerImp() {
                override fun onRunning(count: Int) {
                    playerListener?.onRunning(getCurrentPosition())
                }

                override fun onStop(initiative: Boolean, timerCount: Int) {
                    // When the timer stops, the listener receives the full duration, so a progress
                    // display can end at the end of the track.
                    playerListener?.onRunning(getDuration())
                    Logger.e("计时结束B it ${mediaPlayer!!.duration} ${mediaPlayer!!.currentPosition}")
                }
            })
        }
    }


    fun stop() {
        mediaPlayer?.also {
            // Only a playing player is affected. Pausing and rewinding to 0 keeps the source
            // prepared, so start() can play it again without reloading.
            if (it.isPlaying) {
                if (it.isPlaying) it.pause()
                it.seekTo(0)
                playerListener?.onStop(it)
                this.timerBuilder?.stop()
            }
        }
        // Deregistration happens even when the player was not playing.
        MusicPlayerManager.remove(this)
    }

    /** 暂停播放 */
    fun pause() {
        mediaPlayer?.also {
            if (it.isPlaying) {
                it.pause()
                this.timerBuilder?.pause()
            }
            // onPause is reported even when nothing was playing.
            playerListener?.onPause(it)
        }
    }

    /** 定位 */
    fun seekTo(seek: Int) {
        mediaPlayer?.seekTo(seek)
    }

    /** 设置循环播放 */
    fun setLoop() {
        mediaPlayer?.isLooping = true
    }

    fun setCurrentPosition(currentPosition: Int) {
        this.currentPosition = currentPosition
    }

    fun getCurrentPosition() = mediaPlayer?.currentPosition ?: 0

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun getDuration() = mediaPlayer?.duration ?: 0

    fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }


    fun isPlaying() = mediaPlayer?.isPlaying ?: false


    /**
     * Sets isPrepare, notifies the listener, then runs any deferred start. It is called from both
     * setDataSource and setOnListener, and it reads playerListener at callback time.
     */
    private fun onPrepared() {
        mediaPlayer?.setOnPreparedListener {
            isPrepare = true
            playerListener?.onPrepared(it)
            asyncPrepared?.invoke()
            Logger.e("音频预加载完成")
        }
    }

    /**
     * Call this before playback to receive completion, buffering, info, seek and error events.
     * Those listeners are attached only here.
     */
    fun setOnListener(listener: MediaPlayerListener): MusicPlayer {
        this.playerListener = listener
        mediaPlayer?.also {
            onPrepared()
            it.setOnCompletionListener { mp ->
                timerBuilder?.also {
                    // Stopping the timer first triggers its final onRunning with the duration
                    // before onCompletion is reported.
                    it.stop()
                    Logger.e("计时结束A it ${mp!!.duration} ${mp!!.currentPosition}")
                }
                listener.onCompletion(mp)
            }
            it.setOnBufferingUpdateListener { mp, percent ->
                listener.onBufferingUpdate(mp, percent)
            }
            it.setOnInfoListener { mp, what, extra ->
                listener.onInfo(mp, what, extra)
                true
            }
            it.setOnSeekCompleteListener { mp ->
                listener.onSeekComplete(mp)
            }
            it.setOnErrorListener { mp, what, extra ->
                listener.onError(mp, what, extra)
                Logger.e("音频加载错误 $what $extra path=${path}")
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
        }
        return this
    }


    fun release() {
        // stop() also removes this player from MusicPlayerManager, so a released player cannot be
        // found or paused there.
        stop()
        mediaPlayer?.release()
        mediaPlayer = null
        this.timerBuilder?.onRelease()
    }

}
