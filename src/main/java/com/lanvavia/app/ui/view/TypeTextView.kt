/*
 * A text view that switches between bold and normal at runtime, setting both the typeface style
 * and fake bold on its paint.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class TypeTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defInt: Int = 0,
) :
    AppCompatTextView(context, attributeSet, defInt) {

    fun setTypeBold(bold: Boolean) {
        typeface = Typeface.defaultFromStyle(if (bold) Typeface.BOLD else Typeface.NORMAL)
        paint.isFakeBoldText = bold
    }
}
