/*
 * A text view that finds each match of a regex in its text and covers it with a clickable span
 * drawn in a chosen color. setColorRegex stores the pattern and color and enables
 * LinkMovementMethod so the spans receive taps. The setText override routes all text through
 * setTextStyle, so the regex must be set before the text for styling to apply. Tapping a span only
 * reports the click to the Sensors Data tracking helper.
 */
package com.lanvavia.app.library.captcha.widget

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.util.regex.Pattern

class DiyStyleTextView : AppCompatTextView {

    private var color = 0
    private var colorRegex = ""
    /**
     * Parallel lists: the i-th start offset pairs with the i-th matched text. Both are rebuilt on
     * each styling pass.
     */
    private val indexArr = mutableListOf<Int>()
    private val strArr = mutableListOf<String>()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun setColorRegex(
        colorRegex: String,
        color: Int
    ): DiyStyleTextView {
        movementMethod = LinkMovementMethod.getInstance()
        this.colorRegex = colorRegex
        this.color = color
        return this
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(setTextStyle(text), type)
    }

    /**
     * With flag true, the styled text is also applied directly through super.setText. The default
     * false only returns it, which is what the setText override relies on. Empty text comes back
     * unchanged.
     */
    fun setTextStyle(
        text: CharSequence,
        flag: Boolean = false
    ): CharSequence {
        if (TextUtils.isEmpty(text)) {
            if (flag) super.setText(text)
            return text
        }
        val builder = SpannableStringBuilder(text)
        if (!TextUtils.isEmpty(colorRegex)) {
            indexArr.clear()
            strArr.clear()
            val pattern = Pattern.compile(colorRegex)
            val matcher = pattern.matcher(text)
            // For example, regex "\d+" on "a12b3" gives strArr ["12","3"] and indexArr [1,4], so
            // spans cover 1 to 3 and 4 to 5.
            while (matcher.find()) {
                strArr.add(matcher.group())
                indexArr.add(matcher.start())
            }
            for ((index, ind) in indexArr.withIndex()) {
                val str = strArr[index]
                // With exclusive bounds, text typed at either edge of a match stays outside the
                // span.
                builder.setSpan(
                    TextViewClickSpan(str),
                    ind,
                    ind + str.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        if (flag) super.setText(builder)
        return builder
    }

    private inner class TextViewClickSpan(
        private val clickText: String
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Skipping the super call means the default link color and underline are not applied;
            // only the stored color is set.
            ds.color = color
        }
    }
}
