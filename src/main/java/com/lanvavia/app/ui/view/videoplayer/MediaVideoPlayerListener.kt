/*
 * Gives a default UnifiedPlayerListener in which every callback only writes a message through
 * Logger.e and changes no state. The class is open, so a caller can subclass it and override only
 * the callbacks it needs while the rest keep logging. MediaVideoView does this with onPlayerEvent.
 */
package com.lanvavia.app.ui.view.videoplayer

import androidx.media3.common.PlaybackException

import com.orhanobut.logger.Logger

open class MediaVideoPlayerListener: UnifiedPlayerListener  {

    /**
     * Every PlayerEvent value has its own branch, so the else branch is never reached with the
     * current enum.
     */
    override fun onPlayerEvent(event: PlayerEvent) {
        when (event) {
            PlayerEvent.PLAY -> {
                Logger.e("播放事件触发，更新 UI 状态为播放中")
            }
            PlayerEvent.PAUSE -> {
                Logger.e("暂停事件触发，更新 UI 状态为暂停")
            }
            PlayerEvent.BUFFERING -> {
                Logger.e("缓冲事件触发，显示缓冲提示")
            }
            PlayerEvent.READY -> {
                Logger.e("准备就绪事件触发，准备开始播放")
            }
            PlayerEvent.PLAYBACK_COMPLETED -> {
                Logger.e("播放完成事件触发，重置播放状态")
            }

            PlayerEvent.ERROR -> {
                Logger.e("播放失败")
            }

            else -> {
                // 其他事件处理
            }
        }
    }

    override fun onPlay() {
        Logger.e("播放开始，执行额外操作，例如记录播放开始时间")
    }

    override fun onPause() {
        Logger.e("播放暂停，执行额外操作，例如记录暂停时间")
    }

    override fun onBuffering() {
        Logger.e("正在缓冲，执行额外操作，例如暂停音频播放")
    }

    override fun onReady() {
        Logger.e("准备就绪，执行额外操作，例如设置播放速度")
    }

    override fun onPlaybackCompleted() {
        Logger.e("播放完成，执行额外操作，例如跳转到下一个视频")
    }

    override fun onError(error: PlaybackException) {
        Logger.e("播放失败，$error")
    }

}
