/*
 * Shared no-op callback that ignores the Boolean it receives.
 */
package com.lanvavia.app.ui.activity

internal object ResumeCallback : (Boolean) -> Unit {
  override fun invoke(entity: Boolean) {}
}
