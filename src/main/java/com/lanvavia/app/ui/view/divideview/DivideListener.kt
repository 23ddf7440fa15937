/*
 * Click and long-click callbacks that DivideLayout passes to each item view along with its running
 * position.
 */
package com.lanvavia.app.ui.view.divideview

import android.view.View

interface DivideListener {
    /**
     * 内容的点击,外层的item
     */
    fun onItemClick(view: View, position: Int)

    /**
     * 长按
     */
    fun onLongItemClick(view: View, position: Int)
}
