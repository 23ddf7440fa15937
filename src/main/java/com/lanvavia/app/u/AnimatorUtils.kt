/*
 * Builds property animators for a View's scale, translation and alpha, and value animators that
 * rewrite its layout width or height on each frame. It also has small helpers that set visibility
 * and layout size. Only scale, scale2 and aInvisible start their animators. Every other builder
 * returns its animator configured but unstarted, so callers can attach listeners or combine it
 * before calling start(). The size helpers read layoutParams, so the view must already have layout
 * params.
 */
package com.lanvavia.app.u

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import com.orhanobut.logger.Logger
import com.lanvavia.app.u.helper.getF
import com.lanvavia.app.u.system.dynamicHeight
import com.telnotec.utils.cmhlibrary.simple.onEnd
import com.telnotec.utils.cmhlibrary.simple.onStart
import com.telnotec.utils.cmhlibrary.simple.onUpdate
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow

///////////////////////////////////////////////////////////////////////////
/// Anim
///////////////////////////////////////////////////////////////////////////

/**
 * 缩放View
 */
fun View.scale(from: Float, to: Float, duration: Long = 500L, action: (() -> Unit)? = null)
        : ObjectAnimator {
    // baseScale leaves the animator unstarted; this variant starts it and still returns it so the
    // caller can cancel it.
    val obj = baseScale(from, to, duration, action)
    obj.start()
    return obj
}

fun View.baseScale(from: Float, to: Float, duration: Long = 500L, action: (() -> Unit)? = null): ObjectAnimator {
    // Both axes share one animator and one range, so scaleX and scaleY stay equal; for example,
    // from 0.5 to 1 grows the view uniformly to full size.
    val scaleX = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to)
    )
    scaleX.duration = duration
    // The callback runs only when the animation ends, and only if one was supplied.
    scaleX.onEnd {
        if (action != null) {
            action()
        }
    }
    return scaleX
}

fun View.scale2(duration: Long = 500L, action: (() -> Unit)? = null) {
    // The keyframes 1, 1.1, 1 make a pulse that ends at the original size; the animator is started
    // here and not returned.
    ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.1f, 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 1f)
    ).also { obj ->
        obj.onEnd {
            if (action != null) {
                action()
            }
        }
    }.run {
        setDuration(duration)
        start()
    }
}

/**
 * The animator is created once and cached in the view's tag; later calls return the cached one.
 */
fun View.expand(duration: Long = 500L, from: Int = measuredHeight, to: Int = 0): ValueAnimator {
    val animator: ValueAnimator
    // The cache lives in the view's tag, so while a tag is set, the from, to and duration of later
    // calls are ignored.
    if (tag == null) {
        // One params object is captured and mutated in place on every frame.
        val params = layoutParams
        animator = ValueAnimator
                .ofInt(from, to)
                .onUpdate {
                    // animatedValue is boxed, so it goes through toString().toInt(); reassigning
                    // layoutParams makes the view lay out again with the new height.
                    params.height = it.animatedValue.toString().toInt()
                    layoutParams = params
                }
                .setDuration(duration)
        // Storing the animator in the tag is what sends later calls to the else branch.
        tag = animator
    } else {
        animator = tag as ValueAnimator
    }
    return animator
}


fun View.expandWidth(from: Int, to: Int, duration: Long = 500L): ValueAnimator {
    // This does the same per-frame update as expand, but for width and without caching, so each
    // call builds a new animator.
    val params = layoutParams
    return ValueAnimator
            .ofInt(from, to)
            .onUpdate {
                params.width = it.animatedValue.toString().toInt()
                layoutParams = params
            }.setDuration(duration)
}


/**
 * The defaults grow the view from 0 to its measured height, the reverse of expand's defaults;
 * measuredHeight is read at call time, so it is 0 before the view is measured.
 */
fun View.expandHeight(from: Int = 0, to: Int = measuredHeight, duration: Long = 500L): ValueAnimator {
    val params = layoutParams
    return ValueAnimator
            .ofInt(from, to)
            .onUpdate {
                params.height = it.animatedValue.toString().toInt()
                layoutParams = params
            }.setDuration(duration)
}


fun View.xShow(x: Float, duration: Long = 300L): ObjectAnimator {
    // The animation starts from the current translationX, so repeated calls continue from wherever
    // the view is.
    return xShow(translationX, x, duration)
}

fun View.xShow(from: Float, to: Float, duration: Long = 500L): ObjectAnimator {
    return ObjectAnimator
            .ofFloat(this, "translationX", from, to)
            .setDuration(duration)
}

fun View.yShow(from: Float, to: Float, duration: Long = 500L): ObjectAnimator {
    return ObjectAnimator
            .ofFloat(this, "translationY", from, to)
            .setDuration(duration)
}

fun View.xyShow(toX: Float, toY: Float, duration: Long = 500L): ObjectAnimator {
    // As with xShow, both axes start from the current translation.
    return xyShow(translationX, toX, translationY, toY, duration)
}

fun View.xyShow(fromX: Float, toX: Float, fromY: Float, toY: Float, duration: Long = 500L): ObjectAnimator {
    return ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat("translationX", fromX, toX),
            PropertyValuesHolder.ofFloat("translationY", fromY, toY)
    ).setDuration(duration)
}


fun View.yScale(from: Float, to: Float, duration: Long = 500L): ObjectAnimator {
    return ObjectAnimator
            .ofFloat(
                    this,
                    "scaleY",
                    from, to
            )
            .setDuration(duration)
}

fun View.yScale(to: Float, duration: Long = 500L): ObjectAnimator {
    return yScale(scaleY, to, duration)
}


/**
 * 1-0
 */
fun View.alpha10(durations: Long = 500L, delay: Long = 0L): ObjectAnimator {
    return alpha(1f, 0f, durations, delay)
}

/**
 * 0-1
 * @param durations
 * @return
 */
fun View.alpha01(durations: Long = 500L, delay: Long = 0L): ObjectAnimator {
    return alpha(0f, 1f, durations, delay)
}

fun View.alpha(from: Float, to: Float, durations: Long, delay: Long = 0L): ObjectAnimator {
    return ObjectAnimator.ofFloat(this, "alpha", from, to).also {
        // The delay and the duration only take effect once the caller starts the animator.
        it.startDelay = delay
    }.setDuration(durations)
}


fun View.aInvisible(durations: Long = 500L): ObjectAnimator {
    // The fade always begins from fully opaque, whatever the current alpha, and the view goes to
    // VInvisible when the fade ends.
    val obj = ObjectAnimator.ofFloat(this, "alpha", *floatArrayOf(1f, 0f))
    obj.onEnd { VInvisible(this@aInvisible) }
    obj.duration = durations
    obj.start()
    return obj
}


val View.inVisible: View
    get() {
        // These getters act on every read instead of returning stored state, then return the view
        // for chaining.
        VInvisible(this)
        return this
    }

val View.dismiss: View
    get() {
        VDismiss(this)
        return this
    }


val View.show: View
    get() {
        VShow(this)
        return this
    }


/*center*/
/**
 * 跟改控件的View的宽
 * @param width Int
 */
fun View.setWidth(width: Int): View {
    val viewGroup = this
    val layoutParams = viewGroup.layoutParams
    layoutParams.width = width
    // Assigning layoutParams back to the view is what triggers a new layout pass; changing the
    // field alone would not.
    viewGroup.layoutParams = layoutParams
    return viewGroup
}

fun View.setWidth2(width: Int): View {
    setWidth(width)
    return this
}

/**
 * 跟改控件的View的高
 * @param height Int
 */
fun View.setHeight(height: Int): View {
    val viewGroup = this
    val layoutParams = viewGroup.layoutParams
    layoutParams.height = height
    viewGroup.layoutParams = layoutParams
    return viewGroup
}

fun View.vHeight(height: Int): View {
    setHeight(height)
    return this
}


fun View.vWidthHeight(width: Int, height: Int): View {
    // These are two separate assignments, and each one requests its own layout.
    setWidth(width)
    setHeight(height)
    return this
}


/**
 * layout height
 */
val View.layoutHeight: Int
    get() {
        // This is the requested height, which may be the MATCH_PARENT or WRAP_CONTENT constant
        // rather than a pixel size.
        return layoutParams.height
    }


fun View.translationReset() {
    translationX = 0f
    translationY = 0f
}

/**
 * child for each index
 * @receiver ViewGroup
 * @param action Function2<Int, View, Unit>
 */
fun ViewGroup.childForEach(action: (index: Int, child: View) -> Unit) {
    // childCount is read once before the loop, so the action should not add or remove children.
    val max = childCount
    for (i in 0 until max) {
        action(i, getChildAt(i))
    }
}

/*end center*/
fun View.bottomAnim(from: Float = getF(dynamicHeight), to: Float = 0f, duration: Long = 200): ValueAnimator {
    // Both listeners receive a Boolean: VShow runs at start only when it is false, and VDismiss
    // runs at end only when it is true.
    return yShow(from, to, duration).onStart {
        if (!it) VShow(this)
    }.onEnd {
        if (it) {
            VDismiss(this)
            Logger.e("监听结束")
        }
    }
}
