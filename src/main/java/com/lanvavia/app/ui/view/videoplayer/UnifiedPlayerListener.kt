/*
 * Callback contract for player state: a generic onPlayerEvent, one method per state, and onError
 * carrying a PlaybackException.
 */
package com.lanvavia.app.ui.view.videoplayer

import androidx.media3.common.PlaybackException

interface UnifiedPlayerListener {

    fun onPlayerEvent(event: PlayerEvent)
    fun onPlay()
    fun onPause()
    fun onBuffering()
    fun onReady()
    fun onPlaybackCompleted()

    fun onError(error: PlaybackException)

}
