/*
 * Calls setWorkrestTemplate with the fixed arguments 0, 0 and 2, unlike saving, which passes the
 * edit id and status.
 */
package com.lanvavia.app.ui.activity

internal class ApplyTemplateConfirm(private val activity: MyRestActivity) : () -> Unit {
  override fun invoke() {
    activity.setWorkrestTemplate(0, 0, 2)
  }
}
