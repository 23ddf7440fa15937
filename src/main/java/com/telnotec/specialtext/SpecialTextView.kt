/*
 * A text view whose styled segments are built by a TextBuilder made for this view; setSingleText
 * is a shortcut that builds over the full text, adds one coloured segment and completes in a
 * single call. enableClick installs LinkMovementMethod, which clickable spans need before they
 * receive taps, and clears the highlight colour so a tapped segment shows no background flash.
 */
package com.telnotec.specialtext

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 可对部分文字单独设置颜色、大小、粗细与点击的 TextView
 */
class SpecialTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * 可点击文字的回调，tag 为被点击的文字
     */
    interface SpecialTextClick {
        fun specialClick(tag: String)
    }

    internal var specialListener: SpecialTextClick? = null

    fun setSpecialListener(listener: SpecialTextClick) {
        specialListener = listener
    }

    /**
     * @param text 全文；为空时由 addText 依次拼接，否则 addText 为全文中的一段
     */
    fun setMultipleText(text: String = ""): TextBuilder = TextBuilder(this, text)

    /**
     * 全文 text 中的 special 一段使用颜色资源 color
     */
    fun setSingleText(text: String, special: String, color: Int) {
        setMultipleText(text).addText(special, color).complete()
    }

    internal fun enableClick() {
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }
}
