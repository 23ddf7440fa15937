/*
 * Deletes one user schedule entry by passing its workrest_id and workrest_time, both taken from
 * the entity given at construction, to delUserWorkrest.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.model.WorkRestEntity

internal class DeleteUserRestAction(
  private val activity: MyRestActivity,
  private val entity: WorkRestEntity
) : () -> Unit {
  override fun invoke() {
    activity.delUserWorkrest(entity.workrest_id, entity.workrest_time)
  }
}
