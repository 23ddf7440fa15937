/*
 * Shows the BubblesEntity list from the "list" extra as horizontally paging large cards, starting
 * at the "position" extra. PagerSnapHelper settles the list on one card at a time. Tapping a card
 * image ends the screen with its exit transition. Long-pressing a card hands that card to the
 * BottomDownload view in the bottom sheet.
 */
package com.lanvavia.app.ui.activity

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.PagerSnapHelper

import com.lanvavia.app.R
import com.lanvavia.app.adapter.LargeCardAdapter
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityHelperCardBinding
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.ui.view.BottomDownload
import com.telnotec.baseadapter.ViewOnItemChildClick
import com.telnotec.view.actionsheet.BaseSheetLayout
import com.telnotec.view.actionsheet.BottomSheetLayout

class HelperCardActivity : BindBaseActivity<ActivityHelperCardBinding>() {
    private var mPosition = 0
    override fun initView() {
        // Without the list extra the screen stays empty and has no adapter or sheet.
        if (intent.getSerializableExtra("list") == null) return
        val list = intent.getSerializableExtra("list") as ArrayList<BubblesEntity>
        mPosition = intent.getIntExtra("position", 0)
        val adapterLarge = LargeCardAdapter(this)
        binding.rvLarge.buildHorizontalLayout(adapterLarge)
        val bottomSheetLayout: BottomSheetLayout<BottomDownload> = BottomSheetLayout(this)
        // Builds BottomDownload through its (Context, BaseSheetLayout) constructor. This throws at
        // runtime if that constructor is missing.
        val layout = BottomDownload::class.java.getDeclaredConstructor(Context::class.java, BaseSheetLayout::class.java).newInstance(this, bottomSheetLayout)
        bottomSheetLayout.setView(layout) {}
        adapterLarge.setOnChildClick(object : ViewOnItemChildClick {
            override fun setOnChildClick(view: View, position: Int) {
                finishAfterTransition()
            }

            override fun setOnChildLongClick(view: View, position: Int) {
                val bottomDownload = bottomSheetLayout.getView() as BottomDownload
                bottomDownload.changeBackground(list[position])
            }
        }, R.id.ivLargeCard)

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvLarge.getBuilder().getRecyclerView())
        adapterLarge.setUpdate(list as List<Any>)
        // The position is set after the data is loaded, so the target item already exists.
        binding.rvLarge.getBuilder().getRecyclerOperation().setCurrentPosition(mPosition)
    }

    override fun initData() {}
}
