/*
 * As a fun interface, a lambda taking the new position can implement it.
 */
package com.lanvavia.app.listener

/**
 * 翻页完成监听
 */
fun interface OnPageListener {
    fun onPageSelected(position: Int)
}
