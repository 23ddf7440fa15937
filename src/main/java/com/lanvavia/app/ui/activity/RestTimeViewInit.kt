/*
 * Shared no-op initializer that leaves the given SetRestTimeView untouched.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.ui.view.SetRestTimeView

internal object RestTimeViewInit : (SetRestTimeView) -> Unit {
  override fun invoke(graceAlert: SetRestTimeView) {}
}
