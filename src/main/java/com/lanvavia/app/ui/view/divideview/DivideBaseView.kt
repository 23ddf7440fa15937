/*
 * Base for item views that DivideLayout places: the layout binds an entity with setData, sizes the
 * view from itemWidth, itemHeight, getBaseWidth and lineSpacing, then calls setViewInfo with its
 * running position, the shared gap and the click listener.
 */
package com.lanvavia.app.ui.view.divideview

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import com.lanvavia.app.base.BindBaseView

abstract class DivideBaseView<VB : ViewBinding, T>(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BindBaseView<VB>(context, attrs, defStyleAttr) {
    /**
     * 当前view的索引
     */
    protected var viewPosition: Int = 0

    /**
     * view的行间距
     */
    protected var viewRowSpace: Int = 0

    /**
     * view配置的监听
     */
    protected var listener: DivideListener? = null

    /**
     * 设置更新数据
     */
    abstract fun setData(entity: T)

    /**
     * view的宽度
     */
    abstract fun itemWidth(): Int

    /**
     * view的高度
     */
    abstract fun itemHeight(): Int

    /**
     * 外接的基准宽度
     */
    open fun getBaseWidth() = itemWidth()

    /**
     * 刷新一些布局边距等信息
     */
    open fun refreshLayout() {}

    /**
     * The values are stored before refreshLayout, so overrides can read viewPosition, viewRowSpace
     * and listener.
     */
    fun setViewInfo(position: Int, space: Int, callBack: DivideListener?) {
        this.viewPosition = position
        this.viewRowSpace = space
        this.listener = callBack
        refreshLayout()
    }

    /**
     * 行间距
     */
    abstract fun lineSpacing(): Int
}
