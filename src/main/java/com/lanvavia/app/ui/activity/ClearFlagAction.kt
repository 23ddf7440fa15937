/*
 * Sets a shared BooleanRef to false, so every holder of that same Ref sees the change.
 */
package com.lanvavia.app.ui.activity

import kotlin.jvm.internal.Ref

internal class ClearFlagAction(
  private val isNotTowGongxiu: Ref.BooleanRef,
) : () -> Unit {
  override fun invoke() {
    isNotTowGongxiu.element = false
  }
}
