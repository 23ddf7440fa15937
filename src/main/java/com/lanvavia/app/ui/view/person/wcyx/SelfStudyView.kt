/*
 * Shows self-study minutes in two line charts: one for the days of the current week, and one for
 * the last twelve weeks or months. initView wires the card flip and the week/month tabs, styles
 * both charts, then calls getData. After a one-second delay, the week response goes to setData,
 * which draws the week chart and stores the daily standard in mLimitLine before the twelve-week
 * request is sent. setTwelveChartData scales its threshold and axis cap by mLimitLine times 7 for
 * weeks or 28 for months, so it depends on setData having run first.
 */
package com.lanvavia.app.ui.view.person.wcyx

import android.content.Context
import android.graphics.DashPathEffect
import android.util.AttributeSet
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.databinding.ViewSelfStudyBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.StudyEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.ui.view.DataCardView
import com.lanvavia.app.ui.view.mpchart.ChartMarkerView
import com.lanvavia.app.ui.view.mpchart.XAxisValueFormatter
import com.telnotec.specialtext.TextBuilder
import com.telnotec.utils.cmhlibrary.dateToStamp
import com.telnotec.utils.cmhlibrary.getWeekOfDate
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import org.jetbrains.anko.textColor
import java.util.HashMap

class SelfStudyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DataCardView<ViewSelfStudyBinding>(context, attrs, defStyleAttr) {

    /**
     * 近十二周（月）的自习数据点
     */
    private val mStudyList = ArrayList<Entry>()
    /**
     * Daily standard minutes copied from standard_times in setData. It stays 0 until then, which
     * puts the twelve-period limit line and icon threshold at zero.
     */
    private var mLimitLine = 0

    /**
     * Stored by setData as shown days times the standard, e.g. 7 × 30 = 210 minutes.
     */
    private var mCurrentWeekNum = 0

    /**
     * Set to true by the twelve-week callback and to false by the twelve-month callback.
     */
    private var mWeek = true //周，月

    /**
     * Once true, the setter ignores every later write, so the flag can never return to false.
     */
    var allowLoad: Boolean = false
        set(value) {
            if (field) return
            field = value
        }

    /**
     * Order matters here: listeners first, then chart styling, and only then getData, so responses
     * land on charts that are already configured.
     */
    override fun initView() {
        Logger.e("加载 ${binding::class.java.simpleName}")
        // The two click handlers call toggle with rlPositive and rlReverse in opposite order,
        // switching between the two faces of the card.
        binding.tvMoreStudy.onClickPro {
            toggle(binding.rlPositive, binding.rlReverse)
        }
        binding.ivCourseClose.onClickPro {
            toggle(binding.rlReverse, binding.rlPositive)
        }
        // The week tab takes the highlighted style, the month tab is dimmed, and the twelve-period
        // chart is reloaded with a multiple of 7.
        binding.tvWeek.onClickPro {
            binding.tvWeek.background = resources.getDrawable(R.drawable.bg_white_c14)
            binding.tvWeek.textColor = resources.getColor(R.color.color_5a5a)
            binding.tvMonth.background = resources.getDrawable(R.drawable.bg_white_stroke_f80_c14)
            binding.tvMonth.textColor = resources.getColor(R.color.color_ffff)
            getTwelveWeekData()
            binding.tvExplain.text = context.getString(R.string.str_hint_1)
            binding.tvType.text = "(本周)"
        }
        binding.tvMonth.onClickPro {
            binding.tvMonth.background = resources.getDrawable(R.drawable.bg_white_c14)
            binding.tvMonth.textColor = resources.getColor(R.color.color_5a5a)
            binding.tvWeek.background = resources.getDrawable(R.drawable.bg_white_stroke_f80_c14)
            binding.tvWeek.textColor = resources.getColor(R.color.color_ffff)
            getTwelveMonthData()
            binding.tvExplain.text = context.getString(R.string.str_hint_2)
            binding.tvType.text = "(本月)"
        }
        // Empty no-data text keeps both charts blank while the requests are pending.
        binding.lcCourse.setNoDataText("")
        binding.lcTwelve.setNoDataText("")
        selfStudyChart()
        selfStudyTwelveChart()

        getData()
    }

    /**
     * Styles the current-week chart: no zoom, no right axis, description or legend, and a marker
     * that shows tapped points.
     */
    private fun selfStudyChart() {
        binding.lcCourse.apply {
            //是否可以缩放
            setScaleEnabled(false)
            //禁用右侧坐标轴
            axisRight.isEnabled = false
            //关闭描述文字
            description.isEnabled = false
            //禁用图例
            legend.isEnabled = false
            setNoDataText("")

        }
        val view = ChartMarkerView(activity)
        view.setChartView(binding.lcCourse)
        binding.lcCourse.marker = view
        binding.lcCourse.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setTextColor(resources.getColor(R.color.color_ffff_50))
            textSize = 10f
            axisLineColor = resources.getColor(R.color.color_ffff)
            setDrawGridLines(false)

        }

        binding.lcCourse.axisLeft.apply {
            axisMinimum = 0f
            // Asks for about 7 left-axis labels without forcing exact steps.
            setLabelCount(7, false)
            setTextColor(resources.getColor(R.color.color_ffff_50))
            textSize = 10f
            axisLineColor = resources.getColor(R.color.color_ffff)
            // Grid lines are dashed with 5 pixels drawn and 10 skipped.
            val effects = DashPathEffect(floatArrayOf(5f, 10f), 0F)
            gridDashedLine = effects
        }
    }


    /**
     * Styles the twelve-period chart the same way as the week chart, but with a fixed 12-slot x
     * axis.
     */
    private fun selfStudyTwelveChart() {
        binding.lcTwelve.apply {
            //是否可以缩放
            setScaleEnabled(false)
            //禁用右侧坐标轴
            axisRight.isEnabled = false
            //关闭描述文字
            description.isEnabled = false
            //禁用图例
            legend.isEnabled = false
        }
        val view = ChartMarkerView(activity)
        view.setChartView(binding.lcTwelve)
        binding.lcTwelve.apply {
            marker = view
            setNoDataText("")
        }

        binding.lcTwelve.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setTextColor(resources.getColor(R.color.color_ffff_50))
            textSize = 10f
            axisLineColor = resources.getColor(R.color.color_ffff)
            setDrawGridLines(false)
            // Points sit at x 0 to 11, so a maximum of 12 leaves one empty unit on the right.
            axisMaximum = 12f
            setLabelCount(12, false)
        }
        binding.lcTwelve.axisLeft.apply {
            axisMinimum = 0f
            setTextColor(resources.getColor(R.color.color_ffff_50))
            textSize = 10f
            setLabelCount(8, false)
            axisLineColor = resources.getColor(R.color.color_ffff)
            val effects = DashPathEffect(floatArrayOf(5f, 10f), 0F)
            gridDashedLine = effects
        }
    }


    /**
     * Builds a new data set on every call and replaces the week chart's data. The x labels come
     * from text by entry index.
     */
    private fun setChartData(values: ArrayList<Entry>, text: ArrayList<String>) {
        val set = LineDataSet(values, "").apply {
            color = resources.getColor(R.color.color_ffff_60)
            setDrawValues(false)
            formLineWidth = 1f
        }

        val data = LineData(set)
        binding.lcCourse.apply {
            this.data = data
            invalidate()
            xAxis.valueFormatter = XAxisValueFormatter(text)
        }
    }

    /**
     * Pads the response to 12 points with default StudyEntity objects, so the chart always fills
     * its 12 slots.
     */
    private fun setTwelveChartData(values: ArrayList<StudyEntity>,num:Int) {
        binding.lcTwelve.clear()
        mStudyList.clear()
        val data = ArrayList(values)
        if (values.size < 12){
            for (i in 0 until  (12 - values.size)) {
                data.add(StudyEntity())
            }
        }
        // The x value is the list position and the y value is selfstudy_week_num. The BarEntry
        // objects are drawn by a LineDataSet.
        data.map { it.selfstudy_week_num }.forEachIndexed { index, i ->
            mStudyList.add(BarEntry(index.toFloat(),i.toFloat()))
        }
        var max = 0
        // The icon is true only when the total strictly exceeds mLimitLine × num. With 30 and 7
        // the threshold is 210, so exactly 210 shows the false icon. max keeps the largest y as an
        // integer.
        mStudyList.forEachIndexed { _, it ->
            val res = if (it.y > mLimitLine * num) R.drawable.ic_chart_true else R.drawable.ic_chart_false
            it.icon = resources.getDrawable(res)
            if (it.y > max) max = it.y.toInt()
        }

        // Reuses the existing data set when there is one. The formatter with
        // Constant.xAxisValueTextWeek is set only when the data is first created, so later month
        // loads keep those labels.
        if (binding.lcTwelve.data != null && binding.lcTwelve.data.dataSetCount > 0){
            val lineDataSet = binding.lcTwelve.data.getDataSetByIndex(0)
            (lineDataSet as LineDataSet).setValues(mStudyList)
            binding.lcTwelve.data.notifyDataChanged()
            binding.lcTwelve.notifyDataSetChanged()
        }else{
            val set = LineDataSet(mStudyList, "").apply {
                color = resources.getColor(R.color.color_ffff_60)
                setDrawValues(false)
                formLineWidth = 1f
            }
            val lineData = LineData(set)
            binding.lcTwelve.data = lineData
            binding.lcTwelve.xAxis.valueFormatter = XAxisValueFormatter(Constant.xAxisValueTextWeek)
        }

        // Headroom cap: 30 × 1.4 × 7 = 294. If every point is at most 294, the axis stops there,
        // above the 210 limit line; otherwise the axis scales itself.
        val value = mLimitLine*1.4f*num
        limitLine(num)
        if (value >= max) {
            binding.lcTwelve.axisLeft.axisMaximum = value
        } else {
            binding.lcTwelve.axisLeft.resetAxisMaximum()
        }
        binding.lcTwelve.invalidate()
        // Animates the y values over 1000 ms after the redraw.
        binding.lcTwelve.animateY(1000)
        binding.lcTwelve.notifyDataSetChanged()
    }

    private fun getData() {
        // Sends the current-week request with empty parameters.
        activity.getRequest(Constant.GET_SELF_STUDY_WEEK, HashMap<String, String>(), object :
            RequestCallBackImp<DataListModel<StudyEntity>>() {
            override fun onHttpSuccess(data: DataListModel<StudyEntity>) {
                val weekNum = data.data
                // An empty week list leaves the week chart empty; only the twelve-week request is
                // sent from here.
                if (weekNum.isNullOrEmpty()) {
                    getTwelveWeekData()
                    return
                }
                // Waits one second, then draws the week chart before asking for twelve weeks, so
                // mLimitLine is already set when that chart computes its threshold.
                globalDelayPerform(1000) {
                    setData(data)
                    getTwelveWeekData()

                }


            }
        })
    }

    /**
     * Reads only data.first. Each week day becomes a point of its study length, with an icon, and
     * a label made from its date.
     */
    fun setData(data: DataListModel<StudyEntity>) {
        val res = ArrayList<Entry>()
        val text = ArrayList<String>()
        var time: String = ""

        var max = 0
        data.first.week_days?.map { it.selfstudy_week_length }?.forEachIndexed { index, it ->
            val icon = if (it > data.first.standard_times) R.drawable.ic_chart_true else R.drawable.ic_chart_false
            res.add(Entry(index.toFloat(), it.toFloat(), resources.getDrawable(icon)))
            time = data.first.week_days!![index].week_day
            // dateToStamp is multiplied by 1000 before getWeekOfDate, which takes milliseconds,
            // and "星期" is stripped from the result to leave the short day name.
            val weekOfDate = getWeekOfDate(dateToStamp(time, "yyyy-MM-dd").toLong() * 1000)
                .replace("星期", "")
            text.add(weekOfDate)

            if (it>max) max = it
        }

        // With no days, nothing is drawn and mLimitLine keeps its earlier value.
        if (res.isEmpty()) return
        // Pads to seven points with zero-minute entries that use the false icon.
        if (res.size < 7) {
            for (i in res.size until 7) {
                res.add(Entry(i.toFloat(), 0F, resources.getDrawable(R.drawable.ic_chart_false)))
            }
        }
        // Missing labels continue from the last parsed date one day at a time. For example, if the
        // last day is a Wednesday, the labels added are Thursday through Sunday.
        if (text.size < 7) {
            var day = dateToStamp(time, "yyyy-MM-dd").toLong() * 1000
            for (i in text.size until 7) {
                // 一天的毫秒数
                day += 86400000L
                text.add(getWeekOfDate(day).replace("星期", ""))
            }
        }
        // Target for the header: entry count times the standard, e.g. 7 × 30 = 210 minutes.
        val currentWeekNum = res.size * data.first.standard_times
        val studyNum = data.first.selfstudy_week_num.toString()

        mCurrentWeekNum = currentWeekNum
        mLimitLine = data.first.standard_times
        // The axis cap sits at 1.4 times the standard, e.g. 30 gives 42, unless some day is
        // higher.
        val value = data.first.standard_times *1.4f

        if (value>=max){
            binding.lcCourse.axisLeft.axisMaximum = value
        }else{
            binding.lcCourse.axisLeft.resetAxisMaximum()
        }

        setChartData(res, text)
        // Header text such as "95/210分钟", with the studied minutes in a different color and "分钟"
        // in size 12.
        binding.tvCurrentTime.setMultipleText("${studyNum}/${currentWeekNum}分钟")
            .setFirstIndexOf()
            .addText(studyNum, R.color.color_32cd)
            .addText("/${currentWeekNum}", R.color.color_ffff)
            .addText("分钟", R.color.color_ffff, 12)
            .complete()
        // A dashed green line marks the daily standard on the week chart.
        val limitLine = LimitLine(data.first.standard_times.toFloat(), "")
        limitLine.lineColor = resources.getColor(R.color.color_32cd)
        limitLine.lineWidth = 2f
        limitLine.enableDashedLine(10f, 5f, 0f)
        binding.lcCourse.axisLeft.addLimitLine(limitLine)


    }
    /**
     * Loads twelve weeks and compares each week against 7 days of the standard.
     */
    fun getTwelveWeekData(){
        activity.getRequest(Constant.GET_SELF_STUDY_TWELVE_WEEK, HashMap<String, String>(), object :
            RequestCallBackImp<DataListModel<StudyEntity>>() {
            override fun onHttpSuccess(data: DataListModel<StudyEntity>) {
                mWeek = true
                setTwelveChartData(data.data,7)
            }
        })
    }

    /**
     * Loads twelve months and compares each month against 28 days of the standard.
     */
    private fun getTwelveMonthData() {
        activity.getRequest(Constant.GET_SELF_STUDY_TWELVE_MONTH, HashMap<String, String>(), object :
            RequestCallBackImp<DataListModel<StudyEntity>>() {
            override fun onHttpSuccess(data: DataListModel<StudyEntity>) {
                mWeek = false
                setTwelveChartData(data.data,28)
            }
        })
    }

    /**
     * lcTwelve 图表的限制线
     */
    private fun limitLine(multiple:Int){
        // Clears earlier limit lines so only one threshold is drawn, then adds it at mLimitLine ×
        // multiple, e.g. 30 × 28 = 840.
        binding.lcTwelve.axisLeft.removeAllLimitLines()
        val limitLine = LimitLine((mLimitLine*multiple).toFloat())
        limitLine.lineColor = resources.getColor(R.color.color_32cd)
        limitLine.lineWidth = 2f
        limitLine.enableDashedLine(10f, 5f, 0f)
        binding.lcTwelve.axisLeft.addLimitLine(limitLine)
    }

}
