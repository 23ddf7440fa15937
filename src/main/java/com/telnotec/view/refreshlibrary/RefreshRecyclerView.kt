/*
 * Puts a RecyclerView inside a SmartRefreshLayout and gives the recycler wrapper a RefreshBuilder
 * built around that layout. bindRecycler builds the view tree and sets the shared refreshLayout
 * field. createBuilder then passes that layout to a RefreshBuilder constructor found by
 * reflection, so bindRecycler must have run first.
 */
package com.telnotec.view.refreshlibrary

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.telnotec.view.crvlibrary.BaseCleverRecycler
import com.telnotec.view.crvlibrary.RecyclerViewWrapper

class RefreshRecyclerView : BaseCleverRecycler<RefreshBuilder> {
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * 反射生成创建的builder
     * @param wrapper 接收builder的RecyclerViewWrapper
     * @return Unit
     */
    override fun createBuilder(wrapper: RecyclerViewWrapper<RefreshBuilder>) {
        // Only one argument is passed, so only single-parameter constructors can match. Reading
        // the lateinit field throws UninitializedPropertyAccessException if createView has not
        // run.
        val args = arrayOf<Any>(refreshLayout)
        var builder: Any? = null
        // 用参数个数相同的构造函数创建builder，多个相符时以最后一个为准
        for (constructor in RefreshBuilder::class.java.constructors) {
            if (constructor.parameterCount == args.size) {
                val types = constructor.parameters.map { it.type }.toTypedArray()
                // Looks the constructor up again by its parameter types and invokes it with
                // refreshLayout.
                builder = RefreshBuilder::class.java.getDeclaredConstructor(*types).newInstance(*args)
            }
        }
        if (builder == null) {
            // The message lists the argument class names, for example [SmartRefreshLayout].
            throw NoSuchMethodException("没有与${args.map { it.javaClass.simpleName }}匹配的构造函数")
        }
        wrapper.setBaseBuilder(builder as RefreshBuilder)
    }

    /**
     * 绑定RecyclerView
     * @return 子类创建的RecyclerView
     */
    override fun bindRecycler(): RecyclerView {
        return createView()
    }

    /**
     * 创建RecyclerView
     * @return 放在SmartRefreshLayout中的RecyclerView
     */
    private fun createView():RecyclerView{
        // The tree becomes this view, then SmartRefreshLayout, then a MATCH_PARENT FrameLayout,
        // then the RecyclerView. Only the inner RecyclerView is returned, and refreshLayout stays
        // in the field for createBuilder.
        val recyclerView = RecyclerView(context)
        refreshLayout = SmartRefreshLayout(recyclerView.context)
        val recyclerViewContainer = FrameLayout(recyclerView.context)
        recyclerViewContainer.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        recyclerViewContainer.addView(recyclerView)
        refreshLayout.addView(recyclerViewContainer)
        addView(refreshLayout)
        return recyclerView
    }
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
