/*
 * Builds one rv_self_det_layout page per HeartEntity directly into root, wiring each page's result
 * callback to SelfTestActivity with the page index. bindView must run before update for the
 * PageScrollView to receive the data, be cleared and collect each page's measured width. Without
 * it, pages are still added to root.
 */
package com.lanvavia.app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.listener.OnResultListener
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.activity.SelfTestActivity
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.xljc.SelfDetectionView
import com.lanvavia.app.ui.view.xljc.pageview.PageScrollView
import org.jetbrains.anko.leftPadding
import org.jetbrains.anko.rightPadding

class DetectionAdapter(private val context: Context, private val root: ViewGroup) {

    private val mData = ArrayList<HeartEntity>()
    private var pageScrollView: PageScrollView? = null

    fun update(data: ArrayList<HeartEntity>) {
        mData.clear()
        mData.addAll(data)
        pageScrollView?.attached(mData)
        convert(data)
    }

    private fun convert(data: ArrayList<HeartEntity>) {
        // This padding centres a 302-wide page. For example, a screen width of 1080 and toPx(302)
        // = 906 give (1080 - 906) / 2 = 87 on each side.
        val padding = (FoldScreenInfo.getScreenWidth() - context.toPx(302)) / 2
        // Only the PageScrollView is cleared. Existing children of root are not removed here, so
        // each update appends new pages after the old ones.
        pageScrollView?.clear()
        data.forEachIndexed { index, entity ->
            val rootView: View = createView()
            entity.run {
                val selfView = rootView.findViewById<SelfDetectionView>(R.id.selfView)
                // The callback casts context to SelfTestActivity, so a different context throws
                // when a result arrives.
                selfView.setOnResultListener(object : OnResultListener {
                    override fun result(entity: HeartEntity, isFromUser: Boolean) {
                        (context as SelfTestActivity).onResultListener(entity, isFromUser, index)
                    }
                })
                selfView.setData(this)
            }
            val layoutParam = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            // The first page gets left padding and the last gets right padding. With a single
            // entity, index 0 matches first, so only left padding is set.
            when (index) {
                0 -> rootView.leftPadding = padding
                data.lastIndex -> rootView.rightPadding = padding
            }
            root.addView(rootView, layoutParam)
            // The width is read after layout through post, so widths join viewList asynchronously
            // in posting order.
            rootView.post {
                run {
                    pageScrollView?.viewList?.add(rootView.measuredWidth)
                    Logger.e(" view宽度 " + index + " " + rootView.measuredWidth)
                }
            }
        }
    }

    fun bindView(view: PageScrollView) {
        pageScrollView = view
    }

    private fun createView(): View {
        return View.inflate(context, R.layout.rv_self_det_layout, null)
    }
}
