/*
 * Reports a drag on this layout as two clamped offsets to one callback: moveListener stores the
 * touch-down point, sends the scaled distance from it on each move, and sends zeros when the
 * gesture ends.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import kotlin.math.max
import kotlin.math.min

class MoveRelativeLayout : RelativeLayout {

    private val MOVE_THRESHOLD = 10f
    private val MOVE_MAX_OFFSET = 10f

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private var downX = 0f
    private var downY = 0f

    fun moveListener(action: (moveVia: Float, moveHertz: Float, isStop: Boolean) -> Unit) {
        setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = motionEvent.x
                    downY = motionEvent.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // The distance from the down point is divided by MOVE_THRESHOLD and clamped to
                    // plus or minus MOVE_MAX_OFFSET. For example, dragging 35 px right and 250 px
                    // up gives v = 3.5 and h = -25, which are sent as 3.5 and -10.
                    val v = (motionEvent.x - downX) / MOVE_THRESHOLD
                    val h = (motionEvent.y - downY) / MOVE_THRESHOLD
                    val isV = v >= 0
                    val isH = h >= 0
                    action.invoke(if (isV) min(v, MOVE_MAX_OFFSET) else max(v, -MOVE_MAX_OFFSET),
                        if (isH) min(h, MOVE_MAX_OFFSET) else max(h, -MOVE_MAX_OFFSET),
                        true)
                }
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    downX = 0f
                    downY = 0f
                    action.invoke(0f, 0f, false)
                }
            }
            // Returning true consumes every event, so this view keeps receiving the later move, up
            // and cancel events of the gesture.
            true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }
}
