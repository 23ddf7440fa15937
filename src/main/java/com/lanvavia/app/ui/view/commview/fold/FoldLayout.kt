/*
 * Places a content view beside a placeholder image in a horizontal row and resizes them on
 * EventBus fold-state events. On each FOLD_CHANGE_STATE event the stored state is compared with
 * FoldScreenInfo.state and then replaced, and adjustSize gives the placeholder the width past
 * FoldScreenInfo.BENCHMARK. createView must run first, since adjustSize reads the lateinit
 * leftView. EventBus registration is made in the constructor and on attach, and dropped on detach.
 */
package com.lanvavia.app.ui.view.commview.fold

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.extend.getCTag
import com.lanvavia.app.extend.isStackTop
import com.lanvavia.app.model.EventData
import com.lanvavia.app.u.EventBusUtils
import com.lanvavia.app.u.helper.getColor
import com.telnotec.utils.cmhlibrary.getScreenWidth
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.matchParent

class FoldLayout @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : LinearLayout(context, attr) {


    init {
        orientation = HORIZONTAL
        EventBusUtils.registerEventBus(this)
    }

    /**
     * NONE counts as non-vertical, so a first MAIN event is skipped unless the activity is on top
     * of its stack.
     */
    private var currentState = FoldState.NONE

    /**
     * 占位图
     */
    private val placeholder by lazy {
        // Built once and reused by every createView call.
        ImageView(context).apply {
            imageResource = R.drawable.bg_splash
            layoutParams =
                LinearLayout.LayoutParams(matchParent, matchParent)
            backgroundColor = getColor(R.color.c_0000_60)
            setScaleType(ImageView.ScaleType.CENTER_CROP)
        }
    }

    /**
     * 能力管理
     */
    var ability: FoldableAbility? = null

    lateinit var leftView: View

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            //折叠屏状态改变
            "FOLD_CHANGE_STATE" -> {
                val repaint = whetherRepaint()
                // Stored before the early return, so a skipped event still becomes the baseline
                // for the next comparison.
                currentState = FoldScreenInfo.state
                if (!repaint) {
                    return
                }
                adjustSize()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again after a detach; registerEventBus skips a subscriber already registered.
        EventBusUtils.registerEventBus(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusUtils.unregisterEventBus(this)
    }


    /**
     * 创建左右视图
     */
    fun createView(view: View) {
        leftView = view
        // Clearing first detaches the reused placeholder, because adding it again while it still
        // has this parent would throw.
        removeAllViews()
        addView(view)
        addView(placeholder)
    }


    private fun whetherRepaint(): Boolean {
        //状态不一致可以进行重新绘制
        val act = context as BaseActivity

        // Skips only when both states are vertical, or both are not, and the activity is not on
        // top. For example, MAIN to VERTICAL_HALF always redraws. The cast above throws if the
        // context is not a BaseActivity.
        if (currentState.same(FoldScreenInfo.state) && !act.isStackTop()) {
            val stackTop = act.isStackTop()
            val cTag = context.getCTag()
            //当前不需要进行重新绘制
            Logger.e("当前不需要进行重新绘制 $stackTop  $cTag ${currentState} ${FoldScreenInfo.state}")
            return false
        }
        return true
    }

    /**
     * 调整大小
     */
    private fun adjustSize() {
        //设置左右两边平分
        val layoutParams = leftView.layoutParams as LayoutParams
        layoutParams.width = matchParent
        layoutParams.weight = 1f
        leftView.layoutParams = layoutParams

        val rightParams = placeholder.layoutParams
        // With a live width of 1984 and a BENCHMARK of 1080, the placeholder gets 904 and the
        // weighted left view takes the rest. A BENCHMARK equal to a narrower live width gives the
        // placeholder 0.
        val width = (FoldScreenInfo.realtimeWidth() - FoldScreenInfo.BENCHMARK).coerceAtLeast(0)
        rightParams.width = width
        placeholder.layoutParams = rightParams

        val status = FoldScreenInfo.state
        // These measured widths come from the previous layout pass, since the new params apply
        // only at the next one.
        val left: Int = leftView.measuredWidth
        val right: Int = placeholder.measuredWidth
        val width2 = getScreenWidth()
        val context1 = getContext()
        val tag = context1.getCTag()
        Logger.e("当前折叠布局状态 $status left=${left} right=${right} $width2 $tag")
    }

    /**
     * 进入引导模式
     */
    fun guideModel() {
        placeholder.foreground = resources.getDrawable(R.color.c_0000_60)
    }

    /**
     * 显示视图
     */
    fun showRightView(bool: Boolean) {
        placeholder.VShow { bool }
    }

    /**
     * 显示视图
     */
    fun showRightView() {
        placeholder.VShow()
    }

    /**
     * 隐藏视图
     */
    fun dismissRightView() {
        placeholder.VDismiss()
    }
}
