/*
 * Passes the text of the tapped prompt item to the implementer.
 */
package com.lanvavia.app.listener

/**
 * 用心提示条目点击，text 为提示内容
 */
interface WithHeartListener {
    fun onWithHeartClick(text: String)
}
