/*
 * Creates a new IjkMediaPlayer with default settings on each call.
 */
package com.lanvavia.app.ui.view.videoplayer

import tv.danmaku.ijk.media.player.IjkMediaPlayer

object IjkFactory {
    fun createIjkMediaPlayer(): IjkMediaPlayer = IjkMediaPlayer()
}
