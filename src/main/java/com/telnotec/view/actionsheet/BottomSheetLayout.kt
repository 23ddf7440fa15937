package com.telnotec.view.actionsheet

import android.content.Context

/**
 * 从底部弹出的弹层
 */
class BottomSheetLayout<T : BaseSheetContentView>(context: Context) : BaseSheetLayout<T>(context)
