/*
 * Builds a dialog of NumberPickers for year, month, day, hour and minute from a Builder, with one
 * Calendar holding the chosen time. Each picker change goes through setField into the calendar.
 * Then refresh clamps the time to the min and max bounds and rewrites every picker's range and
 * value from the calendar. The confirm button passes the clamped millisecond time to the listener,
 * and cancel only dismisses.
 */
package com.lanvavia.app.ui.view.calendar

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import java.util.Calendar

/**
 * 日期时间选择弹窗，显示类型：0 年 1 月 2 日 3 时 4 分
 */
class CardDatePickerDialog private constructor(context: Context, private val builder: Builder) : Dialog(context) {

    /**
     * The selected moment; pickers only mirror it, so every change has to go through setField or
     * refresh.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Keyed by display type in ascending order, and insertion order matches the pickers'
     * left-to-right order.
     */
    private val pickers = LinkedHashMap<Int, NumberPicker>()

    init {
        // A default time of zero or less falls back to the current time.
        calendar.timeInMillis = builder.defaultTime.takeIf { it > 0 } ?: System.currentTimeMillis()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(dp(16), dp(16), dp(16), dp(8))
        }
        root.addView(TextView(context).apply {
            text = builder.title
            textSize = 16f
            gravity = Gravity.CENTER
        })
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
        // Sorting, removing duplicates and dropping indexes outside 0..4 means a list like 3, 0,
        // 3, 9 yields a year picker followed by an hour picker.
        builder.displayType.sorted().distinct().filter { it in FIELDS.indices }.forEach { type ->
            val picker = NumberPicker(context).apply {
                setOnValueChangedListener { _, _, v -> setField(type, v) }
            }
            pickers[type] = picker
            row.addView(picker, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(row)
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        if (builder.backNow) buttons.addView(button("回到今天", Color.GRAY) {
            calendar.timeInMillis = System.currentTimeMillis()
            refresh()
        })
        buttons.addView(button("取消", Color.GRAY) { dismiss() })
        buttons.addView(button("确定", builder.themeColor) {
            builder.chooseListener?.invoke(clamp(calendar.timeInMillis))
            dismiss()
        })
        root.addView(buttons)
        setContentView(root)
        refresh()
    }

    private fun setField(type: Int, value: Int) {
        val field = FIELDS[type]
        // Day, hour and minute are written directly, while year and month need the day guard
        // below.
        if (field == Calendar.DAY_OF_MONTH || field == Calendar.HOUR_OF_DAY || field == Calendar.MINUTE) {
            calendar.set(field, value)
        } else {
            // 切换年/月时日期不越界，如 3月31日 → 2月28日
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Setting day 1 first stops Calendar from rolling over; January 31 moved to February
            // would otherwise land in March.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            // The month picker shows 1..12 while Calendar.MONTH is zero-based, so one is
            // subtracted here and added back in refresh.
            calendar.set(field, if (field == Calendar.MONTH) value - 1 else value)
            calendar.set(Calendar.DAY_OF_MONTH, minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
        refresh()
    }

    private fun refresh() {
        // Clamping before reading fields keeps pickers from showing a time outside the bounds; a
        // bound of 0 or less counts as unset.
        calendar.timeInMillis = clamp(calendar.timeInMillis)
        pickers.forEach { (type, picker) ->
            val (lo, hi) = when (type) {
                0 -> 1900 to 2100
                1 -> 1 to 12
                // The day range follows the current month, so in February it shrinks to 28 or 29.
                2 -> 1 to calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                3 -> 0 to 23
                else -> 0 to 59
            }
            picker.minValue = lo
            picker.maxValue = hi
            val v = calendar.get(FIELDS[type])
            picker.value = if (type == 1) v + 1 else v
        }
    }

    /**
     * For example, minTime 1000 turns 500 into 1000, while maxTime 0 leaves no upper limit.
     */
    private fun clamp(time: Long): Long {
        var t = time
        if (builder.minTime > 0 && t < builder.minTime) t = builder.minTime
        if (builder.maxTime > 0 && t > builder.maxTime) t = builder.maxTime
        return t
    }

    private fun button(text: String, color: Int, action: () -> Unit) = TextView(context).apply {
        this.text = text
        setTextColor(color)
        textSize = 15f
        setPadding(dp(16), dp(12), dp(16), dp(12))
        setOnClickListener { action() }
    }

    /**
     * Converts dp to whole pixels by truncation; at density 2.75, 16 dp gives 44 px.
     */
    private fun dp(v: Int) = (v * context.resources.displayMetrics.density).toInt()

    /**
     * Most options are read once when the dialog is built, but minTime, maxTime and chooseListener
     * are read again on each refresh or confirm.
     */
    class Builder(private val context: Context) {
        internal var backNow = true
        internal var themeColor = Color.BLUE
        internal var title = ""
        internal var displayType: List<Int> = listOf(0, 1, 2, 3, 4)
        internal var chooseListener: ((Long) -> Unit)? = null
        internal var minTime = 0L
        internal var maxTime = 0L
        internal var defaultTime = 0L

        fun showBackNow(show: Boolean) = apply { backNow = show }
        fun setThemeColor(color: Int) = apply { themeColor = color }
        fun setTitle(text: String) = apply { title = text }
        // Both overloads copy the list, so later changes to the caller's list don't reach the
        // builder.
        fun setDisplayType(types: List<Int>) = apply { displayType = types.toList() }
        fun setDisplayType(vararg types: Int) = apply { displayType = types.toList() }
        fun setOnChoose(listener: (Long) -> Unit) = apply { chooseListener = listener }
        fun setMinTime(millisecond: Long) = apply { minTime = millisecond }
        fun setMaxTime(millisecond: Long) = apply { maxTime = millisecond }
        fun setDefaultTime(millisecond: Long) = apply { defaultTime = millisecond }
        fun build() = CardDatePickerDialog(context, this)
    }

    companion object {
        /**
         * The array index is the display type, mapping 0..4 to Calendar field constants.
         */
        private val FIELDS = intArrayOf(Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE)

        fun builder(context: Context) = Builder(context)
    }
}
