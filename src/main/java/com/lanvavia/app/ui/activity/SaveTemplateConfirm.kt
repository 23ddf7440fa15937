/*
 * Reads editId and editStatus when the click runs, not at construction, and passes them to
 * setWorkrestTemplate with 1.
 */
package com.lanvavia.app.ui.activity

internal class SaveTemplateConfirm(private val activity: MyRestActivity) : () -> Unit {
  override fun invoke() {
    activity.setWorkrestTemplate(activity.editId, activity.editStatus, 1)
  }
}
