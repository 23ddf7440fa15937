package com.lanvavia.app.library.music

/**
 * Lifecycle states delivered through MediaPlayerListener.onStateChanged.
 */
enum class PlayerState {

    /** 默认 */
    DEFAULT,

    /** 预加载完毕 */
    PREPARE_COMPLETE,

    /** 开始 */
    START,

    /** 正在播放 */
    PLAYING,

    /** 暂停 */
    PAUSE,

    /** 继续播放 */
    CONTINUE,

    /** 播放完毕 */
    COMPLETE,

    /** 错误 */
    PLAYER_ERROR,

    /** 停止*/
    STOP

}
