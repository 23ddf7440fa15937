/*
 * Configures an MPAndroidChart BarChart for twelve monthly slots and fills it with values.
 * serverChart sets up the axes, the marker and a dashed limit line. setChartData then pads the
 * input to twelve items and turns each item's service_week_num into a BarEntry at its index. It
 * either refreshes the chart's first data set or builds a new one with gradient colours and an
 * x-axis label formatter. The entry buffer lives in the object, so every chart fed through here
 * shares it.
 */
package com.lanvavia.app.ui.view.person.wcyx

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.lanvavia.app.AppContext
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.model.ServiceEntity
import com.lanvavia.app.ui.view.mpchart.ChartMarkerView
import com.lanvavia.app.ui.view.mpchart.XAxisValueFormatter

object ChartConfig {
    /**
     * Reused buffer: setChartData clears and refills it on each call, and data sets receive copies
     * of it, not the list itself.
     */
    private val mServiceList = arrayListOf<BarEntry>()
    fun serverChart(bcData: BarChart, activity: BaseActivity) {
        bcData.apply {
            setScaleEnabled(false) //设置是否可以缩放
            description.isEnabled = false
            axisRight.isEnabled = false //右侧Y轴是否可见
            legend.isEnabled = false //是否显示图例(就是条件用的小图标)
            setNoDataText("")
            marker = ChartMarkerView(activity).apply {
                setChartView(bcData)
            }
            xAxis.apply {
                setDrawGridLines(false) //是否绘制该XAxis的网格线。
                // Entries sit at x 0 to 11, so a maximum of 12 leaves space after the last bar.
                axisMaximum = 12f //X轴上最大值
                textColor = activity.resources.getColor(R.color.color_ffff_50)
                position = XAxis.XAxisPosition.BOTTOM //XAxis绘制在底部
                // With force set to false, the library treats 12 as a target, and the label count
                // may differ.
                setLabelCount(12, false)
            }

            axisLeft.apply {
                setDrawGridLines(false) //是否绘制网格线。
                textColor = activity.resources.getColor(R.color.color_ffff_50)
                axisMinimum = 0f //设置Y轴最小值
                // With force set to true, exactly 8 evenly spaced labels run from the minimum up
                // to the maximum.
                setLabelCount(8, true)
            }
            // 关联
            setCourseLimit()
        }
    }

    /**
     * Removes any existing limit lines first, so repeated calls keep a single dashed line on the
     * left axis at limit, which defaults to 1.
     */
    fun BarChart.setCourseLimit(limit: Float = 1f) {
        // 这里加的轴线请修改Y轴的值，即可。
        axisLeft.removeAllLimitLines()
        axisLeft.addLimitLine(LimitLine(limit, "").apply {
            //虚线
            lineColor = resources.getColor(R.color.color_32cd)
            lineWidth = 2f
            // Dashes 10 long, gaps 5 long, and no phase offset.
            enableDashedLine(10f, 5f, 0f)
        })
    }

    /**
     * Always yields at least 12 bars. For example, 5 values give x 0 to 4 from their counts and x
     * 5 to 11 from default ServiceEntity objects; more than 12 values are all kept.
     */
    fun setChartData(bcData: BarChart, values: ArrayList<ServiceEntity>) {
        bcData.clear()
        mServiceList.clear()
        val localList = mutableListOf<ServiceEntity>().apply {
            addAll(values)
        }
        // 0-12月数据
        val size = values.size
        if (size < 12) {
            for (i in 0 until 12 - size) {
                localList.add(ServiceEntity())
            }
        }
        localList
            .map { it.service_week_num }?.also { list ->
                list.forEachIndexed { index, value ->
                    mServiceList.add(BarEntry(index.toFloat(), value.toFloat()))
                }
            }
        // When a data set already exists, its entries are replaced with a copy of the buffer, and
        // both data and chart are notified so their bounds are recomputed.
        if (bcData.data != null &&
                bcData.data!!.dataSetCount > 0) {
            (bcData.data!!.getDataSetByIndex(0) as BarDataSet).setValues(ArrayList(mServiceList))
            bcData.data!!.notifyDataChanged()
            bcData.notifyDataSetChanged()
        } else {
            //实例化数据集
            val barDataSet = BarDataSet(ArrayList(mServiceList), "").apply {
                // 设置条形区 图标颜色
                setGradientColor(AppContext.resources.getColor(R.color.color_99e3),
                        AppContext.resources.getColor(R.color.color_32b7))
                // 设置数字显示
                setDrawValues(false)
                // 设置小矩形的大小
                formLineWidth = 1f //图例的大小
            }
            // A width of 0.4 of each x unit leaves a gap between neighbouring bars.
            bcData.data = BarData(barDataSet).apply {
                barWidth = 0.4f //柱子宽度
            }
            // The labels from Constant.xAxisValueText are assigned only when the data is first
            // built.
            bcData.xAxis.valueFormatter = XAxisValueFormatter(Constant.xAxisValueText)

        }

        // 数据变化，都会需要重新绘制图表
        bcData.invalidate()
        // Bars grow from zero over one second on every call, updates included.
        bcData.animateY(1000)
    }
}
