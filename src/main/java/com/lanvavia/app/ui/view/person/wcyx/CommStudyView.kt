/*
 * Community card that, once allowed, requests the study log list and shows allstudy_week_num in
 * tvClassState. Assigning allowLoad calls initView, and initView sends the request only while
 * allowLoad is true; a null or empty list leaves the text unchanged.
 */
package com.lanvavia.app.ui.view.person.wcyx

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.Constant
import com.lanvavia.app.databinding.ViewCommStudyBinding
import com.lanvavia.app.model.CommEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.ui.view.DataCardView

/**
 * 社区 - 学莱
 *
 */
class CommStudyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : DataCardView<ViewCommStudyBinding>(context, attrs, defStyleAttr) {
    /**
     * Latches: once true, later assignments return early without calling initView, so this setter
     * cannot trigger a second request; assignments while false still run initView.
     */
    var allowLoad = false
        get() = field
        set(value) {
            if (field) {
                return
            }
            field = value
            initView()
        }

    override fun initView() {
        if (!allowLoad) {
            return
        }
        getData()
    }

    private fun getData() {
        getActivity().getRequest(Constant.GET_ALL_STUDY_LOG, hashMapOf(), object : RequestCallBackImp<DataListModel<CommEntity>>() {
            override fun onHttpSuccess(data: DataListModel<CommEntity>) {
                data.apply {
                    val list = this.data
                    if (list.isNullOrEmpty()) {
                        return@apply
                    }
                    binding.tvClassState.text = this.first.allstudy_week_num
                }

            }
        })
    }
}
