/*
 * Shows the entries of ConstantsResources.HEAD_ICON in a three-column grid. A tap sends the chosen
 * value back through an EDIT_HEAD_ICON event and closes the screen.
 */
package com.lanvavia.app.ui.activity

import android.view.View
import com.lanvavia.app.adapter.HeadIconAdapter
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ActivityHeadiconBinding
import com.lanvavia.app.model.EventData
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.decoration.GridViewDecoration
import com.telnotec.baseadapter.ViewOnItemClick

class HeadIconActivity : BindBaseActivity<ActivityHeadiconBinding>(), ViewOnItemClick {

    private lateinit var headIconAdapter: HeadIconAdapter
    private var headIcon: ArrayList<Int> = ArrayList()

    override fun initView() {
        headIconAdapter = HeadIconAdapter(this)
        binding.rvHeadIcon.buildGridLayout(headIconAdapter, 3).recyclerOperation
            .setDivider(
                GridViewDecoration(
                    3,
                    toPx(2),
                    false
                )
            )
    }

    override fun initData() {
        // Copies the values in order so that adapter positions match headIcon indices.
        for (icon in ConstantsResources.HEAD_ICON) {
            headIcon.add(icon)
        }
        headIconAdapter.update(headIcon)
    }

    override fun setOnItemClickListener(view: View?, position: Int) {
        // The position indexes headIcon, which holds the same list as the adapter, so the posted
        // Int is the value of the tapped cell.
        postEvent(EventData("EDIT_HEAD_ICON", headIcon[position]))
        finish()
    }
}
