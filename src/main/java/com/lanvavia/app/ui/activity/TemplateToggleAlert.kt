/*
 * Confirm dialog for toggling a template. When templateUse is true it shows str_template_cancel
 * and confirming cancels the template; otherwise it shows str_template_user and confirming applies
 * it. The flag and template pass unchanged to TemplateToggleConfirm.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.R
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.ui.view.alert.AlertHintView
import com.telnotec.view.library.GraceAlertManager
import com.telnotec.view.library.OnConfirmListener

internal class TemplateToggleAlert(
  private val templateUse: Boolean,
  private val activity: MyRestActivity,
  private val template: WorkRestEntity,
) : (AlertHintView) -> Unit {
  override fun invoke(graceAlert: AlertHintView) {
    graceAlert.setContent(
          if (templateUse) activity.getString(R.string.str_template_cancel)
          else activity.getString(R.string.str_template_user)
        )
    (graceAlert as OnConfirmListener)
        .onPositive(GraceAlertManager.getTextOk(), TemplateToggleConfirm(templateUse, activity, template))
  }
}
