/*
 * Builds a card that shows a fixed-course calendar for the current week and a bar chart of
 * fixed-course counts over twelve weeks or twelve months. Nothing is set up until allowLoad first
 * becomes true. initView then creates the two grid adapters by reflection, styles the chart, wires
 * the buttons and requests this week's log. The week response fills calendarData, which
 * completionData pads to whole weeks and at least 21 days before handing it to the calendar grid
 * and resizing views. The week and month buttons request twelve-period data, set the Y-axis
 * ceiling and the single limit line, and then setData builds bars colored against that line.
 */
package com.lanvavia.app.ui.view.person.wcyx

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.model.GradientColor
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.adapter.CalendarAdapter
import com.lanvavia.app.adapter.CalendarWeekAdapter
import com.lanvavia.app.databinding.ViewCourseBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.WeekEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.DataCardView
import com.lanvavia.app.ui.view.mpchart.ChartMarkerView
import com.lanvavia.app.ui.view.mpchart.XAxisValueFormatter
import com.telnotec.utils.cmhlibrary.dateToStamp
import com.telnotec.utils.cmhlibrary.getAfterDay
import com.telnotec.utils.cmhlibrary.getSysTimeType
import org.jetbrains.anko.textColor

/**
 * 固定课程
 */
class CourseView @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null,defStyleAttr:Int=0) :
    DataCardView<ViewCourseBinding>(context, attrs, defStyleAttr),CalendarView.OnCalendarInterceptListener{
    /**
     * Once the field is true, later assignments are ignored, so initView runs with loading allowed
     * at most once; assigning false while still false also calls initView, which then returns at
     * once.
     */
    var allowLoad = false
        set(value) {
            if (field) return //防止数组发生变化时多次执行
            field = value
            initView()
        }
    /**
     * Only the first entry is read, for the count text and the days it carries.
     */
    private val mWeekList = arrayListOf<WeekEntity>() //当周
    /**
     * Days shown in the calendar grid: the server's week_days plus padding entries tagged with
     * is_fixedcourse = -1.
     */
    private val calendarData = arrayListOf<WeekEntity>() //日历数据 / 月数据
    /**
     * Amount taken off the chart's height when the calendar holds exactly minSize days.
     */
    private val itemMinSize = toPx(33)
    /**
     * 21 days fill three rows of the 7-column calendar grid.
     */
    private val minSize = 21 //日历最小日期
    private var mWeek = true //展示周还是月 true-周 /false-月
    /**
     * Bar entries, rebuilt from scratch by setData on every chart load.
     */
    private val course = arrayListOf<BarEntry>()
    /**
     * Returning true for every date asks the calendar library to intercept all of them.
     */
    override fun onCalendarIntercept(calendar: Calendar): Boolean {
        return true
    }

    override fun onCalendarInterceptClick(calendar: Calendar, isClick: Boolean) {

    }

    override fun initView() {
        // Returns until allowLoad is true, whoever calls it.
        if (!allowLoad)return
        // The weekday names lose their 星期 prefix and become the labels of the 7-column header
        // grid.
        DataUtils.WEEK_DAYS.map { item ->
            item.replace("星期", "")
        }.run {
            //按参数数量匹配构造函数创建适配器
            val weekArgs = arrayOf<Any>(this@CourseView)
            var weekAdapter: Any? = null
            // Picks a public constructor taking one argument and passes this view to it; if
            // several match, the last one found wins.
            for (constructor in CalendarWeekAdapter::class.java.constructors) {
                if (constructor.parameterCount == weekArgs.size) {
                    val types = constructor.parameters.map { it.type }.toTypedArray()
                    weekAdapter = CalendarWeekAdapter::class.java.getDeclaredConstructor(*types).newInstance(*weekArgs)
                }
            }
            // Fails fast when no one-argument constructor exists, naming the argument types in the
            // message.
            if (weekAdapter == null) {
                throw NoSuchMethodException("没有与${weekArgs.map { it.javaClass.simpleName }}匹配的构造函数")
            }
            binding.rvWeek.viewWrapper.buildGridLayout(
                weekAdapter as RecyclerView.Adapter<*>, 7
            ).setData(ArrayList(this))
        }
        //日历填充7列
        val calendarArgs = arrayOf<Any>(this@CourseView)
        var calendarAdapter: Any? = null
        for (constructor in CalendarAdapter::class.java.constructors) {
            if (constructor.parameterCount == calendarArgs.size) {
                val types = constructor.parameters.map { it.type }.toTypedArray()
                calendarAdapter = CalendarAdapter::class.java.getDeclaredConstructor(*types).newInstance(*calendarArgs)
            }
        }
        if (calendarAdapter == null) {
            throw NoSuchMethodException("没有与${calendarArgs.map { it.javaClass.simpleName }}匹配的构造函数")
        }
        // No data is set here; completionData supplies it after the week request returns.
        binding.rvCalendar.viewWrapper.buildGridLayout(
            calendarAdapter as RecyclerView.Adapter<*>, 7
        )


        //课程图表样式
        binding.bcData.description.isEnabled = false
        binding.bcData.isScaleEnabled = false
        binding.bcData.axisRight.isEnabled = false
        binding.bcData.legend.isEnabled = false
        binding.bcData.setNoDataText("")
        binding.bcData.xAxis .run {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            // Twelve slots on the X axis match the twelve bars that setData produces for up to
            // twelve entries.
            axisMaximum = 12f
            setLabelCount(12,false)
            setTextColor(resources.getColor(R.color.color_ffff_50))
        }
        //Y轴
        binding.bcData.axisLeft.run {
            setDrawGridLines(false)
            // The Y axis starts at zero; its maximum is set per mode by the twelve-week and
            // twelve-month loaders.
            axisMinimum = 0f
            setLabelCount(8,false)
            setTextColor(resources.getColor(R.color.color_ffff_50))
        }

        //标记View
        ChartMarkerView(activity).apply {
            setChartView(binding.bcData)
        }.run {
            binding.bcData.marker = this
        }

        //警戒线
        setCourseLimit()


        //按钮操作
        binding.tvMoreCourse.onClickPro {
            // Loads week data when the first view pair is toggled, while ivCourseClose calls
            // toggle with the two views in the opposite order and sends no request.
            toggle(binding.rlPositive,binding.rlReverse)
            getTwelveWeekData()
        }
        binding.ivCourseClose.onClickPro { toggle(binding.rlReverse,binding.rlPositive) }
        // The week and month buttons swap their filled and outlined styles, reload the chart and
        // change the hint and the period label.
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
        //获取当前 周 数据
        getWeekData()
    }
    /**
     *
     * 本周 日历展示
     * */
    private fun getWeekData() {
        //本周数据
        activity.getRequest(Constant.GET_FC_WEEK_LOG, hashMapOf<String,String>(), object :RequestCallBackImp<DataListModel<WeekEntity>>(){
            override fun onHttpSuccess(data: DataListModel<WeekEntity>) {
                // The list is replaced rather than appended, so repeated loads do not stack
                // entries.
                mWeekList.clear()
                mWeekList.addAll(data.data)
                if (mWeekList.isNotEmpty()) {
                    mWeekList.first().run {
                        binding.tvCourseCount.setSingleText(
                            "$fc_week_num / $fixedcourse_num",
                            "/ $fixedcourse_num",
                            R.color.color_ffff
                        )
                        binding.tvCurrentDate.text = getSysTimeType("yyyy-MM")
                        // 数据填充
                        calendarData.clear()
                        // week_days may be null; the calendar then stays empty and completionData
                        // is skipped.
                        week_days?.run {
                            calendarData.addAll(this)
                        }
                        if (calendarData.isNotEmpty()) completionData()

                    }
                }

            }
        })
    }
    /**数据补齐*/
    private fun completionData(){
        //转换 星期 判断是否为一周第一天 是否为一周 最后一天
        dayDiff(calendarData.first().week_day,true)
        dayDiff(calendarData.last().week_day,false)
        //判断数据是否未达到最小数量 需要 补齐
        if (calendarData.size < minSize){
            calculateMinCount()
        }
        binding.rvCalendar.builder.setData(calendarData)
        // post defers the sizing until the grid has taken the new items, then pins this view's
        // height to its measured height.
        binding.rvCalendar.post {
            //日历样式
            drawableToBitmap()
            layoutParams.apply {
                height = measuredHeight
            }.let {
                layoutParams = it
            }
            //固定课程数据

            binding.bcData.layoutParams.apply {
                // When the calendar holds exactly minSize days, the chart is shortened by
                // itemMinSize.
                if (calendarData.size==minSize)height-=itemMinSize
            }.let {
                binding.bcData.layoutParams = it
            }
        }

    }
    private fun dayDiff(week_day: String, head:Boolean){
        // The stamp is multiplied by 1000 before the weekday lookup; the code treats the index as
        // 0 for the first grid column up to 6 for the last.
        var sd = DataUtils.getWeekOfDateIndex(week_day.dateToStamp("yyyy-MM-dd").toLong()*1000)
        // Head padding is needed when the first day sits past column 0, tail padding when the last
        // day sits before column 6.
        if (if (head)sd>0 else sd<6){
            // For the tail, sd becomes the number of columns left; for example, index 4 gives 2
            // appended days.
            if (!head) sd = 6-sd
            for (i in 1..sd){
                val afterDay = week_day.getAfterDay("yyyy-MM-dd",if (head)-i else i)
                WeekEntity().apply {
                    is_fixedcourse=-1
                    this.week_day=afterDay
                }.run {
                    // Head days are inserted at index 0 while moving further back, so for index 3
                    // the loop leaves day-3, day-2, day-1 in ascending order before the original
                    // first day.
                    if (head) calendarData.add(0,this) else calendarData.add(this)
                    Logger.e("补齐数据 $i  $afterDay")
                }


            }

        }
    }
    /**按照同样规则补充最小数量*/
    private fun calculateMinCount(){
        // Appends consecutive days after the current last entry; for example, 14 entries get 7
        // more, last+1 through last+7.
        val single = calendarData.last()
        val minDiff = minSize - calendarData.size
        for (i in 0 until  minDiff){
            WeekEntity().apply {
                is_fixedcourse = -1
                week_day = single.week_day.getAfterDay("yyyy-MM-dd",i+1)
            }.run {
                calendarData.add(this)
            }

        }
        Logger.e("最小数据补齐 ${calendarData.size}")

    }

    private fun getTwelveWeekData(){
        activity.getRequest(Constant.GET_FC_TWELVE_WEEK,hashMapOf<String,String>(), object :RequestCallBackImp<DataListModel<WeekEntity>>(){
            override fun onHttpSuccess(data: DataListModel<WeekEntity>) {
                mWeek = true
                // Any count above 14 lets the Y axis size itself; otherwise the axis is fixed at
                // 14, twice the limit line at 7.
                var grequire = false
                data.data.forEach {
                    if (it.fc_week_num.toInt() > 14){
                        grequire = true
                    }
                }
                if (grequire){
                    binding.bcData.axisLeft.resetAxisMaximum()
                }else {
                    binding.bcData.axisLeft.axisMaximum = 14f
                }
                setCourseLimit()
                setData(data.data)
            }
        })
    }
    private fun getTwelveMonthData(){
        activity.getRequest(Constant.GET_FC_TWELVE_MONTH,hashMapOf<String,String>(), object :RequestCallBackImp<DataListModel<WeekEntity>>(){
            override fun onHttpSuccess(data: DataListModel<WeekEntity>) {
                mWeek = false
                var grequire = false
                data.data.forEach {
                    // Same rule as the week loader, with 56 as the ceiling and the limit line at
                    // 28.
                    if (it.fc_week_num.toInt() > 56){
                        grequire = true
                    }
                }

                if (grequire){
                    binding.bcData.axisLeft.resetAxisMaximum()
                }else {
                    binding.bcData.axisLeft.axisMaximum = 56f
                }

                setCourseLimit(28f)
                setData(data.data)
            }

        })
    }



    /**设置柱状图数据*/
    private fun setData(values: ArrayList<WeekEntity>) {
        // Clearing the chart drops its current data, and course is rebuilt from scratch.
        binding.bcData.clear()
        course.clear()
        val dvalue = arrayListOf<WeekEntity>().apply {
            addAll(values)
        }
        val totalCnt = values.size
        // Short responses are padded with empty WeekEntity items up to 12, so 9 entries get 3
        // blanks.
        if (totalCnt < 12){
            for (i in 0 until 12-totalCnt)dvalue.add(WeekEntity())
        }
        for (p in dvalue.map { it.fc_week_num }.indices) {
            // Each bar's x is its position in the list and its y is that entry's fc_week_num.
            course.add(BarEntry(p.toFloat(), dvalue.map { it.fc_week_num }[p].toFloat()))
        }
        var setData: BarDataSet
        // When the chart still holds a data set, only its values are swapped.
        if (binding.bcData.data != null && binding.bcData.data.dataSetCount > 0) {
            setData = binding.bcData.data.getDataSetByIndex(0) as BarDataSet
            setData.values = course
            binding.bcData.data.notifyDataChanged()
            binding.bcData.notifyDataSetChanged()
        } else {
            setData = BarDataSet(course, "")
            // first() needs a limit line; both loaders call setCourseLimit, which leaves exactly
            // one, before calling setData.
            val limit = binding.bcData.axisLeft.limitLines.map { it.limit }.first()
            val startColor4 = resources.getColor(R.color.color_99e3)
            val endColor4 = resources.getColor(R.color.color_32b7)

            val startColor5 = resources.getColor(R.color.color_ff76)
            val endColor5 = resources.getColor(R.color.color_40e8)
            val gradientColors = arrayListOf<GradientColor>()


            course.run {
                forEach {
                    // Bars at or above the limit get the color_99e3 to color_32b7 gradient and the
                    // rest get color_ff76 to color_40e8; in week mode a 7 is at the limit and a 6
                    // is below it.
                    if (it.y >= limit) {
                        gradientColors.add(GradientColor(startColor4, endColor4))
                    } else {
                        gradientColors.add(GradientColor(startColor5, endColor5))
                    }
                }
            }

            setData.gradientColors = gradientColors
            setData.setDrawValues(false)

            setData.formLineWidth=1f
            val data = BarData(setData)
            // Each bar takes 0.4 of its x slot.
            data.barWidth = 0.4f
            binding.bcData.data = data
            val value = XAxisValueFormatter(
                Constant.XAxisValueTextWeek
            )
            binding.bcData.xAxis.valueFormatter = value
        }
        binding.bcData.invalidate()
        // Bars grow from zero over 2000 ms.
        binding.bcData.animateY(2000)
    }

    /**获取 日历控件 date*/
    private fun getSchemeCalendar(year: Int, month: Int, day: Int, dayCount: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        // A zero dayCount leaves schemeColor unset.
        if (dayCount != 0) calendar.schemeColor = dayCount
        return calendar
    }
    /**设置课程警戒线*/
    private fun setCourseLimit(limit:Float= 7f){
        binding.bcData.axisLeft.run {
            // Removing the old lines first leaves exactly one limit line, which setData reads as
            // its color threshold.
            removeAllLimitLines()
            LimitLine(limit,"").also {
                it.lineColor=resources.getColor(R.color.color_32cd)
                it.lineWidth=2f
                // Dashes are 10 long with 5-long gaps and no phase offset.
                it.enableDashedLine((10).toFloat(), 5f, 0f)
            }.run {
                addLimitLine(this)
            }
        }
    }
}
