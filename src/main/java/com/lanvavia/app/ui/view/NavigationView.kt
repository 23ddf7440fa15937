/*
 * A floating navigation widget: a boat button and five menu frames that fan out from the
 * bottom-right corner or fold back into it. initView wires the clicks, gives each frame's animator
 * a shared listener and hides the frames. On attach, the menu is collapsed at once and expanded
 * 100 ms later by aggregationMenu, which moves each frame and fades it. Red dots come from an
 * index request made at start and again after some EventBus events. mMenuShow is shared state:
 * aggregationMenu flips it, and the animation-end listener reads it.
 */
package com.lanvavia.app.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnticipateOvershootInterpolator

import androidx.core.app.ActivityOptionsCompat

import com.orhanobut.logger.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ViewNavigationBinding
import com.lanvavia.app.manager.setDetectionType
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.StudyEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.task.sensors.sensorsdata.MainTrack
import com.lanvavia.app.task.sensors.sensorsdata.TrackData
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.activity.OceanOfLifeActivity
import com.lanvavia.app.ui.activity.StudyManageActivity
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.cmhlibrary.getScreenHeight
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow

import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 悬浮导航窗
 */
class NavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BindBaseView<ViewNavigationBinding>(context, attrs, defStyleAttr), View.OnClickListener {

    private var scrollTop = false
    private var scrollAuto = false
    /**
     * Computed once, on first read; a collapsed frame is shifted by this amount on one or both
     * axes.
     */
    private val mTran by lazy { toPx(125f) } //右下角 整体位移距离
    /**
     * mTran minus the horizontal gap between the self study and common study frames. Read on
     * every use, so it follows the current layout of the frames.
     */
    private val mSelfX get() = mTran - (binding.flSelfStudy.left - binding.flCommonStudy.left)
    private val mSelfY get() = binding.flCommonStudy.top - toPx(20) //右下角 自习重叠时位移距离
    private val MENU_DURATION = 500L
    private var mRefreshCount = 0  //主动刷新 累计数量
    /**
     * Flipped by every aggregationMenu call whatever its argument, so it only tracks the menu
     * while calls alternate between showing and hiding.
     */
    var mMenuShow = false

    public override fun initView() {

        val items = arrayOf(binding.tvCourse, binding.tvSelfStudy, binding.tvCommonStudy, binding.tvService, binding.tvDaily)
        items.forEach { it.setOnClickListener(this) }

        // In offline mode the click returns early, so neither the activity start nor the tracking
        // call happens.
        binding.flBoat.onClickPro {
            if (UserManager.isOfflineMode()){
                Logger.e("离线模式 不能点击")
                return@onClickPro
            }
            activity.let { con ->
                Intent(con, OceanOfLifeActivity::class.java).run {
                    val activityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(con)
                    con.startActivity(this, activityOptions.toBundle())
                }
            }
            MainTrack.pageClick(SensorsDataValue.ClkItem.boat)
        }

        val frameViews = arrayOf(binding.flCourse, binding.flSelfStudy, binding.flCommonStudy, binding.flService, binding.flDaily)
        // View.animate() returns the same animator object for a view each time, so the duration,
        // listener and interpolator set here also apply to the animations that aggregationMenu
        // starts later.
        val animators = frameViews.map { it.animate() }.toMutableList()
        animators.forEach {
            it.setDuration(MENU_DURATION)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        // Each of the five listeners acts on all five frames, so any one frame
                        // starting to animate shows every frame.
                        frameViews.forEach {
                            it.VShow()
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        frameViews.forEach {
                            // At the end, mMenuShow is passed to VDismiss as its condition, read
                            // when the animation finishes.
                            it.VDismiss { mMenuShow }
                        }
                    }
                })
                .setInterpolator(AnticipateOvershootInterpolator())
        }

        enableEventBus()
        // Posting runs the request from the message queue instead of during initView.
        post { getMsgRemind() }

        // Nothing is visible until autoExpand shows the boat background and starts the expand
        // animation.
        frameViews.forEach { it.VDismiss() }
        binding.flBoatBg.VInvisible()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Collapsing first uses a zero duration, so the frames jump to their folded positions;
        // autoExpand then animates them back out.
        aggregationMenu(false)
        autoExpand()
    }

    private val mAbsoluteCoords = IntArray(2)
    private val mTopHidden by lazy { toPx(190) } //溢出 距离
    /**
     * Lazy, so it keeps the measuredHeight from its first read, even if the view is later measured
     * again.
     */
    private val mBottomHidden by lazy { getScreenHeight() - 40.getDp() - measuredHeight } //溢出 船队长距离
    private val mCenterOnScreen by lazy { getScreenHeight() / 2 }  //屏幕垂直中心

    private fun calculatePosition() {
        getLocationOnScreen(mAbsoluteCoords) // 相对于屏幕的绝对坐标 控件左上角

        val absoluteY = mAbsoluteCoords[1]
        // Example: top at 600 px, mTran 300 and screen centre 1000 give 900 < 1000, so scrollTop
        // is true.
        scrollTop = absoluteY + mTran < mCenterOnScreen
        if (mMenuShow) {
            // Below the centre the widget's top is compared with mBottomHidden, and above it with
            // mTopHidden. Each pair of tests selects which of the two calls below runs.
            if (scrollTop.not() && absoluteY < mBottomHidden) {
                aggregationMenu(true)
            }
            if (scrollTop && absoluteY > mTopHidden) {
                aggregationMenu(true)
            }
        } else {
            if (scrollTop.not() && absoluteY > mBottomHidden) {
                aggregationMenu(false)
            }
            if (scrollTop && absoluteY < mTopHidden) {
                aggregationMenu(false)
            }
        }
    }

    //延迟展开菜单
    private fun autoExpand() {
        postDelayed({
            binding.flBoatBg.VShow()
            aggregationMenu(true)
        }, 100L)
    }

    private fun aggregationMenu(isShow: Boolean) {
        val transX = mTran
        val selfX = mSelfX
        val selfY = mSelfY
        // Example with mTran 300, mSelfX 200 and mSelfY 180: collapsing moves flCourse 300 on X,
        // flCommonStudy by (100, 120) and flDaily by (100, -120). Showing resets every translation
        // to 0.
        val offset = if (isShow) 0f else transX
        val animX = if (isShow) 0f else selfX
        val animY = if (isShow) 0 else selfY
        // Hiding uses a zero duration, so it is instant; only showing animates, over 500 ms.
        val dur: Long = if (isShow) MENU_DURATION else 0
        val alpha: Float = if (isShow) 1f else 0f
        binding.flSelfStudy.animate().apply {
            alpha(alpha); duration = dur;
            translationY(offset)
        }
        binding.flCommonStudy.animate().apply {
            alpha(alpha); duration = dur
            translationX(offset - animX)
            translationY(offset - animY)
        }
        binding.flCourse.animate().apply {
            alpha(alpha); duration = dur
            translationX(offset)
        }
        binding.flDaily.animate().apply {
            alpha(alpha); duration = dur
            translationX(offset - animX)
            translationY(-(offset - animY))
        }
        binding.flService.animate().apply {
            alpha(alpha); duration = dur
            translationY(-offset)
        }
        binding.flBoatBg.animate().apply {
            alpha(alpha); duration = dur
        }
        // The flip happens right after the animations are queued, so the end listener reads the
        // new value.
        mMenuShow = !mMenuShow
    }

    private fun getMsgRemind() = activity.getRequest(Constant.INDEX_BOUNCED, HashMap(), object : RequestCallBackImp<DataListModel<StudyEntity>>() {
        override fun onHttpSuccess(data: DataListModel<StudyEntity>) {
            data.data.forEach {
                // Only status 1 counts as set. Types 1 to 3 each drive one dot, and type 7 only
                // posts a timer event.
                val show = it.remind_status == 1
                when (it.remind_type) {
                    1 -> {//课程革新红点
                        binding.vCourseRemind.VShow { show }
                    }
                    2 -> {//自主学习红点
                        binding.vSelfRemind.VShow { show }
                    }
                    3 -> {//共学微课红点
                        binding.vCommonRemind.VShow { show }
                    }
                    7 -> {
                        if (it.remind_status == 1) {
                            postEvent(EventData("TIMER_UPDATE"))
                        }
                    }
                }
            }
            // The service dot shows if any item of type 4 or 10 has status 1. For example, items
            // (4,0) and (10,1) give true.
            val qianDaoRemind = data.data.filter { it.remind_type == 4 || it.remind_type == 10 }
                .filter { it.remind_status == 1 }
                .isNotEmpty()  //签到红点
            binding.vServiceRemind.VShow { qianDaoRemind }

            // The same rule applies to types 8 and 9 for the daily dot.
            val danBiRemind = data.data.filter { it.remind_type == 8 || it.remind_type == 9 }
                .filter { it.remind_status == 1 }
                .isNotEmpty()  //单笔 红点
            binding.vDailyRemind.VShow { danBiRemind }
        }
    })

    override fun onClick(v: View) {
        // tvDaily is the only wired view without its own branch, so it falls through to type 7.
        setDetectionType(when (v.id) {
            R.id.tvCourse -> 1
            R.id.tvSelfStudy -> 2
            R.id.tvCommonStudy -> 3
            R.id.tvService -> 4
            else -> 7
        })
        AnkoInternals.internalStartActivity(context, StudyManageActivity::class.java, emptyArray())
        MainTrack.pageClick(SensorsDataValue.ClkItem.fiveUseHeart, TrackData.getWCYXTrack())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "SCROLL_MODE" -> {
                scrollAuto = false
            }
            "SCROLL_MODE_AUTO" -> {
                scrollAuto = true
            }
            "WCYX_RED_POINT" -> {
                getMsgRemind()
            }
            "DATA_CHANGE" -> {
                // The 60th DATA_CHANGE event makes the request and resets the count, so a refresh
                // happens once every 60 events.
                mRefreshCount++
                if (mRefreshCount < 60) return
                getMsgRemind() //每60次DATA_CHANGE 主动请求一次小红点
                mRefreshCount = 0
            }
        }
    }

    fun setBoatLevel(index: Int) {
        // index must lie within the bounds of MAIN_BOATS.
        binding.ivBoat.setImageResource(ConstantsResources.MAIN_BOATS[index])
    }

    /**
     * Hides all five red dots together, whatever state each one is in.
     */
    fun dismissRedPoint() = binding.run { arrayOf(vSelfRemind, vCommonRemind, vCourseRemind, vDailyRemind, vServiceRemind).VDismiss() }

}
