/*
 * Works like AlertScheduleConfig: it fills a RestDetail with one entity and sends edit clicks to
 * scheduleSetting. Its delete button instead calls deleteTemplate with the list position rather
 * than deleting the entity, and both clicks are reported to Sensors tracking.
 */
package com.lanvavia.app.ui.activity

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.ui.view.schedule.RestDetail

internal class RestItemAlert(
  private val entity: WorkRestEntity,
  private val activity: MyRestActivity,
  private val position: Int
) : (RestDetail) -> Unit {
  override fun invoke(graceAlert: RestDetail) {
    with(graceAlert) {
      setData(entity)
      setClick {
        this@RestItemAlert.activity.scheduleSetting(entity)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
      }
      delClick {
        this@RestItemAlert.activity.deleteTemplate(position)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
      }
    }
  }
}

/**
 * Builds the configurer and applies it to this RestDetail in one call.
 */
internal fun RestDetail.restDetailDialog(entity: WorkRestEntity, activity: MyRestActivity, position: Int) =
  RestItemAlert(entity, activity, position)(this)
