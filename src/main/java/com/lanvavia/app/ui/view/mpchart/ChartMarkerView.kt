/*
 * Marker popup for an MPAndroidChart chart that shows the highlighted entry's y value, truncated
 * toward zero, so 3.9 shows as 3.
 */
package com.lanvavia.app.ui.view.mpchart

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.lanvavia.app.R

@SuppressLint("ViewConstructor")
class ChartMarkerView(context: Context) : MarkerView(context, R.layout.chart_value) {
    override fun refreshContent(e: Entry, highlight: Highlight) {
        findViewById<TextView>(R.id.tvValue).run {
            text = e.y.toInt().toString()
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Centers the marker horizontally and lifts it by its own height plus 10 px, so its bottom
        // edge sits 10 px above the touched point.
        return MPPointF(-(width / 2).toFloat(), -height.toFloat() - 10)
    }
}
