/*
 * Orders WorkRestEntity ascending by workrest_weeks after converting each value with toInt.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.model.WorkRestEntity

class WeeksComparator : Comparator<WorkRestEntity> {
  override fun compare(o: WorkRestEntity, o1: WorkRestEntity): Int {
    return o.workrest_weeks.toInt().compareTo(o1.workrest_weeks.toInt())
  }
}
