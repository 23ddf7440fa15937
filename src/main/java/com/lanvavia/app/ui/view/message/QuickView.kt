/*
 * Shows the quick-reply texts from ConstantsResources.QUICK_TEXT as a horizontal list with faded
 * edges, and forwards taps to a callback registered through quickListener. The adapter sits in the
 * companion object, so all QuickView instances share it and its click handler.
 */
package com.lanvavia.app.ui.view.message

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.R
import com.lanvavia.app.adapter.RecyclerBindAdapterImp
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.QuickLayoutBinding
import com.lanvavia.app.u.clickFast
import com.lanvavia.app.ui.activity.HelperActivity
import com.lanvavia.app.ui.view.decoration.GeneralSpaceItem
import com.telnotec.utils.cmhlibrary.getDp

class QuickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BindBaseView<QuickLayoutBinding>(context, attrs, defStyleAttr) {

    private lateinit var quickList: ArrayList<String>

    private var helperActivity: HelperActivity? = null

    companion object {
        val bindAdapter = RecyclerBindAdapterImp(this, R.layout.rv_function)
    }

    override fun initView() {
        // Throws ClassCastException unless the hosting activity is a HelperActivity.
        helperActivity = activity as HelperActivity
        // The texts are copied into a separate list, which is given to the adapter both here and
        // in staffBtShow.
        quickList = arrayListOf<String>().also { it.addAll(ConstantsResources.QUICK_TEXT) }
        binding.rvFunction.buildHorizontalLayout(bindAdapter).setData(quickList)
                .recyclerOperation
                .setDivider(GeneralSpaceItem(getDp(24), getDp(24), quickList.size))
        //设置边缘渐变
                .mRecyclerView
                .apply {
                    // The fade spans 60 dp at each edge; it only shows because horizontal fading
                    // is enabled on the next statement.
                    setFadingEdgeLength(getDp(60))
                }
        binding.rvFunction.builder.recyclerView.isHorizontalFadingEdgeEnabled = true

    }

    fun staffBtShow() {
        binding.rvFunction.builder.setData(quickList)
    }

    fun quickListener(action: (pos: Int) -> Unit) {
        // The callback receives the tapped position in quickList; taps that view.clickFast() flags
        // are ignored.
        bindAdapter.setOnItemClick { view, pos ->
            if (view.clickFast()) {
                return@setOnItemClick
            }
            action(pos)
        }
    }

}
