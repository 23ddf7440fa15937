/*
 * Reapplies AutoSize density conversion, based on a 360 dp width, before each inflated child's
 * layout params are built, so dialog content is scaled like activity content. Any exception is
 * logged, and inflation goes on with the current density.
 */
package com.lanvavia.app.ui.view.schedule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BindAlertBaseView

import me.jessyan.autosize.AutoSizeCompat

/**
 * AlertDialog of autosize
 */

abstract class FixAutoAlertLayout<VB : ViewBinding>(context: Context) :
    BindAlertBaseView<VB>(context) {

    override fun generateLayoutParams(attrs: AttributeSet?): FrameLayout.LayoutParams {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
            AutoSizeCompat.autoConvertDensity(resources, 360f, true)
        } catch (e: Exception) {
            Logger.e("保护性代码 $e")
        }
        return super.generateLayoutParams(attrs)
    }
}
