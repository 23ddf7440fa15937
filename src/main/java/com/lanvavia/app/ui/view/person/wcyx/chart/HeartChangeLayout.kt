/*
 * Dismissable overlay that shows level charts for one bubble as a horizontal paged list, kept in
 * step with a tab indicator above it. setData blurs the given background, shows the view, records
 * whether detection was done and requests the level list. The response refills chartData, which
 * feeds both the indicator adapter and the chart adapter. Page changes arrive in onPageSelected,
 * the callback this view hands to the list's page listener, and an EventBus event can scroll the
 * list to a given index. initView must run before setData, because it creates the adapters and
 * navigator that the response callback uses.
 */
package com.lanvavia.app.ui.view.person.wcyx.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.HeartChartAdapter
import com.lanvavia.app.adapter.indicator.HeartIndicatorAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.HeartChangeViewBinding
import com.lanvavia.app.listener.OnPageChangeListener
import com.lanvavia.app.manager.LevelNameManager
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.LevelEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.blur
import com.lanvavia.app.u.neverScroll
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.lanvavia.app.u.helper.aDismiss2
import com.lanvavia.app.u.helper.aShow2
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.decoration.LinearEdgeDecoration
import com.lanvavia.app.ui.view.decoration.RecyclerPageListener
import com.lanvavia.app.ui.view.person.wcyx.chart.ChartConstant.latelyPosition
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VInvisible

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

import org.greenrobot.eventbus.Subscribe

class HeartChangeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BindBaseView<HeartChangeViewBinding>(context, attrs, defStyleAttr), OnPageChangeListener {
    /**
     * Created on first use, when binding.chartIndicator exists; it moves the indicator's
     * selection.
     */
    private val helper: FragmentContainerHelper by lazy { FragmentContainerHelper(binding.chartIndicator) }

    private var curPosition = latelyPosition

    internal lateinit var commonNavigator: CommonNavigator
    private lateinit var chartAdapter: HeartChartAdapter
    /**
     * One list shared by both adapters: refilled on each response and emptied on dismiss.
     */
    internal val chartData = arrayListOf<LevelEntity>()
    internal lateinit var indicatorAdapter: HeartIndicatorAdapter

    /**
     * Read again on every access, so a changed fold state is picked up.
     */
    internal val screenWidth get() = FoldScreenInfo.getScreenWidth()

    override fun initView() {
        bindIndicatorAdapter()
        bindChartAdapter()
        binding.ivLineClose.onClickPro { dismiss() }
        // Level data loads asynchronously and reaches the chart adapter separately from the
        // per-bubble request.
        LevelNameManager.getLevelData(activity) { positive, negative ->
            chartAdapter.setData(positive, negative)
        }
        // Needed so onEventMainThread receives posted events.
        enableEventBus()
    }

    // region =========================================== 初始化 ===========================================
    private fun bindIndicatorAdapter() {
        indicatorAdapter = HeartIndicatorAdapter()
        commonNavigator = CommonNavigator(context).apply {
            adapter = indicatorAdapter
            leftPadding = toPx(29)
            rightPadding = toPx(29)
        }
        binding.chartIndicator.navigator = commonNavigator
    }

    private fun bindChartAdapter() {
        chartAdapter = HeartChartAdapter(this)
        binding.rvHeartChart.buildHorizontalLayout(chartAdapter).neverScroll()
        val rv = binding.rvHeartChart.getBuilder().getRecyclerView()
        val snapHelper = PagerSnapHelper()
        // Makes each fling settle on one page; the same helper goes to the scroll listener so it
        // can find the snapped item.
        snapHelper.attachToRecyclerView(rv)
        rv.addOnScrollListener(RecyclerPageListener(this@HeartChangeLayout, snapHelper))
        val min = toPx(312)
        val itemMargin = toPx(6)
        // Edge padding that centres a 312dp card, e.g. at 3x density with a 1080px screen: (1080 -
        // 936) / 2 - 18 = 54px.
        val hItemSpace = (screenWidth - min) / 2 - itemMargin
        rv.addItemDecoration(LinearEdgeDecoration(hItemSpace))
    }
    // endregion

    private fun getCurrentLevel(mpId: String, mpTagId: String) {
        activity.postRequest(Constant.GET_MIND_SIX_DETECTION, hashMapOf(
            "mind_practice_id" to mpId,
            "mp_tag_id" to mpTagId,
            "user_identity" to UserManager.userData.user_identity.toString()
        ), object : RequestCallBackImp<DataListModel<LevelEntity>>() {
            override fun onHttpSuccess(data: DataListModel<LevelEntity>) {
                // Cleared before the emptiness check, so an empty response leaves no stale
                // entries.
                chartData.clear()
                if (data.data.isNotEmpty()) {
                    chartData.addAll(data.data)
                    commonNavigator.setAdjustMode(false)  //先设置按内容撑开
                    indicatorAdapter.setData(chartData)
                    // Indicator and list both go back to index 0, so they agree for the new data.
                    helper.handlePageSelected(0)

                    binding.chartIndicator.VInvisible { chartData.size > 1 }
                    // Posted so widths are measured after the indicator has laid out the new tabs
                    // in content mode.
                    binding.chartIndicator.post {
                        indicatorAdapter.getTextWidth { width ->
                            // 这里做一下计算，如果内容小于屏幕宽，就按平分位置显示，超出了就还是按内容撑开
                            commonNavigator.setAdjustMode(width <= screenWidth)
                            indicatorAdapter.notifyDataSetChanged()
                        }
                    }
                    chartAdapter.update(chartData)
                    binding.rvHeartChart.getBuilder().getRecyclerOperation().setCurrentPosition(0)
                }
            }
        })
    }

    fun setData(bgView: View, entity: BubblesEntity) {
        curPosition = latelyPosition
        // Hidden until the response decides whether the indicator shows.
        binding.chartIndicator.VInvisible()
        aShow2()

        // 背景虚幻化
        binding.ivBlur.blur(bgView)
        // Any value other than 1 counts as no detection.
        ChartConstant.canDetection = entity.isHas == 1  //看看有没有做过检测
        getCurrentLevel(entity.mind_practice_id, entity.mp_tag_id.toString())
    }

    /**
     * Scroll callbacks are required by the interface but unused here.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    override fun onPageSelected(position: Int) {
        // Stores the page and moves the indicator to match the list.
        curPosition = position
        helper.handlePageSelected(position)
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        // The payload is converted to Int through its string form; a non-numeric value throws
        // NumberFormatException.
        when (data.what) {
            "SCROLL_TO_HEART_POSITION" ->
                binding.rvHeartChart.getBuilder().getRecyclerOperation()
                    .scrollToPosition(data.data.toString().toInt())
        }
    }

    fun dismiss(){
        // Inside the dismiss callback the view is hidden and the shared list is emptied and pushed
        // to the chart adapter, so the next open starts blank.
        aDismiss2 {
            VDismiss()
            chartData.clear()
            chartAdapter.update(chartData)
        }
    }
}
