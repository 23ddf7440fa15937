/*
 * Shows a person's practice view. After initialization it fetches the full practice list and
 * builds a HeartLayout of it inside llContent. It then fetches accumulated curve data and lays two
 * curve views over flMapChart, sized from that layout's row heights. The two requests run in
 * sequence, because the curve step reads heartListView, which only the first request's success
 * sets. Events mark when the list has loaded and when the loading indicator can be cancelled.
 */
package com.lanvavia.app.ui.view.person

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewPersonModelBinding
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.person.grid.HeartLayout
import com.telnotec.utils.vhlibrary.VInvisible

class PersonModelView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0,
) : BindBaseView<ViewPersonModelBinding>(context, attr, defStyleAttr) {

    /**
     * Computed once on first read, so reading it before mLeftAcc is measured caches a result based
     * on a zero measured height.
     */
    val leftViewHeight by lazy {
        mLeftAcc.measuredHeight - getHeadHeight()
    }

    private lateinit var mHeartData: ArrayList<BubblesEntity>

    private var heartLayoutList: ArrayList<View>? = null
    private lateinit var heartListView: HeartLayout

    private lateinit var mLeftAcc: AccumulateLeftView
    private lateinit var mRightAcc: AccumulateRightView

    /**
     * Converts 172 to pixels with toPx on the first call and reuses the result afterwards; a
     * headHeight of zero means it has not been computed yet.
     */
    private fun getHeadHeight(): Int {
        if (headHeight == 0) headHeight = toPx(this, 172f).toInt()
        return headHeight
    }

    private var headHeight = 0

    override fun initView() {
        mHeartData = ArrayList()
        heartLayoutList = ArrayList()
        mLeftAcc = AccumulateLeftView(context)
        mRightAcc = AccumulateRightView(context)
        // The top padding reserves the head area above the rows, and createCurve adds the same
        // height to both curve views.
        binding.llContent.setPadding(0, getHeadHeight(), 0, 0)
        getData()
    }

    private fun createCurve(data: DataListModel<BubblesEntity>) {
        binding.flMapChart.removeAllViews()
        var lastMargin = 0
        // Example: row heights 100, 200, 300 and 80 with a 172 px head give the left view a height
        // of 772 (the first three rows plus the head). The right view gets a top margin of 772 and
        // a height of 252. Rows past index 3 add nothing.
        heartListView.heartLayoutList.forEachIndexed { index, view ->
            val height: Int = view.toInt()

            if (index < 3) lastMargin += height

            when (index) {
                2 -> {
                    lastMargin += getHeadHeight()
                    val layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lastMargin)
                    binding.flMapChart.addView(mLeftAcc, layoutParams)
                    mLeftAcc.realHeight = lastMargin.toFloat()
                    Logger.e("折线图高度 $lastMargin")
                }
                3 -> {
                    val layoutParams =
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height + getHeadHeight())
                    layoutParams.topMargin = lastMargin
                    mRightAcc.VInvisible()
                    binding.flMapChart.addView(mRightAcc, layoutParams)
                }
            }
        }
        setCurve(data)
    }

    /**
     * Needs the first request to have succeeded, because heartListView is lateinit and reading it
     * earlier throws.
     */
    fun openChart(isOpen: Boolean) {
        heartListView.isCheck = isOpen
        if (isOpen) {
            mLeftAcc.open()
            mRightAcc.open()
        } else {
            mLeftAcc.close()
            mRightAcc.close()
        }
    }

    private fun getData() {
        activity.getRequest(
            Constant.GET_MIND_PRACTICE_ALL, hashMapOf(
                "user_identity" to UserManager.getUserIdentity(),
                "CACHE_DATA" to "",
            ).also {
                it["isnew_version"] = "1"
            }, object :
                RequestCallBackImp<DataListModel<BubblesEntity>>() {
                override fun onHttpSuccess(data: DataListModel<BubblesEntity>) {
                    // Replaces any earlier list and rows, so a repeated success does not stack a
                    // second layout.
                    mHeartData.clear()
                    mHeartData.addAll(data.data)
                    binding.llContent.removeAllViews()
                    val layout = HeartLayout(context)
                    layout.setData(mHeartData, binding.llContent)
                    heartListView = layout

                    // The curve request starts only here, after heartListView is assigned, since
                    // createCurve reads it.
                    getCurve()
                    postEvent(EventData("LOAD_BEHAVIOR"))
                }
            })
    }


    private fun getCurve() {
        activity.getRequest(
            Constant.GET_MIND_ACCUMULATE_CURVE, hashMapOf(
                "user_identity" to UserManager.getUserIdentity(),
                "isnew_version" to "1",
            ), object :
                RequestCallBackImp<DataListModel<BubblesEntity>>() {
                override fun onHttpSuccess(data: DataListModel<BubblesEntity>) {
                    // Posting runs createCurve in a later main-thread message, after the rows just
                    // added to llContent have had a chance to be laid out.
                    binding.llContent.post {
                        createCurve(data)
                    }
                    postEvent(EventData("CANCEL_PERSON_LOADING"))
                }
            })
    }

    private fun setCurve(data: DataListModel<BubblesEntity>) {
        //pair1 左侧曲线数据
        //pair2 右侧曲线数据
        val pair1 = ArrayList<List<Float>>(3)
        val pair2 = ArrayList<List<Float>>(3)
        val leftMax = resources.getDimension(R.dimen.heart_curve_all_width)

        //mp_tag_id 不为 4 的数据
        val temp0 = data.data.groupBy { it.mp_tag_id != 4 }.getValue(true).flatMap {
            it.mind_practice!!
        }

        pair1.add(0, temp0.map { it.percentage * leftMax })
        pair1.add(1, temp0.map { it.percentage2 * leftMax })
        pair1.add(2, temp0.map { it.percentage3 * leftMax })

        //mp_tag_id 为 4 的数据
        val temp1 = data.data.groupBy { it.mp_tag_id != 4 }.getValue(false).flatMap {
            it.mind_practice!!
        }

        pair2.add(0, temp1.map { it.percentage * leftMax })
        pair2.add(1, temp1.map { it.percentage2 * leftMax })
        pair2.add(2, temp1.map { it.percentage3 * leftMax })


        //绘制图
        mLeftAcc.setData(pair1)
        mRightAcc.setData(pair2)

    }

}
