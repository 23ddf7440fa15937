/*
 * Shows a vertical stepped seek bar for picking one level from a HeartEntity's scoreInfo, with a
 * score column and a brackets layout beside it. setData chooses the bar's drawable from tagId,
 * then addNumView sizes the bar and side views to the level count, attaches the change listener
 * and restores the previous score. Bar position 0 means nothing is chosen, and position n stands
 * for levels[n-1]. A RESET_STANDARDS event whose payload equals the stored entity's
 * mind_practice_id moves the bar back to 0.
 */
package com.lanvavia.app.ui.view.xljc

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.LayoutSelfTestBinding
import com.lanvavia.app.listener.OnResultListener
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.u.helper.getF
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.progress.widget.OnRangeChangedListener
import com.lanvavia.app.ui.view.progress.widget.RangeSeekBar
import com.telnotec.utils.vhlibrary.VColor
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.textColor
import org.jetbrains.anko.topPadding
import kotlin.math.min

/**
 * 自我检测视图：通过竖向滑动条选择分值
 */
class SelfDetectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BindBaseView<LayoutSelfTestBinding>(context, attrs, defStyleAttr) {

    /**
     * Height of one level row; the bar height and the intro column offset are both derived from
     * it.
     */
    private val levelHeight by lazy { resources.getDimension(R.dimen.det_text_height).toInt() }

    private var mResultListener: OnResultListener? = null//选项事件
    val tvLeftNumber = ArrayList<TextView>()
    val tvIntros = ArrayList<TextView>()
    private var mTagId = 0
    private var mEntity :HeartEntity? = null

    private val mSeekBarHeight by lazy { resources.getDimension(R.dimen.det_seekBar_thumb).toInt() }
    private val mSeekBarTopMargin by lazy { levelHeight / 2 }

    override fun initView() {
        enableEventBus()
    }

    private fun addNumView(male: Boolean, bean: HeartEntity) {
        val levels = bean.scoreInfo
        // Null or empty scoreInfo leaves every existing view and listener as it was.
        if (levels == null || levels.isEmpty()) return
        tvLeftNumber.clear()
        tvIntros.clear()
        binding.linLevelIntro.removeAllViews()

        val seekBarParams = binding.sbVertical.layoutParams as RelativeLayout.LayoutParams
        // For example, 5 levels, a levelHeight of 40 and a thumb of 30 give 230 px, with a range
        // of 0..5 in 5 steps, so step 0 is an extra unselected slot.
        seekBarParams.height = levelHeight * levels.size + mSeekBarHeight
        seekBarParams.topMargin = toPx(13)
        binding.sbVertical.layoutParams = seekBarParams
        binding.sbVertical.setSteps(levels.size)
        binding.sbVertical.setRange(0f, levels.size.toFloat())
        // Captured by the listener and started at -1 so the first callback passes even at 0; later
        // callbacks with the same integer are dropped, so the listener fires once per level
        // change.
        var curProgress = -1
        binding.sbVertical.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                // For example, leftValue 2.0 gives progress 2, which selects levels[1].
                val progress = leftValue.toInt()
                if (curProgress == progress) return
                curProgress = progress
                if (progress == 0) {
                    restore(isFromUser)
                } else {
                    val entity = levels[progress - 1]
                    mResultListener?.result(entity, isFromUser)
                    binding.bracketsLayout.brightText(entity)
                    leftNumber(progress - 1, levels)
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        })

        val linLevelIntrosParams = binding.linLevelIntro.layoutParams as RelativeLayout.LayoutParams
        // The intro column starts one row plus half a row down, below the slot used by step 0.
        linLevelIntrosParams.topMargin = levelHeight + mSeekBarTopMargin
        binding.linLevelIntro.layoutParams = linLevelIntrosParams

        val rightIntroView = SelfDetScoreView(this)
        rightIntroView.setData(levels)
        binding.linLevelIntro.addView(rightIntroView)

        //自定义控件
        binding.bracketsLayout.topPadding = linLevelIntrosParams.topMargin + if (male) 0 else -toPx(4)
        binding.bracketsLayout.setData(male, levels)

        // Runs last, after the new range and steps are set, so the saved index fits the current
        // level count.
        setLastScore(bean)
    }


    //设置上次的选择
    private fun setLastScore(bean: HeartEntity) {
        val levels = bean.scoreInfo
        if (levels == null || levels.isEmpty()) return
        //当前用户答题分数
        if (bean.detection_score > -1) {
            // Scores are compared as strings; with no match indexOf(null) is -1, so the index
            // becomes 0 and the bar shows the unselected slot.
            val entity = levels.firstOrNull { it.score == getStr(bean.detection_score) }
            val levelindex = levels.indexOf(entity) + 1
            // min caps the position at levels.size, the top of the range.
            binding.sbVertical.setProgress(getF(min(levelindex, levels.size)))
        }
        Logger.e("当前分值 ${bean.detection_score} ${bean.detection_level}")
    }

    //高亮选中的刻度及其对应的说明
    private fun leftNumber(select: Int, levels: ArrayList<HeartEntity>) {
        for ((index, item) in tvLeftNumber.withIndex()) {
            if (select == index) {
                // Only for the selected row, each intro at position index1 gets the highlight flag
                // when the level's mp_level_intro_group equals index1 + 1.
                tvIntros.forEachIndexed { index1, t -> (levels[index].mp_level_intro_group == index1 + 1).run { VColor(t, R.color.color_ffff, R.color.color_f_63, this) } }
            }
            // The selected label is enlarged from 12 to 15 and faked bold; every other label is
            // reset.
            item.textSize = if (select == index) 15f else 12f
            item.paint.isFakeBoldText = select == index
        }
    }

    fun setData(bean: HeartEntity) {
        mTagId = bean.tagId
        // Tags 1 to 3 each have their own drawable, and any other tag uses the fourth.
        val resourceId = when (mTagId) {
            1 -> R.drawable.bg_seekbar_new_1

            2 -> R.drawable.bg_seekbar_new_2

            3 -> R.drawable.bg_seekbar_new_3
            else  -> R.drawable.bg_seekbar_new_4
        }
        binding.sbVertical.setProgressDrawableId(resourceId)
        // The male flag is true for every tag except 4; mEntity still holds the previous bean
        // while addNumView runs.
        addNumView(mTagId != 4, bean)
        mEntity = bean
    }

    //选择结果
    fun setOnResultListener(argListener: OnResultListener) {
        mResultListener = argListener
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        when (data.what) {
            "RESET_STANDARDS" -> mEntity?.apply {
                // The payload is parsed through toString().toInt(), so a non-numeric value throws
                // NumberFormatException.
                if (data.data.toString().toInt() == mind_practice_id) {
                    standards()
                    Logger.e("重置 level-$mp_level_id name-$level_name practice_id-${data.data}")
                }
            }
        }
    }

    //恢复为未选择状态
    private fun restore(isFromUser: Boolean) {
        // An entity with an empty score and reset set tells the listener and the brackets that
        // nothing is selected.
        val entity = HeartEntity()
        entity.score = ""
        entity.reset = true
        mResultListener?.result(entity, isFromUser)
        binding.bracketsLayout.brightText(entity)
        tvLeftNumber.forEach {
            it.textSize = 12f
            it.paint.isFakeBoldText = false
        }
        // All intro texts go back to color_f_63, the colour leftNumber uses for rows that are not
        // highlighted.
        tvIntros.forEach { it.textColor = resources.getColor(R.color.color_f_63) }
    }

    private fun standards() {
        // Position 0 is the unselected slot in the range set by addNumView.
        binding.sbVertical.setProgress(0f)
    }
}
