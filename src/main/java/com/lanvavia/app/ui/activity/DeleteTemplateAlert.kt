/*
 * Asks whether to delete the current template and runs DeleteTemplateConfirm on the positive
 * button; the cast throws ClassCastException unless the AlertHintView also implements
 * OnConfirmListener.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.ui.view.alert.AlertHintView
import com.telnotec.view.library.GraceAlertManager
import com.telnotec.view.library.OnConfirmListener

internal class DeleteTemplateAlert(private val activity: MyRestActivity) : (AlertHintView) -> Unit {
  override fun invoke(graceAlert: AlertHintView) {
    graceAlert.setContent("是否删除当前模板?")
    (graceAlert as OnConfirmListener).onPositive(GraceAlertManager.getTextOk(), DeleteTemplateConfirm(activity))
  }
}
