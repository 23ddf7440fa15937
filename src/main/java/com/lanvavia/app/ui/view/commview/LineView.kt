/*
 * A divider view that paints its whole area with lineColor. It keeps the width from normal
 * measurement but forces the measured height to lineHeight, so the layout height is overridden.
 */
package com.lanvavia.app.ui.view.commview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.lanvavia.app.R
import com.lanvavia.app.u.toPx

/**
 * @describe 分割线View
 */
class LineView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
	private var lineColor: Int = Color.CYAN
	private var lineHeight: Float = toPx(1f)

	init {
		val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.LineView)
		this.lineColor =
			obtainStyledAttributes.getColor(R.styleable.LineView_lineColor, resources.getColor(R.color.color_ffff_10))
		// Falls back to toPx(1f) when the attribute is absent.
		this.lineHeight = obtainStyledAttributes.getDimension(R.styleable.LineView_lineHeight, toPx(1f))
		obtainStyledAttributes.recycle()
	}

	override fun onDraw(canvas: Canvas) {
		// drawColor fills the whole clip and ignores paint, so the thickness comes only from the
		// measured height.
		canvas.drawColor(lineColor)
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec)
		// toInt truncates, e.g. 2.75px becomes 2px, and any value below 1px gives height 0.
		setMeasuredDimension(measuredWidth, lineHeight.toInt())
	}
}
