/*
 * Callback that receives the index of a selected indicator item.
 */
package com.lanvavia.app.adapter.indicator

/**
 * Desc: 指示器事件监听
 *
 */
interface IndicatorListener {
    fun onItemClick(index: Int)
}
