/*
 * Vertical RecyclerView of strings, using the item_single_text layout on a rounded background,
 * inside a BaseCoordView. setData(list) copies the strings into mTypeList and pushes them to the
 * adapter. onItemClick maps a tapped position back to its string, then asks bindView to dismiss.
 * initView must run before either call, because mAdapter is lateinit.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.R
import com.lanvavia.app.adapter.RecyclerBindAdapterImp
import com.lanvavia.app.databinding.SheetSingleViewBinding
import com.lanvavia.app.u.helper.commonColor
import com.lanvavia.app.ui.view.coordview.BaseCoordView

class SheetSingleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCoordView<SheetSingleViewBinding, String>(context, attrs, defStyleAttr) {
    private lateinit var mAdapter: RecyclerBindAdapterImp
    private val mTypeList = arrayListOf<String>()
    fun setBgColor() {

    }
    override fun initView() {
        mAdapter = RecyclerBindAdapterImp(this, R.layout.item_single_text)
        binding.rvList.buildVerticalLayout(mAdapter)
        binding.flRoot.background = commonColor(R.drawable.rect_c5_343a_solid)
    }
    override fun setData(entity: String) {

    }

    override fun onMove(targetCenter: Float) {
    }

    fun onItemClick(action: (position: Int, String) -> Unit) {
        mAdapter.setOnItemClick { _, position ->
            action.invoke(position, mTypeList[position])
            // Dismissal comes after the callback, so the caller sees the choice before the sheet
            // closes.
            bindView?.onDismiss()
        }
    }
    fun setData(list: List<String>) {
        mTypeList.clear()
        mTypeList.addAll(list)
        mAdapter.update(mTypeList)
    }

}
