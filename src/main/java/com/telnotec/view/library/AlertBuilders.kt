package com.telnotec.view.library

import android.content.Context

/**
 * 不指定内容类型的弹窗，getView() 需按实际类型转换
 */
fun GraceAlertBuilder(context: Context): GraceAlertBuilder<AlertBaseView> = GraceAlertBuilder<AlertBaseView>(context)
