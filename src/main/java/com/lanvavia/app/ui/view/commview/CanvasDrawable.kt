/*
 * Draws one filled circle of the given colour and radius, centred at x = radius/2 and y = 0 of the
 * canvas; setAlpha and setColorFilter change nothing.
 */
package com.lanvavia.app.ui.view.commview

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable

class CanvasDrawable(
	pointColor: Int,
	private val pointRadius: Float,
) : Drawable() {

	private val paint: Paint = Paint()

	init {
		paint.color = pointColor
	}

	override fun draw(canvas: Canvas) {
		canvas.drawCircle((pointRadius/2), 0f, pointRadius, paint)
	}

	@Deprecated("Deprecated in Java")
	override fun getOpacity(): Int {
		return 0
	}

	override fun setAlpha(alpha: Int) {

	}

	override fun setColorFilter(colorFilter: ColorFilter?) {

	}
}
