/*
 * Predicts how many lines a TextView's text takes at a given view width, by laying it out with
 * StaticLayout using the view's own paint, spacing and font padding.
 */
package com.lanvavia.app.u

import android.text.StaticLayout
import android.widget.TextView

/**
 * 文本行数
 */
object TextViewLinesUtil {

    /** 按给定宽度（含左右内边距）排版 textView 当前文字后的行数 */
    fun getTextViewLines(textView: TextView, width: Int): Int {
        val text = textView.text
        // Compound padding includes drawables. The width is clamped at 0 so that a too-narrow
        // width never becomes negative.
        val contentWidth = (width - textView.compoundPaddingLeft - textView.compoundPaddingRight).coerceAtLeast(0)
        return StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, contentWidth)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build().lineCount
    }
}
