/*
 * Sets the warning that applying the template takes effect tomorrow and replaces existing schedule
 * data, then runs ApplyTemplateConfirm on the positive button; the view must also implement
 * OnConfirmListener for the cast.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.ui.view.alert.AlertHintView
import com.telnotec.view.library.GraceAlertManager
import com.telnotec.view.library.OnConfirmListener

internal class ApplyTemplateAlert(private val activity: MyRestActivity) : (AlertHintView) -> Unit {
  override fun invoke(graceAlert: AlertHintView) {
    graceAlert.setContent("套用此模板，将于明天生效，并刷新原有的作息数据，您确定吗？")
    (graceAlert as OnConfirmListener)
        .onPositive(GraceAlertManager.getTextOk(), ApplyTemplateConfirm(activity))
  }
}
