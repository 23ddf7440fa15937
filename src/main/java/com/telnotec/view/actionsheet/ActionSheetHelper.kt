/*
 * Builds action sheets by reflectively constructing a content view of type T and binding it to a
 * sheet layout. Each builder passes the Context and the layout into the view's constructor, then
 * hands the view and the init block to setView. There are three entry points: attach to an
 * existing layout, create a BottomSheetLayout for any reified T, or create one for
 * DefaultActionView.
 */
package com.telnotec.view.actionsheet

import android.content.Context

/**
 * @说明 : 动作选择器工具
 */
inline fun <reified T : BaseSheetContentView> BaseSheetLayout<T>.sheetView(
    context: Context,
    init: T.() -> Unit
): BaseSheetLayout<T> {
    // T must declare a (Context, BaseSheetLayout) constructor, or getDeclaredConstructor throws
    // NoSuchMethodException. The function is inline so that T stays reified and its class is
    // available here.
    val view = T::class.java.getDeclaredConstructor(
        Context::class.java,
        BaseSheetLayout::class.java
    ).newInstance(context, this)

    // Returning the receiver lets callers chain further setup on the same layout.
    this.setView(view, init)
    return this
}

/**
 * 创建 底部 动底选择器
 * @see com.telnotec.view.actionsheet.DefaultActionView
 */
inline fun <reified T : BaseSheetContentView> Context.bottomSheetView(
    init: T.() -> Unit
): BaseSheetLayout<T> {
    // The layout is created first because the content view's constructor receives it.
    val layout = BottomSheetLayout<T>(this)
    val view = T::class.java.getDeclaredConstructor(
        Context::class.java,
        BaseSheetLayout::class.java
    ).newInstance(this, layout)
    layout.setView(view, init)
    return layout
}

/**
 * 创建默认风格
 */
fun Context.defBottomSheetView(
    init: DefaultActionView.() -> Unit
): BaseSheetLayout<DefaultActionView> {
    val layout = BottomSheetLayout<DefaultActionView>(this)
    val view = DefaultActionView::class.java.getDeclaredConstructor(
        Context::class.java,
        BaseSheetLayout::class.java
    ).newInstance(this, layout)
    layout.setView(view, init)
    return layout
}
