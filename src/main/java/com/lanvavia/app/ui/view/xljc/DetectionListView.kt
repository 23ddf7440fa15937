/*
 * Hosts a horizontally paged list of HeartEntity items. initView builds a DetectionAdapter over
 * llRoot and hands it to hScrollView. setData clears llRoot, sizes it to one screen width per
 * item, then passes the data to the adapter. Page events and scrolling go straight to hScrollView.
 */
package com.lanvavia.app.ui.view.xljc

import android.content.Context
import android.util.AttributeSet
import com.lanvavia.app.adapter.DetectionAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.DetectionListviewBinding
import com.lanvavia.app.listener.OnPageListener
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo

/**
 *  检测列表 view
 */
class DetectionListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<DetectionListviewBinding>(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * This is assigned only in initView, so calling setData before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDetectionAdapter: DetectionAdapter


    override fun initView() {
        mDetectionAdapter = DetectionAdapter(context, binding.llRoot)
        binding.hScrollView.setAdapter(mDetectionAdapter)
    }


    /**
     *  设置数据
     */
    fun setData(data: ArrayList<HeartEntity>){
        // Old children are removed first so pages from the previous data do not stay behind the
        // new ones.
        binding.llRoot.removeAllViews()
        val layoutParams = binding.llRoot.layoutParams
        // For example, 3 items on a 1080 px wide screen give a width of 3240 px. An empty list
        // gives a width of 0.
        layoutParams.width = data.size * FoldScreenInfo.screenWidth
        binding.llRoot.layoutParams = layoutParams
        mDetectionAdapter.update(data)
    }

    fun setListener(listener: OnPageListener){
        binding.hScrollView.setListener(listener)
    }

    /**
     *  到指定位置
     */
    fun scrollToPosition(index: Int){
        binding.hScrollView.scrollToPosition(index)
    }
}
