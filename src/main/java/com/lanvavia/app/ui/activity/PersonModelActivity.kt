/*
 * Shows a two-page pager, heart data first and behavior data second, with a centered tab indicator
 * built on CommonNavigator and bound through ViewPagerHelper. initView fits the title bar under
 * the status bar, shows the loading animation and registers for EventBus. It shows a guide image
 * 200 ms later when findLongPreference returns true for the guide key. Events drive the rest:
 * CANCEL_PERSON_LOADING closes the loading animation and then posts CANCEL_PERSON_LOADING2, and
 * PERSON_MODEL_HEART fills heartLayout. Back presses close heartLayout, then the behavior page's
 * daily and service views, before the default handling.
 */
package com.lanvavia.app.ui.activity

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.lanvavia.app.R
import com.lanvavia.app.adapter.ViewPagerAdapter
import com.lanvavia.app.adapter.indicator.PMIndicatorAdapter
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.databinding.ActivityPersonModelBinding
import com.lanvavia.app.databinding.BaseTitleBarBinding
import com.lanvavia.app.databinding.FragmentBehaviorBinding
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.model.EventData
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.fragment.BehaviorFragment
import com.lanvavia.app.ui.fragment.HeartFragment
import com.lanvavia.app.ui.view.guide.GuideImage
import com.lanvavia.app.ui.view.person.wcyx.chart.HeartChangeLayout
import com.lanvavia.app.ui.view.practice.FramePracticeLayout
import com.telnotec.utils.cmhlibrary.getScreenStatusBarHeight
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.utils.vhlibrary.VIsShow
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.topPadding

/**
 * 个人模型页面
 */
class PersonModelActivity : BindBaseActivity<ActivityPersonModelBinding>() {

    /**
     * Kept so handleBackPressed can reach the daily and service views inside the behavior page.
     */
    private lateinit var behaviorFragment: BehaviorFragment
    override fun initView() {
        // The pages are added as Views, and their order must match the titles array in
        // initMagicIndicator: index 0 is heart, index 1 is behavior.
        val fragments: MutableList<View> = ArrayList()
        val heartFragment = HeartFragment(this)
        behaviorFragment = BehaviorFragment(this)
        fragments.add(heartFragment)
        fragments.add(behaviorFragment)
        binding.svpModel.adapter = ViewPagerAdapter(fragments)
        initMagicIndicator()
        val guideType = GuideType.GUIDE_PERSON_MODEL
        if (findLongPreference(guideType.v.toString())) {
            globalDelayPerform(200) {
                GuideImage(this@PersonModelActivity).showView(guideType)
            }
        }
        //适配沉浸式标题栏
        var screenStatusBarHeight = getScreenStatusBarHeight()
        val rlTitleContent = binding.titleBar.binding.rlTitleContent
        (rlTitleContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The status bar height moves from the title's top margin to plMain's top padding. For
            // example, a 100 px margin with a 72 px status bar becomes 28 px, while plMain gains
            // 72 px of padding.
            topMargin = topMargin - screenStatusBarHeight
        }.also { rlTitleContent.layoutParams = it }
        binding.plMain.topPadding = screenStatusBarHeight
        binding.loadingShip.show()
        // Registration is needed for onEventMainThread to receive EventData.
        enableEventBus()
    }

    private fun initMagicIndicator() {
        val titles = arrayOf(getString(R.string.str_heart_data), getString(R.string.str_behavior_data))
        val modelIndicatorAdapter = PMIndicatorAdapter(titles, binding.svpModel)
        val navigator = CommonNavigator(this)
        navigator.adapter = modelIndicatorAdapter
        binding.modelIndicator.navigator = navigator
        ViewPagerHelper.bind(binding.modelIndicator, binding.svpModel)
        val indicatorContainer = navigator.titleContainer
        //判空
        if (indicatorContainer != null) {
            indicatorContainer.gravity = Gravity.CENTER_HORIZONTAL // 使得指示器居中
            val unit = 10
            val normalMargin = toPx(unit)
            with(indicatorContainer) {
                // The first tab gets a right margin and every later tab gets a left margin. With
                // two tabs, that leaves a gap of two margins between them.
                for (i in 0..childCount - 1) {
                    val labelView = getChildAt(i)
                    val lp = labelView.layoutParams as LinearLayout.LayoutParams
                    if (i == 0) lp.rightMargin = normalMargin else lp.leftMargin = normalMargin
                    labelView.layoutParams = lp
                }
            }
        }
    }

    override fun initData() {

    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "CANCEL_PERSON_LOADING" -> {
                // CANCEL_PERSON_LOADING2 is posted only after the dismiss animation finishes, so
                // listeners act once the loading view is gone.
                binding.loadingShip.dismiss { //取消退出动画之后再传出event
                    postEvent("CANCEL_PERSON_LOADING2")
                }

            }
            "PERSON_MODEL_HEART" -> {
                // The event's payload must be a BubblesEntity, or the cast throws.
                binding.heartLayout.setData(binding.plMain, data.data as BubblesEntity)
            }
        }
    }

    override fun handleBackPressed() {
        // Each layer consumes the back press in turn. The first one that handles it returns, and
        // only when none does does the default behavior run.
        if (VIsShow(binding.heartLayout)) {
            binding.heartLayout.dismiss()
            return
        }
        if (behaviorFragment.binding.dailyView.handleBackPressed()) return
        if (behaviorFragment.binding.serviceView.handleBackPressed()) return
        super.handleBackPressed()
    }

    fun getBehaviorHeadHeight(): Int {
        // Returns 0 until llBehaviorHead has been measured by a layout pass.
        return binding.llBehaviorHead.measuredHeight
    }
}
