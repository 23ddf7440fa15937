/*
 * Selects how DivideLayout assigns viewType; CUSTOM keeps the types already on the items.
 */
package com.lanvavia.app.ui.view.divideview

enum class DivideGroup {
    /**
     * 三列限制
     */
    DEFAULT,

    /**
    某些可以自定义设置
     */
    CUSTOM,

    /**
     * 不固定宽度
     */
    AUTO_WIDTH;
}
