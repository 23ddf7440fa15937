/*
 * Wraps a Material BottomSheetDialog. setView stores the content, makes it the dialog's content,
 * then runs init on it. show, dismiss and the chainable setters act on the dialog and its
 * behavior. Reading view before setView throws NullPointerException.
 */
package com.telnotec.view.actionsheet

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 底部弹层：setView 放入内容后 show/dismiss
 */
abstract class BaseSheetLayout<T : BaseSheetContentView>(context: Context) {
    private val dialog = BottomSheetDialog(context)
    private var sheetView: T? = null

    val view: T
        @JvmName("getSheetView") get() = sheetView!!

    fun getView(): T = view

    /**
     * @param init 以内容为接收者的初始化
     */
    inline fun setView(view: T, init: T.() -> Unit) {
        // attach runs first, so init sees a view that is already inside the dialog.
        attach(view)
        view.init()
    }

    /**
     * PublishedApi lets the public inline setView call this internal function from other modules.
     */
    @PublishedApi
    internal fun attach(view: T) {
        sheetView = view
        // The sheet's container background is then made transparent, so only the content's own
        // background shows.
        dialog.setContentView(view)
        (view.parent as? View)?.setBackgroundColor(Color.TRANSPARENT)
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()

    /**
     * 点击外部是否关闭
     */
    fun touchOutside(cancel: Boolean) = apply { dialog.setCanceledOnTouchOutside(cancel) }

    /**
     * 能否下滑关闭
     */
    var isHideable: Boolean
        get() = dialog.behavior.isHideable
        /**
         * The JvmName keeps this property setter from clashing with the chainable setHideable on
         * the JVM.
         */
        @JvmName("changeHideable") set(value) {
            dialog.behavior.isHideable = value
        }

    fun setHideable(hideable: Boolean) = apply { isHideable = hideable }

    /**
     * 背景变暗程度 0~1
     */
    var dimAmount: Float
        get() = dialog.window?.attributes?.dimAmount ?: 0f
        /**
         * With no window, the setter does nothing and the getter reports 0.
         */
        @JvmName("changeDimAmount") set(value) {
            dialog.window?.setDimAmount(value)
        }

    fun setDimAmount(amount: Float) = apply { dimAmount = amount }

    /**
     * 收起时露出的高度 px
     */
    fun setPeekHeight(height: Number) = apply { dialog.behavior.peekHeight = height.toInt() }
}
