/*
 * Calls cancelTemplate when templateUse is true, otherwise useTemplate, passing the template's
 * rw_id in either case.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.model.WorkRestEntity

internal class TemplateToggleConfirm(
  private val templateUse: Boolean,
  private val activity: MyRestActivity,
  private val template: WorkRestEntity,
) : () -> Unit {
  override fun invoke() {
    if (templateUse) {
      activity.cancelTemplate(template.rw_id)
    } else {
      activity.useTemplate(template.rw_id)
    }
  }
}
