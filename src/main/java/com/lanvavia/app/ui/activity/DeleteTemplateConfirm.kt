/*
 * Confirm handler that calls delWorkrestTemplate on the activity with no arguments.
 */
package com.lanvavia.app.ui.activity

internal class DeleteTemplateConfirm(private val activity: MyRestActivity) : () -> Unit {
  override fun invoke() {
    activity.delWorkrestTemplate()
  }
}
