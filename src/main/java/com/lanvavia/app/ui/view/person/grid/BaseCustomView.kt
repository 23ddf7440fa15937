/*
 * Base view that caches its measured width and height as floats on first access, so later
 * re-measures do not change them.
 */
package com.lanvavia.app.ui.view.person.grid

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class BaseCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    val curHeight by lazy { measuredHeight.toFloat() }
    val curWidth by lazy { measuredWidth.toFloat() }

}
