/*
 * Bottom sheet listing BottomEntity items in a non-scrolling vertical list. Picking an item
 * reports its position and entity to the listener set through setSelectListener, then closes the
 * sheet. initView creates bottomAdapter, so setListStyle must run after it. setData keeps its own
 * copy of the list, so click positions index the same items the list shows.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.view.View
import com.lanvavia.app.R
import com.lanvavia.app.adapter.BottomTextAdapter
import com.lanvavia.app.base.BindBottomSheetLayout
import com.lanvavia.app.databinding.BottomSheetViewBinding
import com.lanvavia.app.model.BottomEntity
import com.lanvavia.app.u.helper.commonColor
import com.lanvavia.app.u.helper.drawComColor
import com.lanvavia.app.u.helper.setHeight2
import com.lanvavia.app.u.neverScroll
import com.telnotec.baseadapter.ViewOnItemClick
import com.telnotec.utils.cmhlibrary.dp
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.actionsheet.BaseSheetLayout

/**
 * 类描述: 公用的底部弹出选择
 */
class CommonBottomSheetView(context: Context, parentView: BaseSheetLayout<*>) :
    BindBottomSheetLayout<BottomSheetViewBinding>(context, parentView),
    ViewOnItemClick {

    override fun initView(view: View) {
        bottomAdapter = BottomTextAdapter(this)
        bottomAdapter.update = mutableListOf()

        sheetBinding.rvBottomText.buildVerticalLayout(bottomAdapter)
            .neverScroll().recyclerOperation
        sheetBinding.llBottom.background = commonColor(R.drawable.rect_c26_343a_solid)
    }

    /**
     * Switches to a fixed-height list: the parent can no longer hide the sheet, the content frame
     * gets height max (350dp by default), and the title and divider appear.
     */
    fun setListStyle(max: Int = 350.dp) {
        parentView.isHideable = false
        val flBottomSheet = sheetBinding.flBottomSheet
        flBottomSheet.setHeight2(max)
        sheetBinding.tvTitle.VShow()
        sheetBinding.vLine.VShow()
        bottomAdapter.setMinText(true)
    }

    private val data = arrayListOf<BottomEntity>()

    fun setData(list: List<BottomEntity>) {
        this.data.clear()
        this.data.addAll(list)
        sheetBinding.rvBottomText.builder.setData(this.data)
    }

    private lateinit var bottomAdapter: BottomTextAdapter
    private var selectListener: ((position: Int, result: BottomEntity) -> Unit)? = null

    fun setSelectListener(action: (position: Int, result: BottomEntity) -> Unit) {
        this.selectListener = action
    }

    override fun setOnItemClickListener(view: View?, position: Int) {
        // data[position] relies on the position coming from the list fed by setData; dismiss runs
        // even when no listener is set.
        selectListener?.invoke(position, data[position])
        dismiss()
    }

    //弹层颜色修改
    fun setIdentityBg(color: Int) {
        // Replaces the background set in initView, using the same drawable resource with the given
        // colour.
        sheetBinding.llBottom.background =
            drawComColor(R.drawable.rect_c26_343a_solid, color)
    }
}
