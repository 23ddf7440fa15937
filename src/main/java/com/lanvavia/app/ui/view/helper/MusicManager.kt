/*
 * Holds one shared MediaPlayer for comment audio, which callers start with playComment and free
 * with releaseComment. There is also a one-shot player for URIs and two stream-volume helpers.
 * playComment replaces the shared player and loads it on an IO coroutine, choosing a local file
 * when the path names one. Playback exceptions are logged and swallowed, so callers get no error
 * signal.
 */
package com.lanvavia.app.ui.view.helper

import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.PowerManager
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.task.AudioCacheServer
import com.telnotec.utils.cmhlibrary.globalScopeIO
import java.io.File

object MusicManager {
    var comment: MediaPlayer? = null
        private set
    private val audioManager: AudioManager? by lazy { AppContext.getSystemService(AudioManager::class.java) }

    fun playComment(path: String, listener: MediaPlayer.OnCompletionListener?) {
        comment = null
        comment = MediaPlayer()
        comment?.setWakeMode(AppContext, PowerManager.PARTIAL_WAKE_LOCK)
        globalScopeIO {
            Logger.e("测试地址代理 ${AudioCacheServer.proxy.getProxyUrl(path)} \n测试地址源址 $path")
            val file = File(path)
            // An existing file plays from its absolute path; anything else, such as a URL, goes to
            // the player as given.
            if (file.isFile && file.exists()) {
                file.absolutePath.player(listener)
            } else {
                path.player(listener)
            }
        }
    }

    private fun String.player(listener: MediaPlayer.OnCompletionListener?) {
        try {
            comment?.apply {
                // Returns without loading when the path string is empty or the shared player is
                // already playing.
                if (isEmpty() || isPlaying) return
                setDataSource(this@player)
                Logger.e("音频链接 ${this@player}")
                // prepare blocks until the source is ready, which is why playComment runs this on
                // an IO coroutine.
                prepare()
                start()
                setOnCompletionListener(listener)
            }
        } catch (e: Exception) {
            Logger.e("音频链接 未知异常")
        }
    }

    fun playCommentUri(path: Uri, listener: MediaPlayer.OnCompletionListener? = null) {
        try {
            // This player is not stored, so releaseComment cannot reach it.
            val mp = MediaPlayer()
            mp.setDataSource(AppContext, path)
            mp.prepare()
            mp.start()
            Logger.e("播放音频 $path")
            when (listener != null) {
                true -> {
                    mp.setOnCompletionListener(listener)
                }
                false -> {
                    // Without a caller listener, the player releases itself on completion; a
                    // supplied listener is set in place of this release.
                    mp.setOnCompletionListener {
                        mp.release()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("未知异常$e")
        }
    }

    fun releaseComment() {
        comment?.apply {
            release()
            comment = null
        }
    }

    fun vol0() {
        audioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, -100, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
    }

    fun volmax() {
        audioManager?.adjustStreamVolume(AudioManager.STREAM_MUSIC, 100, AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE)
    }
}
