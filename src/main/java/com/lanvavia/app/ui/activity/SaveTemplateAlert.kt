/*
 * Asks whether to save the current template and runs SaveTemplateConfirm on the positive button;
 * the AlertHintView must also implement OnConfirmListener for the cast to succeed.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.ui.view.alert.AlertHintView
import com.telnotec.view.library.GraceAlertManager
import com.telnotec.view.library.OnConfirmListener

internal class SaveTemplateAlert(private val activity: MyRestActivity) : (AlertHintView) -> Unit {
  override fun invoke(graceAlert: AlertHintView) {
    graceAlert.setContent("是否保存当前模板?")
    (graceAlert as OnConfirmListener)
        .onPositive(GraceAlertManager.getTextOk(), SaveTemplateConfirm(activity))
  }
}
