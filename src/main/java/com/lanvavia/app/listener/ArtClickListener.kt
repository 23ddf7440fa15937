/*
 * Receives the tapped bubble entity, and the host implements the handling.
 */
package com.lanvavia.app.listener

import com.lanvavia.app.model.BubblesEntity

/**
 * 心理练习（气泡）点击，由宿主Activity实现
 */
interface ArtClickListener {
    fun onArtClick(entity: BubblesEntity)
}
