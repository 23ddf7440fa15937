// Stand-in for Anko (org.jetbrains.anko:anko-commons / anko-sdk25), not served by the registry:
// the view properties, dimension helpers and startActivity<T> the app calls, as thin wrappers over
// the Android API.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import org.jetbrains.anko.internals.AnkoInternals

/**
 * A getter call throws UnsupportedOperationException here, whereas Anko throws its own
 * AnkoException with the same message.
 */
private fun noGetter(): Nothing = throw UnsupportedOperationException("Property does not have a getter")

inline fun <reified T : Activity> Context.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(this, T::class.java, params)

const val matchParent: Int = ViewGroup.LayoutParams.MATCH_PARENT
const val wrapContent: Int = ViewGroup.LayoutParams.WRAP_CONTENT

fun Context.dip(value: Int): Int = (value * resources.displayMetrics.density).toInt()
fun View.dip(value: Int): Int = context.dip(value)
fun Context.dimen(resource: Int): Int = resources.getDimensionPixelSize(resource)

var TextView.textColor: Int
    get() = noGetter()
    set(v) = setTextColor(v)

fun TextView.setTextColorResource(colorId: Int) = setTextColor(context.getColor(colorId))

var View.backgroundColor: Int
    get() = noGetter()
    set(v) = setBackgroundColor(v)

var View.backgroundResource: Int
    get() = noGetter()
    set(v) = setBackgroundResource(v)

var ImageView.imageResource: Int
    get() = noGetter()
    set(v) = setImageResource(v)

var View.leftPadding: Int
    get() = paddingLeft
    set(v) = setPadding(v, paddingTop, paddingRight, paddingBottom)

var View.topPadding: Int
    get() = paddingTop
    set(v) = setPadding(paddingLeft, v, paddingRight, paddingBottom)

var View.rightPadding: Int
    get() = paddingRight
    set(v) = setPadding(paddingLeft, paddingTop, v, paddingBottom)

var View.bottomPadding: Int
    get() = paddingBottom
    set(v) = setPadding(paddingLeft, paddingTop, paddingRight, v)

var ViewGroup.MarginLayoutParams.horizontalMargin: Int
    get() = noGetter()
    set(v) {
        leftMargin = v
        rightMargin = v
    }
