/*
 * Chainable setters for visibility, colour, background, image, compound drawables and margins,
 * each returning the view where typed so calls can be chained. The conditional forms choose one of
 * two states: VShow and VDismiss choose between VISIBLE and GONE, and VInvisible between INVISIBLE
 * and VISIBLE. Top-level forms that take the view as an argument delegate to the extensions. Those
 * that would share a JVM signature with an extension carry a JvmName.
 */
package com.telnotec.utils.vhlibrary

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

/**
 * View 的显示/隐藏、颜色、图片、边距简写；带条件的写法按条件二选一
 */

fun <T : View> T.VShow(): T = apply { visibility = View.VISIBLE }

/** 条件为真显示，否则 GONE */
fun <T : View> T.VShow(show: (T) -> Boolean): T = apply { visibility = if (show(this)) View.VISIBLE else View.GONE }

/**
 * showView(v) and v.VShow() would both compile to VShow(View), so this form gets its own JVM name.
 */
@JvmName("showView")
fun <T : View> VShow(view: T): T = view.VShow()

@JvmName("showViewIf")
fun <T : View> VShow(view: T, show: (T) -> Boolean): T = view.VShow(show)

/**
 * GONE takes the view out of the layout, while VInvisible keeps its space.
 */
fun <T : View> T.VDismiss(): T = apply { visibility = View.GONE }

/** 条件为真 GONE，否则显示 */
fun <T : View> T.VDismiss(dismiss: () -> Boolean): T = apply { visibility = if (dismiss()) View.GONE else View.VISIBLE }

/**
 * Sets each given view to GONE; a call with no views does nothing.
 */
fun VDismiss(vararg views: View) = views.forEach { it.VDismiss() }

@JvmName("dismissViewIf")
fun <T : View> VDismiss(view: T, dismiss: () -> Boolean): T = view.VDismiss(dismiss)

/**
 * Needs its own JVM name because the vararg VDismiss already compiles to VDismiss(View[]).
 */
@JvmName("dismissViews")
fun Array<out View>.VDismiss() = forEach { it.VDismiss() }

fun <T : View> T.VInvisible(): T = apply { visibility = View.INVISIBLE }

/** 条件为真 INVISIBLE，否则显示 */
fun <T : View> T.VInvisible(invisible: () -> Boolean): T = apply { visibility = if (invisible()) View.INVISIBLE else View.VISIBLE }

@JvmName("invisibleView")
fun <T : View> VInvisible(view: T): T = view.VInvisible()

/**
 * INVISIBLE and GONE both count as not shown. Only the view's own flag is checked, not its
 * parents'.
 */
fun View.VIsShow(): Boolean = visibility == View.VISIBLE

@JvmName("isShowView")
fun VIsShow(view: View): Boolean = view.VIsShow()

/**
 * Only GONE counts here, so an INVISIBLE view passes neither VIsShow nor VIsDismiss.
 */
fun View.VIsDismiss(): Boolean = visibility == View.GONE

/** 文字颜色：条件为真用 trueColor，否则 falseColor（颜色资源） */
fun <T : TextView> T.VColor(trueColor: Int, falseColor: Int, bool: Boolean): T =
    apply { setTextColor(context.getColor(if (bool) trueColor else falseColor)) }

/**
 * The condition is evaluated once, at call time. Both colours go through context.getColor, so they
 * must be colour resource ids, not colour values.
 */
fun <T : TextView> T.VColor(trueColor: Int, falseColor: Int, bool: () -> Boolean): T = VColor(trueColor, falseColor, bool())

@JvmName("colorView")
fun <T : TextView> VColor(view: T, trueColor: Int, falseColor: Int, bool: Boolean): T = view.VColor(trueColor, falseColor, bool)

@JvmName("colorViewIf")
fun <T : TextView> VColor(view: T, trueColor: Int, falseColor: Int, bool: () -> Boolean): T = view.VColor(trueColor, falseColor, bool())

/** 背景：条件为真用 trueRes，否则 falseRes（颜色或图片资源） */
fun <T : View> T.VBackGroundColor(trueRes: Int, falseRes: Int, bool: Boolean): T =
    apply { setBackgroundResource(if (bool) trueRes else falseRes) }

/**
 * The condition is evaluated once. Either id may be 0, which clears the background.
 */
fun <T : View> T.VBackGroundColor(trueRes: Int, falseRes: Int, bool: () -> Boolean): T = VBackGroundColor(trueRes, falseRes, bool())

@JvmName("backgroundView")
fun <T : View> VBackGroundColor(view: T, trueRes: Int, falseRes: Int, bool: Boolean): T = view.VBackGroundColor(trueRes, falseRes, bool)

/** 图片：条件为真用 trueRes，否则 falseRes */
fun <T : ImageView> T.imageSelector(trueRes: Int, falseRes: Int, bool: () -> Boolean): T =
    apply { setImageResource(if (bool()) trueRes else falseRes) }

@JvmName("imageSelectorView")
fun <T : ImageView> imageSelector(view: T, trueRes: Int, falseRes: Int, bool: () -> Boolean): T = view.imageSelector(trueRes, falseRes, bool)

/**
 * Collects views into a List, for example to apply one setter to each with forEach.
 */
fun VTextViews(vararg views: TextView): List<TextView> = views.toList()

/**
 * Chooses the side for the single-drawable setDrawablesBounds overload.
 */
enum class DrawableType { LEFT, TOP, RIGHT, BOTTOM }

/** 四周图片（图片资源，0 为无），按图片原始大小 */
fun TextView.setDrawablesBounds(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) =
    setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)

/**
 * Sets one side and clears the other three, because the defaults pass 0 for them.
 */
fun TextView.setDrawablesBounds(res: Int, type: DrawableType) = when (type) {
    DrawableType.LEFT -> setDrawablesBounds(left = res)
    DrawableType.TOP -> setDrawablesBounds(top = res)
    DrawableType.RIGHT -> setDrawablesBounds(right = res)
    DrawableType.BOTTOM -> setDrawablesBounds(bottom = res)
}

/** 左侧图片 */
fun TextView.setDrawableBounds(res: Int) = setDrawablesBounds(left = res)

/**
 * Changes the current MarginLayoutParams and assigns them back so the view lays out again. A view
 * whose params are null or not MarginLayoutParams is left unchanged.
 */
private fun View.margin(action: ViewGroup.MarginLayoutParams.() -> Unit) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.action()
        layoutParams = it
    }
}

/**
 * Margins are in pixels; convert first with dp, for example 8.dp.
 */
fun View.vMarginTop(margin: Int) = margin { topMargin = margin }

fun View.vMarginBottom(margin: Int) = margin { bottomMargin = margin }

fun View.vMarginRight(margin: Int) = margin { rightMargin = margin }

/**
 * Sets left and right to the same value; top and bottom keep theirs.
 */
fun View.vMarginHorizontal(margin: Int) = margin {
    leftMargin = margin
    rightMargin = margin
}
