/*
 * Switches between two views by rotating the whole layout 180 degrees around its Y axis. toggle
 * fades out the outgoing view, then plays the shared animator forward or in reverse depending on
 * state. When the animator ends, the incoming view fades in and the listener receives the updated
 * state. toggle must run before heightAnimate is called with its default arguments, because both
 * read the lateinit views.
 */
package com.lanvavia.app.ui.view.commview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Camera
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.lanvavia.app.u.alphaDismiss
import com.lanvavia.app.u.alphaShow
import com.lanvavia.app.u.onEnd
import com.telnotec.utils.cmhlibrary.simple.onUpdate

/**
 * 旋转切换布局
 */
open class RotateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var fromView: View
    private lateinit var toView: View

    init {
        // FrameLayout skips onDraw by default; this turns drawing back on.
        setWillNotDraw(false)
    }

    private var listener: ((Boolean) -> Unit)? = null
    private val camera = Camera()
    /**
     * True means the next toggle plays forward. It flips before the animation ends, so the first
     * toggle reports false to the listener.
     */
    private var state = true

    fun toggle(from: View, view: View): RotateView {
        this.fromView = from
        this.toView = view
        from.alphaDismiss()
        if (state) rotationAnimator.start() else rotationAnimator.reverse()
        state = !state
        return this
    }

    private val rotationDuration = 1000L
    private val rotationAnimator by lazy {
        // Created once, on first use, with a single end value of rotationY minus 180 taken at that
        // moment. Forward goes from 0 to -180 and reverse comes back.
        ObjectAnimator.ofFloat(this@RotateView, "rotationY", rotationY - 180f).setDuration(rotationDuration).onEnd {
            toView.alphaShow(200)
            listener?.invoke(state)
        }
    }

    fun heightAnimate(from: Int = fromView.layoutParams.height, to: Int = toView.layoutParams.height) {

        val layoutParams = layoutParams
        ValueAnimator.ofInt(from, to).onUpdate {
            // The same LayoutParams object is assigned back on every frame so the new height
            // triggers a fresh layout.
            layoutParams.height = it.animatedValue.toString().toInt()
            this.layoutParams = layoutParams
        }.setDuration(1000L).start()
    }

    fun setListener(action: (Boolean) -> Unit) {
        this.listener = action
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
    }


}
