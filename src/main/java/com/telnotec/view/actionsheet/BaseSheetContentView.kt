/*
 * Content frame shown inside a BaseSheetLayout. Subclasses pass their layout to
 * createLayoutCustom, which adds it and then calls initView. show and dismiss go to the parent
 * sheet.
 */
package com.telnotec.view.actionsheet

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * 底部弹层的内容，构造参数必须为 (Context, BaseSheetLayout)
 */
abstract class BaseSheetContentView(context: Context, val parentView: BaseSheetLayout<*>) : FrameLayout(context) {

    abstract fun initView(view: View)

    /**
     * 放入内容布局并初始化
     */
    protected fun createLayoutCustom(view: View) {
        // Added before initView runs, so the layout is already a child while it is being
        // initialised.
        addView(view)
        initView(view)
    }

    fun show() = parentView.show()

    fun dismiss() = parentView.dismiss()
}
