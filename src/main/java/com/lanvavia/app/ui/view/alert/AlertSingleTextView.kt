/*
 * Shows a list of strings as a single-column menu inside an alert that closes on an outside tap or
 * when a row is picked. initView creates the adapter, so it must run before update or
 * onItemListener use mAdapter. Both ways of closing reset the list's current position to 0 half a
 * second after the dismiss, so the next showing starts at the first row.
 */
package com.lanvavia.app.ui.view.alert

import android.content.Context
import android.view.ViewGroup
import com.lanvavia.app.R
import com.lanvavia.app.adapter.RecyclerBindAdapterImp
import com.lanvavia.app.base.BindAlertBaseView
import com.lanvavia.app.databinding.SingleTextBinding
import com.lanvavia.app.u.neverScroll
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.lanvavia.app.u.helper.commonColor
import com.telnotec.baseadapter.ViewOnItemClick
import com.telnotec.utils.cmhlibrary.globalDelayPerform

class AlertSingleTextView : BindAlertBaseView<SingleTextBinding> {
    constructor(context: Context) : super(context)

    private lateinit var mAdapter: RecyclerBindAdapterImp

    override fun initView() {
        setComparableFold(true)
        setOutside(true)
        setMargin(0f)
        mAdapter = RecyclerBindAdapterImp(context, R.layout.item_single_text)
        aBinding.rvList.buildVerticalLayout(mAdapter).recyclerView.neverScroll()
        aBinding.relList.background = commonColor(R.drawable.rect_c26_343a_solid)
        aBinding.rlAlertMain.onClickPro {
            dialog?.dismiss()
            500L.globalDelayPerform {
                aBinding.rvList.builder.recyclerOperation.currentPosition = 0
            }
        }
    }

    override fun initData() {
    }


    /**
     * The caller's listener gets the tapped view and position first, and only then does the dialog
     * close.
     */
    fun onItemListener(listener: ViewOnItemClick) {
        mAdapter.setOnItemClick { view, position ->
            listener.setOnItemClickListener(view, position)
            dialog?.dismiss()
            500L.globalDelayPerform {
                aBinding.rvList.builder.recyclerOperation.currentPosition = 0
            }
        }
    }

    fun update(argList: MutableList<String>) {
        mAdapter.update(argList)
    }

    /**
     * Lets the list grow to fit its rows and adds a bottom gap of 20, converted to pixels by toPx.
     */
    fun setLayoutHeight() {
        val layoutParams = aBinding.rvList.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.bottomMargin = toPx(20)
        aBinding.rvList.layoutParams = layoutParams
    }
}
