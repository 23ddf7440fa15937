/*
 * Binds one RecyclerView to a builder. Setting baseBuilder also hands the view to the builder.
 * Each build method sets a layout manager and adapter on the view and returns that builder.
 * Reading baseBuilder before one is set throws NullPointerException.
 */
package com.telnotec.view.crvlibrary

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 持有RecyclerView与builder，按布局方式装配适配器
 */
class RecyclerViewWrapper<B : BaseRecyclerBuilder>(val recyclerView: RecyclerView) {
    private var builder: B? = null

    var baseBuilder: B
        get() = builder!!
        /**
         * The JvmName avoids a clash with setBaseBuilder, which has the same JVM signature.
         */
        @JvmName("putBaseBuilder")
        set(value) {
            builder = value
            // This gives the builder its RecyclerOperation and lets its setData reach this view's
            // adapter.
            value.recyclerView = recyclerView
        }

    fun setBaseBuilder(builder: B) {
        baseBuilder = builder
    }

    fun buildVerticalLayout(adapter: RecyclerView.Adapter<*>): B =
        build(adapter, LinearLayoutManager(recyclerView.context))

    /**
     * 用参数个数相同的构造函数创建适配器
     */
    inline fun <reified A : RecyclerView.Adapter<*>> buildVerticalLayout(vararg parameters: Any): B =
        buildVerticalLayout(ClassFactory.createAdapter<A>(*parameters))

    fun buildHorizontalLayout(adapter: RecyclerView.Adapter<*>): B =
        build(adapter, LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false))

    fun buildGridLayout(adapter: RecyclerView.Adapter<*>, spanCount: Int): B =
        build(adapter, GridLayoutManager(recyclerView.context, spanCount))

    private fun build(adapter: RecyclerView.Adapter<*>, manager: RecyclerView.LayoutManager): B {
        // The manager is set before the adapter. Each call replaces both, so the last build call
        // decides the layout.
        recyclerView.layoutManager = manager
        recyclerView.adapter = adapter
        return baseBuilder
    }
}
