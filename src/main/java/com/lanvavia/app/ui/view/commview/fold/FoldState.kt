/*
 * Models fold states; same compares only whether both states are vertical, so MAIN.same(NONE) is
 * true but MAIN.same(VERTICAL_HALF) is false.
 */
package com.lanvavia.app.ui.view.commview.fold

/**
 * 折叠屏状态
 */
enum class FoldState {


    NONE,

    /**
     *  主窗口
     */
    MAIN,

    /**
     *  垂直半折叠
     */
    VERTICAL_HALF,

    /**
     *  垂直全折叠
     */
    VERTICAL_FULL;

    fun same(state: FoldState): Boolean {
        return this.isVertical() == state.isVertical()
    }

    /**
     * 是竖直
     */
    fun isVertical(): Boolean {
        return this == VERTICAL_HALF || this == VERTICAL_FULL
    }

}
