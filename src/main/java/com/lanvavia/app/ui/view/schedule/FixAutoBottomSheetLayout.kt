/*
 * Applies the same density reset to bottom-sheet content: AutoSize is reapplied with a 360 dp
 * width before each inflated child's layout params are made, and exceptions are only logged.
 */
package com.lanvavia.app.ui.view.schedule

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BaseActivity
import com.telnotec.view.actionsheet.BaseSheetContentView
import com.telnotec.view.actionsheet.BaseSheetLayout

import me.jessyan.autosize.AutoSizeCompat

/**
 * BottomSheetDialog of autosize
 */

abstract class FixAutoBottomSheetLayout(context: Context, parentView: BaseSheetLayout<*>) :
    BaseSheetContentView(context, parentView) {

    /**
     * Throws ClassCastException unless the sheet was created with a BaseActivity as its context.
     */
    fun getActivity(): BaseActivity {
        return context as BaseActivity
    }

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
