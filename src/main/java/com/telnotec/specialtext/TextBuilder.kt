/*
 * Builds a styled SpannableStringBuilder for a SpecialTextView from a chain of addText calls, and
 * complete() puts it on the view. If the constructor text is non-empty, each addText styles an
 * occurrence already in that text. If it is empty, each addText appends its segment and styles it.
 * A segment can get a colour, an optional dp size, bold, and a click span that passes the segment
 * text to the view's specialListener.
 */
package com.telnotec.specialtext

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View

/**
 * SpecialTextView 的分段样式构建；complete() 后生效。
 * 全文模式下每段默认取最后一次出现的位置，setFirstIndexOf() 后取第一次出现的位置。
 */
class TextBuilder(private val view: SpecialTextView, private val text: String) {
    private val builder = SpannableStringBuilder(text)
    private var firstIndexOf = false
    private var clickable = false

    fun setFirstIndexOf(): TextBuilder = apply { firstIndexOf = true }

    /**
     * @param color 颜色资源或颜色值
     * @param size 字号 dp，0 为不变
     */
    fun addText(text: String, color: Int, size: Int = 0, isBold: Boolean = false, isClick: Boolean = false): TextBuilder {
        // Empty constructor text means append mode, so start is the length before appending.
        // Otherwise, for text "ab ab" and segment "ab", start is 3, or 0 after setFirstIndexOf.
        val start = if (this.text.isEmpty()) builder.length.also { builder.append(text) }
        else if (firstIndexOf) builder.indexOf(text) else builder.lastIndexOf(text)
        // A segment that is not found, or an empty segment, leaves the builder unchanged and adds
        // no span.
        if (start < 0 || text.isEmpty()) return this
        val end = start + text.length
        // A colour argument that resolves as no colour resource is used as the colour value
        // itself.
        val colorValue = try {
            view.context.getColor(color)
        } catch (e: Resources.NotFoundException) {
            color
        }
        builder.setSpan(ForegroundColorSpan(colorValue), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (size > 0) builder.setSpan(AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isBold) builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (isClick) {
            clickable = true
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    view.specialListener?.specialClick(text)
                }

                // Because super is not called, the clickable segment keeps its own colour and gets
                // no link underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = colorValue
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    fun addText(text: String, color: Int, size: Int = 0, bold: Boolean): TextBuilder = addText(text, color, size, bold, false)

    fun complete() {
        // clickable is set only after a click span was actually attached, so segments that were
        // skipped never trigger this.
        if (clickable) view.enableClick()
        view.text = builder
    }
}
