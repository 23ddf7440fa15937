/*
 * Shared chart values: a starting page index, two resource colors resolved on first use, and a
 * global detection flag.
 */
package com.lanvavia.app.ui.view.person.wcyx.chart

import com.lanvavia.app.AppContext
import com.lanvavia.app.R

object ChartConstant {
    const val latelyPosition = 0

    val passColor by lazy { AppContext.getColor(R.color.color_32cd) }
    val defAlexColor by lazy { AppContext.getColor(R.color.color_ffff_50) }

    var canDetection = true
}
