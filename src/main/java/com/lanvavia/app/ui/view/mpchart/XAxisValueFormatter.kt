/*
 * Maps each x-axis value to the label at its truncated index; an index outside mLabels gives an
 * empty label instead of throwing.
 */
package com.lanvavia.app.ui.view.mpchart

import com.github.mikephil.charting.formatter.ValueFormatter

class XAxisValueFormatter (private val mLabels: ArrayList<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return try {
            mLabels[value.toInt()]
        } catch (e: Exception) {
            ""
        }
    }
}
