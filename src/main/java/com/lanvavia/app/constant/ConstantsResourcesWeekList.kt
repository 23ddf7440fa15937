/*
 * Builds a new mutable list of two BottomEntity items on every call; the first arguments 1 and 2
 * equal WeekType.SUNDAY.v and WeekType.MONDAY.v.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.model.BottomEntity

internal object ConstantsResourcesWeekList : () -> ArrayList<BottomEntity> {
    override fun invoke(): ArrayList<BottomEntity> {
        return ArrayList<BottomEntity>().apply {
            add(BottomEntity(1, "周日"))
            add(BottomEntity(2, "周一"))
        }
    }
}
