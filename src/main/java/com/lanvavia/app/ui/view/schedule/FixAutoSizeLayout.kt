/*
 * A FrameLayout that reapplies AutoSize's width-based 360 dp density before creating each inflated
 * child's layout params. The step is skipped in the layout editor's edit mode, and errors are
 * logged rather than thrown.
 */
package com.lanvavia.app.ui.view.schedule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.orhanobut.logger.Logger

import me.jessyan.autosize.AutoSizeCompat

/**
 * FrameLayout of autosize
 */

class FixAutoSizeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        if (!isInEditMode) {
            try {
                AutoSizeCompat.autoConvertDensityOfGlobal(resources)
                AutoSizeCompat.autoConvertDensity(resources, 360f, true)
            } catch (e: Exception) {
                Logger.e("保护性代码 $e")
            }
        }
        return super.generateLayoutParams(attrs)
    }
}
