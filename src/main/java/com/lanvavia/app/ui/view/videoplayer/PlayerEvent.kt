package com.lanvavia.app.ui.view.videoplayer

/**
 * Passed to UnifiedPlayerListener.onPlayerEvent. ERROR carries no exception; onError gets that.
 */
enum class PlayerEvent {
    PLAY,             // 播放
    PAUSE,            // 暂停
    BUFFERING,        // 缓冲
    READY,            // 准备就绪
    PLAYBACK_COMPLETED,// 播放完成
    ERROR

}
