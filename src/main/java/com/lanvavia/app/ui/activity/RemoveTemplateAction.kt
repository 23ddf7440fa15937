/*
 * Removes the item at the captured position from svTemplate, reached by casting the activity's
 * binding to ActivityMyRestBinding.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.databinding.ActivityMyRestBinding

internal class RemoveTemplateAction(
  private val activity: MyRestActivity,
  private val position: Int
) : () -> Unit {
  override fun invoke() {
    (activity.binding as ActivityMyRestBinding).svTemplate.removeAndUpdate(
        position)
  }
}
