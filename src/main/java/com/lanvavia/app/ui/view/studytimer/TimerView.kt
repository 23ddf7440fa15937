/*
 * Shows a countdown in hours, minutes and seconds, and switches its look between running and
 * paused. Tapping the chronometer opens a dialog for hours and minutes. On confirm the total in
 * seconds goes to the callback set by countdownClick, tagged with 2, and the digits are redrawn.
 * changeState sets the start icon, title, digit colour and state label from whether the state is
 * RUNNING, then shows the count. startTimer animates the layout into its running position.
 */
package com.lanvavia.app.ui.view.studytimer

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewTimerBinding
import com.lanvavia.app.extend.BaseActivityEX
import com.lanvavia.app.manager.getWholeTitle
import com.lanvavia.app.u.TimerState
import com.lanvavia.app.u.helper.getColor
import com.lanvavia.app.u.helper.getInt
import com.lanvavia.app.u.helper.getL
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.ui.view.TypeTextView
import com.lanvavia.app.ui.view.alert.AlertSelfTimeView
import com.telnotec.utils.cmhlibrary.getDp
import com.telnotec.utils.cmhlibrary.simple.onUpdate
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.utils.vhlibrary.imageSelector
import com.telnotec.view.library.GraceAlertBuilder
import com.telnotec.view.library.GraceAlertManager
import java.util.Formatter
import java.util.Locale

class TimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BindBaseView<ViewTimerBinding>(context, attrs) {
    /**
     * The three digit fields, in the index order that formatTime fills them.
     */
    private val timerText: Array<TypeTextView> by lazy {
        arrayOf(
            binding.tvHours,
            binding.tvMinutes,
            binding.tvSeconds,
        )
    }
    /**
     * The digits plus both separators, so changeState recolours all five views together.
     */
    private val timerText2: Array<TypeTextView> by lazy {
        arrayOf(
            *timerText,
            binding.tvHoursDivide,
            binding.tvMinutesDivide,
        )
    }
    /**
     * Reused for every format. Formatter appends to it, so formatTime clears it first.
     */
    private val stringBuilder: StringBuilder = StringBuilder()
    /**
     * changeState uses index 0 while running and index 1 for every other state.
     */
    private val timerColor: Array<Int> by lazy {
        arrayOf(
            getColor(R.color.color_32cd),
            getColor(R.color.color_ffff),
        )
    }

    init {
        binding.llChronometer.onClickPro {
            GraceAlertBuilder(context).apply {
                val alertView = AlertSelfTimeView(context)
                setView(alertView)
                alertView.apply {
                    onPositive(GraceAlertManager.getTextOk()) {
                        // For example, 1 hour 30 minutes gives 3600 + 1800 = 5400 seconds. A total
                        // of zero skips the callback, and formatTime's zero branch shows 00:00:00.
                        val times = hoursTime * 60 * 60 + minutesTime * 60
                        if (times != 0) {
                            countdownAction?.invoke(2, times)
                        }
                        formatTime(times.getL())
                    }
                }
                show()
            }
        }
        binding.tvStartYRJ.onClickPro {
            BaseActivityEX.startYRJ(activity2)
        }
    }

    fun getStartView(): View {
        return binding.ivStart
    }
    /**
     * The JvmName keeps this getter's JVM signature apart from getStartView().
     */
    val startView: View @JvmName("startViewValue") get() = getStartView()

    /**
     * This stays null until countdownClick runs. Until then, confirming the dialog only redraws
     * the digits.
     */
    private var countdownAction: ((num0: Int, num1: Int) -> Unit)? = null
    fun countdownClick(action: (num0: Int, num1: Int) -> Unit) {
        countdownAction = action
    }

    fun onStart(action: (View) -> Unit) {
        binding.ivStart.onClickPro(action = action)
    }

    /**
     * The button shows only in online mode and when either UserManager check holds.
     */
    private fun jumpButtonIsShow() {
        val isShow =
            (UserManager.isZX() || UserManager.isGX())
        binding.tvStartYRJ.VShow {
            UserManager.isOnlineMode() && isShow
        }
    }

    fun formatTime(timeSeconds: Long) {
        // A value of a full day or more, zero, or a negative value shows 00:00:00, because hours
        // are never carried into days.
        if (timeSeconds >= 24 * 60 * 60 || timeSeconds <= 0) {
            listOf("00", "00", "00").forEachIndexed { index, s ->
                timerText[index].text = s
            }
            return
        }
        stringBuilder.clear()
        // For example, 3725 seconds gives 1 h, 2 min, 5 s, formatted as "01:02:05" and split into
        // three parts for timerText.
        val hours = timeSeconds / 3600
        val minutes = timeSeconds / 60 % 60
        val seconds = timeSeconds % 60
        val f = Formatter(stringBuilder, Locale.getDefault())
        val split = f.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
            .split(":")
        split.forEachIndexed { index, s ->
            timerText[index].text = s
        }
    }

    fun changeState(count: Int, state: TimerState) {
        // Only RUNNING counts as active. Every other state gets the paused icon, colour and label.
        val isGone = state == TimerState.RUNNING
        binding.ivStart.imageSelector(R.drawable.ic_timer_pause, R.drawable.ic_timer_continue) {
            isGone
        }
        binding.tvTimerTitle.text = "点击" + if (isGone) "暂停" else "继续"
        timerText2.forEach {
            it.setTextColor(if (isGone) timerColor[0] else timerColor[1])
        }
        formatTime(count.getL())
        // When running, the label is getWholeTitle() with one substring removed and a suffix
        // added. Otherwise it is a fixed paused label.
        binding.tvTimerState.text =
            if (isGone) getWholeTitle().replace("大众", "") + "中" else "暂停中"
    }

    fun startTimer(trans50: Float) {
        // Stops the time-picker dialog from opening once the timer has started. Nothing in this
        // view turns clicks back on.
        binding.llChronometer.isClickable = false
        binding.ivTextBorder.animate().alpha(0f)
        binding.llChronometer.animate().translationY(trans50)
        binding.tvTimerState.animate().alpha(1f).translationY(trans50)
        val lp = binding.tvTimerTitle.layoutParams as ViewGroup.MarginLayoutParams
        // Raises the title by 15dp over one second. The params are reassigned on each frame so the
        // layout is redone.
        val animator = ValueAnimator.ofInt(lp.topMargin, lp.topMargin - getDp(15)).apply {
            onUpdate {
                // animatedValue arrives boxed, so it is turned back into an Int through its string
                // form.
                lp.topMargin = it.animatedValue.toString().getInt()
                binding.tvTimerTitle.layoutParams = lp
            }
            duration = 1000L
        }
        animator.start()
        jumpButtonIsShow()
        binding.tvStartYRJ.animate().translationY(-getDp(10f))
        binding.tvStartYRJ.setTextColor(getColor(R.color.color_ffff))
        binding.tvStartYRJ.setStrokeColor(R.color.color_32cd)
    }
}
