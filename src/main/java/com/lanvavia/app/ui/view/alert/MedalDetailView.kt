/*
 * Shows a medal's detail entries as a vertical list inside an alert dialog. setBaseData picks an
 * image list by medal_id, assigns images to detail entries by position, then hands the collected
 * list to the recycler. Tapping the root or any item dismisses the dialog.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import com.lanvavia.app.R
import com.lanvavia.app.adapter.MedalRuleAdapter
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.MedalDetailBinding
import com.lanvavia.app.model.MedalEntity
import com.lanvavia.app.u.onClickPro

//勋章的详情
class MedalDetailView(context: Context) : BindAlertBaseView<MedalDetailBinding>(context) {

    /**
     * Reused across calls to setBaseData and cleared at the start of each, so earlier entries are
     * not shown again.
     */
    private val tempList = ArrayList<MedalEntity>()

    override fun initView() {
        setComparableFold(true)
        setMargin(0f)
        setBackGround(R.color.color_0000)

        aBinding.relRoot.onClickPro() { dialog?.dismiss() }
        val adapter = MedalRuleAdapter(this)
        aBinding.rvRule.buildVerticalLayout(adapter)
        adapter.setOnItemClick { _, _ -> dialog?.dismiss() }
    }

    fun setBaseData(entity: MedalEntity) {
        tempList.clear()
        getMedal(
            when (entity.medal_id) {
                1 -> ConstantsResources.MEDAL_DK_NOT_0
                2 -> ConstantsResources.MEDAL_ZX_NOT_0
                4 -> ConstantsResources.MEDAL_ZUX_NOT_0
                5 -> ConstantsResources.MEDAL_FW_NOT_0
                6 -> ConstantsResources.MEDAL_ZN_NOT_0
                else -> ConstantsResources.MEDAL_TL_NOT_0
            }, entity
        )
        aBinding.rvRule.builder.setData(tempList)
    }

    /**
     * With 3 images and 5 detail entries, entries 3 and 4 keep their own medal value but are still
     * listed. A null medal_detail leaves the list empty.
     */
    private fun getMedal(res: ArrayList<Int>, entity: MedalEntity) {
        entity.medal_detail?.forEachIndexed { index, entity ->
            if (res.size > index) {
                entity.medal = res[index]
            }
            tempList.add(entity)
        }
    }
}
