/*
 * Draws a rounded fill and/or outline behind the text, using colors and sizes read from XML
 * attributes, where a color of 0 switches that layer off. An optional colored dot is placed as a
 * compound drawable on the side given by a position attribute. When a content direction is set,
 * the gravity changes and the left padding is recomputed after each setText, so that the text and
 * the left drawable sit centered as a block. The shapes are drawn before the text in onDraw, so
 * the text appears on top.
 */
package com.lanvavia.app.ui.view.commview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.lanvavia.app.R
import com.lanvavia.app.u.helper.f
import com.lanvavia.app.u.helper.int
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.TypeTextView
import org.jetbrains.anko.leftPadding

/**
 * 可绘制填充/描边圆角背景的 TextView
 * 支持带圆点的字符串,圆点默认在左边
 */
class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TypeTextView(context, attrs, defStyleAttr) {

    private val shapePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    @ColorInt
    private var solid = 0

    @ColorInt
    private var stroke = 0
    private var strokeWidth: Float = 0F
    private var radius: Float = 0F
    private var contentDirection = 0

    init {
        //读取绘制背景所需的属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView)
        solid = ta.getColor(R.styleable.ShapeTextView_st_solid, 0)
        stroke = ta.getColor(R.styleable.ShapeTextView_st_stroke, 0)
        strokeWidth = ta.getDimension(R.styleable.ShapeTextView_st_stroke_width, toPx(1F))
        radius = ta.getDimension(R.styleable.ShapeTextView_st_radius, 0F)
        gravity = Gravity.CENTER

        val pointColor = ta.getColor(R.styleable.ShapeTextView_st_point_color, 0)
        // Positions 0 to 3 map to left, top, right and bottom. Any other value places no dot,
        // although the paddings are still adjusted.
        val pointDirection = ta.getInt(R.styleable.ShapeTextView_st_point_position, 0)
        val circleSize = ta.getDimension(R.styleable.ShapeTextView_st_point_radius, toPx(2F))
        contentDirection = ta.getInt(R.styleable.ShapeTextView_st_content_direction, 0)
        if (pointColor != 0) {
            setDrawable(pointDirection, pointColor, circleSize)
        }
        ta.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        shapePaint.strokeWidth = strokeWidth

        if (solid != 0) {
            shapePaint.color = solid
            shapePaint.style = Paint.Style.FILL
            canvas.drawRoundRect(0f, 0f, width.f, height.f, radius, radius, shapePaint)
        }
        // The fill goes first, so the stroke stays visible on top of it.
        if (stroke != 0) {
            shapePaint.color = stroke
            shapePaint.style = Paint.Style.STROKE
            // A stroke is centered on its path, so insetting by the full width leaves a half-width
            // gap at the edge. With a width of 2, the band covers 1 to 3 px from each side.
            canvas.drawRoundRect(strokeWidth, strokeWidth, width.f-strokeWidth, height.f-strokeWidth, radius, radius, shapePaint)
        }
        super.onDraw(canvas)
    }

    /**
     * Takes a color resource ID, not a color value. A resource that resolves to 0 hides the
     * outline, the same as clearStroke.
     */
    fun setStrokeColor(@ColorRes color: Int) {
        stroke = context.getColor(color)
        invalidate()
    }

    fun setSolidColor(@ColorRes color: Int) {
        solid = context.getColor(color)
        invalidate()
    }

    fun clearStroke() {
        stroke = 0
        invalidate()
    }

    fun clearSolid() {
        solid = 0
        invalidate()
    }
    fun setDrawable(position: Int, pointColor: Int, pointRadius: Float) {
        var leftDrawable: Drawable? = null
        var topDrawable: Drawable? = null
        var rightDrawable: Drawable? = null
        var bottomDrawable: Drawable? = null

        val canvasDrawable = CanvasDrawable(pointColor, pointRadius)

        when (position) {
            0 -> leftDrawable = canvasDrawable
            1 -> topDrawable = canvasDrawable
            2 -> rightDrawable = canvasDrawable
            3 -> bottomDrawable = canvasDrawable
        }

        post {
            // Each call adds to the existing paddings: a 2 px radius adds 6 to the drawable
            // padding and 2 to the left padding. Repeated calls keep adding.
            compoundDrawablePadding += pointRadius.int * 3
            leftPadding = paddingLeft + pointRadius.int
            setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isInEditMode) {
            setContentDirection()
        }
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // While the TextView constructor runs, contentDirection has not been read from the
        // attributes yet and is still 0, so early setText calls return at once.
        super.setText(text, type)
        setContentDirection()
    }

    private fun setContentDirection() {
        if (contentDirection == 0) return

        // Vertical-only gravity leaves the horizontal position to the left padding computed below.
        // The calculation is posted so that measuredWidth is known.
        gravity = Gravity.CENTER_VERTICAL
        post {
            calculateWidth()
        }
        if (isInEditMode) {
            calculateWidth()
        }
    }

    private fun calculateWidth() {
        val drawableWidth = compoundDrawables[0]?.intrinsicWidth ?: 0
        val richEditTextViewWidth = measuredWidth
        val measuredWidth = paint.measureText(text.toString())
        val contentWidth = drawableWidth + compoundDrawablePadding + measuredWidth

        // Only the left drawable is counted. For a 300 px view with a 4 px dot, 6 px of padding
        // and 90 px of text, the content is 100 px wide and the left padding becomes 100.
        leftPadding = (richEditTextViewWidth - contentWidth.int) / 2
    }
}
