/*
 * Fills a RestDetail with one WorkRestEntity and wires its buttons back to MyRestActivity: the
 * edit click calls scheduleSetting and the delete click calls scheduleDelete, both with that same
 * entity, and each click is then reported to Sensors tracking.
 */
package com.lanvavia.app.ui.activity

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.ui.view.schedule.RestDetail

internal class AlertScheduleConfig(
  private val entity: WorkRestEntity,
  private val activity: MyRestActivity
) : (RestDetail) -> Unit {
  override fun invoke(graceAlert: RestDetail) {
    with(graceAlert) {
      setData(entity)
      setClick {
        this@AlertScheduleConfig.activity.scheduleSetting(entity)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
      }
      delClick {
        this@AlertScheduleConfig.activity.scheduleDelete(entity)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
      }
    }
  }
}

/**
 * Builds the configurer and applies it to this RestDetail in one call.
 */
internal fun RestDetail.alertScheduleDialog(entity: WorkRestEntity, activity: MyRestActivity) =
  AlertScheduleConfig(entity, activity)(this)
