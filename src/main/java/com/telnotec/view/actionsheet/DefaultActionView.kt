/*
 * A bottom-sheet list of strings. At construction a white RecyclerView with the adapter is added,
 * and setData passes the list to that adapter. onSheetItemClick, handed to the adapter as this,
 * runs the caller's action and then dismisses the sheet.
 */
package com.telnotec.view.actionsheet

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnotec.view.actionsheet.listener.BottomSheetItemListener

/**
 * 默认风格：文字列表，点击后回调位置并关闭
 */
class DefaultActionView(context: Context, parentView: BaseSheetLayout<*>) :
    BaseSheetContentView(context, parentView), BottomSheetItemListener {
    private val adapter = DefViewAdapter(this)
    private var itemClick: ((Int) -> Unit)? = null

    init {
        setBackgroundColor(Color.WHITE)
        createLayoutCustom(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DefaultActionView.adapter
        })
    }

    /**
     * Nothing to do here; the list is built in init.
     */
    override fun initView(view: View) = Unit

    fun setData(list: List<String>) = adapter.update(list)

    fun setOnSheetItemClick(action: (position: Int) -> Unit) {
        itemClick = action
    }

    override fun onSheetItemClick(position: Int) {
        // With no action set, a click only dismisses the sheet.
        itemClick?.invoke(position)
        dismiss()
    }
}
