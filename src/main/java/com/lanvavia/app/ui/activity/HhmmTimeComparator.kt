/*
 * Orders WorkRestEntity ascending by hhmmTime, using that field's natural compareTo ordering.
 */
package com.lanvavia.app.ui.activity

import com.lanvavia.app.model.WorkRestEntity

class HhmmTimeComparator : Comparator<WorkRestEntity> {
  override fun compare(o: WorkRestEntity, o1: WorkRestEntity): Int {
    return o.hhmmTime.compareTo(o1.hhmmTime)
  }
}
