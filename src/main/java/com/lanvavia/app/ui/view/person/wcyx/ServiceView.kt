/*
 * Shows a user's service statistics: a bar chart that switches between twelve weeks and twelve
 * months, counters, a service list grouped by date, and a horizontally paged strip of weekly log
 * entries. The selected entry drives the cover view and a details dialog. Nothing loads until
 * allowLoad becomes true, which runs initView to wire clicks, build adapters and start the
 * requests. Weekly log pages are fetched backwards with the pageUp cursor: each response is put in
 * front of monthData, and paging to position 0 asks for the next older page. EventBus events
 * change the shown entry or resize the reverse panel.
 */
package com.lanvavia.app.ui.view.person.wcyx

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.adapter.ElementMonthPageAdapter
import com.lanvavia.app.adapter.ServiceAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewService1Binding
import com.lanvavia.app.listener.OnPageChangeListener
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.model.ServiceEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.neverScroll
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.alert.AlertServiceLita
import com.lanvavia.app.ui.view.decoration.RecyclerPageListener
import com.telnotec.utils.cmhlibrary.getSysTimeType
import com.telnotec.view.crvlibrary.RecycleViewDivider
import com.telnotec.view.library.GraceAlertBuilder
import org.greenrobot.eventbus.Subscribe

class ServiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<ViewService1Binding>(context, attrs, defStyleAttr), OnPageChangeListener {

    /**
     * Default left-axis maximum for the week chart; the month chart uses four times it (28). A
     * larger value in the data switches the axis back to automatic scaling.
     */
    private val mBaseNumber = 7F

    // Builds the details dialog around an AlertServiceLita created from its Context constructor
    private val litaDetails by lazy {
        val builder = GraceAlertBuilder<AlertServiceLita>(context)
        val alertView = AlertServiceLita::class.java.getDeclaredConstructor(Context::class.java)
            .newInstance(context)
        builder.setView(alertView)
        builder
    }
    /**
     * Set only after the dialog is first shown, so handleBackPressed can check it first and never
     * forces the lazy dialog to be built.
     */
    private var alertInit = false

    /**
     * True until the first weekly-log response has been handled; that response alone starts the
     * preload request and sets the shown entry.
     */
    private var requestFirst = true

    /**
     * Paging cursor sent as prev_week_day; it starts empty and is replaced by prev_week_day of the
     * last entry of each non-empty response.
     */
    private var pageUp: String = ""

    private lateinit var monthAdapter: ElementMonthPageAdapter

    /**
     * One list of entries per page; older pages are inserted at index 0, so the newest page is at
     * lastIndex.
     */
    private val monthData = ArrayList<ArrayList<LitaLogEntity>>()

    /**
     * Position the strip scrolls back to after each page is added; the preload response sets it to
     * the newest page.
     */
    private var currentIndex = 0

    /**
     * Base height in pixels of rlReverse; SERVICE_CHANGE_HEIGHT adds its value to this.
     */
    private val rlReverseHeight by lazy { toPx(965) }

    private var currEntity: LitaLogEntity? = null

    /**
     * Once true, later assignments are ignored. While it is false, each assignment stores the
     * value and calls initView, which returns at once unless the value is true. So initView does
     * its work only once.
     */
    var allowLoad = false
        set(value) {
            if (field) return
            field = value
            initView()
        }

    /**
     * Returns true when a back press was used to close an open details dialog, and false when the
     * caller should handle it.
     */
    fun handleBackPressed(): Boolean {
        if (alertInit && litaDetails.view.isDialogShow()) {
            litaDetails.view.dismissAlert()
            return true
        }
        return false
    }

    override fun initView() {
        if (!allowLoad) return
        ChartConfig.serverChart(binding.bcData, activity)
        binding.tvWeek.onClickPro {
            binding.tvWeek.setBackgroundResource(R.drawable.bg_white_c14)
            binding.tvWeek.setTextColor(resources.getColor(R.color.color_5a5a))
            binding.tvMonth.setBackgroundResource(R.drawable.bg_white_stroke_f80_c14)
            binding.tvMonth.setTextColor(resources.getColor(R.color.color_ffff))
            binding.tvType.text = "(本周)"
            binding.tvChartHint.text = resources.getString(R.string.str_hint_1)

            getTwelveWeekData()
        }
        binding.tvMonth.onClickPro {
            binding.tvMonth.setBackgroundResource(R.drawable.bg_white_c14)
            binding.tvMonth.setTextColor(resources.getColor(R.color.color_5a5a))
            binding.tvWeek.setBackgroundResource(R.drawable.bg_white_stroke_f80_c14)
            binding.tvWeek.setTextColor(resources.getColor(R.color.color_ffff))
            binding.tvType.text = "(本月)"
            binding.tvChartHint.text = resources.getString(R.string.str_hint_2)
            getTwelveMonthData()
        }
        val divider = RecycleViewDivider(context, 1, toPx(1), resources.getColor(R.color.color_ffff_10))
        // Create the adapter through the public constructor taking as many arguments as given
        val adapterArgs = arrayOf<Any>(context)
        var serviceAdapter: ServiceAdapter? = null
        // When several public constructors take the same number of parameters, the last one found
        // wins. Its own parameter types are used for the lookup, so getDeclaredConstructor gets
        // that same constructor.
        for (constructor in ServiceAdapter::class.java.constructors) {
            if (constructor.parameterCount == adapterArgs.size) {
                val parameterTypes = constructor.parameters.map { it.type }.toTypedArray()
                serviceAdapter = ServiceAdapter::class.java.getDeclaredConstructor(*parameterTypes)
                    .newInstance(*adapterArgs)
            }
        }
        // Reached when no constructor takes exactly adapterArgs.size parameters.
        if (serviceAdapter == null) {
            throw NoSuchMethodException("没有与${adapterArgs.map { it.javaClass.simpleName }}匹配的构造函数")
        }
        binding.rvServiceList.viewWrapper.buildVerticalLayout(serviceAdapter)
            .recyclerOperation.setDivider(divider)

        binding.rvServiceList.builder.recyclerView.isNestedScrollingEnabled = true
        binding.rvServiceList.builder.neverScroll()

        binding.tvMoreService.onClickPro {
            // The four click handlers flip the rotate view between the front panel and either the
            // service panel or the record panel, and back.
            binding.rotateView.toggle(binding.rlPositive, binding.rlReverse).heightAnimate()
        }
        binding.ivServiceClose.onClickPro {
            binding.rotateView.toggle(binding.rlReverse, binding.rlPositive).heightAnimate()
        }
        binding.tvServiceRecord.onClickPro {
            binding.rotateView.toggle(binding.rlPositive, binding.llRecordReverse).heightAnimate()
        }
        binding.ivServiceClose2.onClickPro {
            binding.rotateView.toggle(binding.llRecordReverse, binding.rlPositive).heightAnimate()
        }
        binding.tvCurrWeek.onClickPro {
            // Jumps to the newest page. The guard stops last() from throwing when no page, or an
            // empty page, has loaded yet. Then the newest entry is marked selected and shown.
            binding.rvMonthPage.builder.recyclerView.scrollToPosition(monthData.lastIndex)
            if (monthData.isNotEmpty() && monthData.last().isNotEmpty()) {
                monthAdapter.restore()

                monthData.last().last().select = true

                setContentData(monthData.last().last())
            }
            Logger.e("本周位置 ${monthData.lastIndex}")
        }
        binding.sLitaView.onClickListener {
            showDetails()
        }
        binding.tvLtCountHint.setMultipleText().addText("利他周记", R.color.color_ffff, 14)
            .addText("（累计数）", R.color.color_ffff_60, 10).complete()
        // Must be created before the requests below, because their callbacks call setPageData,
        // which uses this lateinit adapter.
        monthAdapter = ElementMonthPageAdapter(context)
        // PagerSnapHelper settles the strip on one page per swipe, and RecyclerPageListener
        // reports page changes back to onPageSelected.
        binding.rvMonthPage.buildHorizontalLayout(monthAdapter).recyclerView.also { recycler ->
            val linearSnapHelper: SnapHelper = PagerSnapHelper()
            linearSnapHelper.attachToRecyclerView(recycler)
            recycler.addOnScrollListener(RecyclerPageListener(this, linearSnapHelper))
        }
        binding.sLitaView.onCoverClick { showDetails() }
        getTwelveWeekData()
        getData()
        getServiceData()

        getWeekLitaLog()

        enableEventBus()
    }

    /**
     * Does nothing when no entry is shown or the shown entry has no cover.
     */
    private fun showDetails() {
        currEntity?.let {
            if (it.lita_week_log_cover != null) {
                litaDetails.view.show(it)
                alertInit = true
            }
        }
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        // Event keys not listed here are ignored.
        when (data.what) {
            "SERVICE_MONTH_PAGE" -> {
                setContentData(data.data as LitaLogEntity)
            }
            "SERVICE_CHANGE_HEIGHT" -> {
                binding.rlReverse.layoutParams.apply {
                    // The payload is read as an integer through its string form; for example, 120
                    // gives a height of rlReverseHeight + 120. The rotate view is then set to wrap
                    // content so it follows the new height.
                    height = rlReverseHeight + data.data.toString().toInt()
                }.also { binding.rlReverse.layoutParams = it }
                binding.rotateView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }.also { binding.rotateView.layoutParams = it }
            }
        }
    }

    private fun getData() {
        activity.getRequest(
            Constant.GET_SERVICE_WEEK_LOG,
            HashMap(),
            object : RequestCallBackImp<DataListModel<ServiceEntity>>() {
                override fun onHttpSuccess(data: DataListModel<ServiceEntity>) {
                    // Stops on a null or empty list; only the first element supplies the weekly
                    // counts.
                    if (data.data.isNullOrEmpty()) return
                    val first = data.first
                    binding.tvServiceCount.text = first.service_week_num.toString()
                    binding.tvLtCount.text = first.lita_week_num.toString()
                }
            })
    }

    private fun getTwelveWeekData() {
        activity.getRequest(
            Constant.GET_SERVICE_TWELVE_WEEK,
            HashMap(),
            object : RequestCallBackImp<DataListModel<ServiceEntity>>() {
                override fun onHttpSuccess(data: DataListModel<ServiceEntity>) {
                    // For example, if any week has 8 services (more than 7), the axis scales
                    // itself; otherwise it stays fixed at 7.
                    if (data.data.any { it.service_week_num > mBaseNumber }) {
                        binding.bcData.axisLeft.resetAxisMaximum()
                    } else {
                        binding.bcData.axisLeft.axisMaximum = mBaseNumber
                    }
                    ChartConfig.setChartData(binding.bcData, data.data)
                    with(ChartConfig) { binding.bcData.setCourseLimit() }
                }
            })
    }

    private fun getTwelveMonthData() {
        activity.getRequest(
            Constant.GET_SERVICE_TWELVE_MONTH,
            HashMap(),
            object : RequestCallBackImp<DataListModel<ServiceEntity>>() {
                override fun onHttpSuccess(data: DataListModel<ServiceEntity>) {
                    // Same rule with a limit of 28: if the busiest month is 20, the axis is fixed
                    // at 28.
                    if (data.data.any { it.service_week_num > mBaseNumber * 4 }) {
                        binding.bcData.axisLeft.resetAxisMaximum()
                    } else {
                        binding.bcData.axisLeft.axisMaximum = mBaseNumber * 4
                    }

                    ChartConfig.setChartData(binding.bcData, data.data)
                    with(ChartConfig) { binding.bcData.setCourseLimit(4F) }
                    // Sums service_week_num over all returned months for the yearly total; for
                    // example, 3, 5 and 2 give 10.
                    var allCount = 0
                    data.data.forEach {
                        allCount += it.service_week_num
                    }
                    binding.tvServerAllCount.setMultipleText()
                        .addText("年度总次数：", R.color.color_ffff_80, 10)
                        .addText("$allCount", R.color.color_32cd, 10)
                        .complete()
                }
            })
    }

    private fun getServiceData() {
        activity.getRequest(
            Constant.GET_USER_SERVICE_LIST,
            HashMap(),
            object : RequestCallBackImp<DataListModel<ServiceEntity>>() {
                override fun onHttpSuccess(data: DataListModel<ServiceEntity>) {
                    getSysTimeType("yyyy年")
                    val remoteData = ArrayList<ServiceEntity>()
                    // groupBy keeps the order in which each date is first seen and also collects
                    // dates that are not next to each other. Before each group it adds a header
                    // entity (head = true) that carries the date. For example, dates A, A, B
                    // become [header A, A1, A2, header B, B1].
                    data.data.groupBy { it.service_date }.apply {
                        forEach { (_, list) ->
                            val newEntity = ServiceEntity().apply {
                                head = true
                                service_date = list.first().service_date
                            }
                            remoteData.add(newEntity)
                            remoteData.addAll(list)
                        }
                    }
                    binding.rvServiceList.builder.data = remoteData
                }
            })
    }

    /**
     * The first response chains a second request with firstPreload = true and shows the last entry
     * of the first page. When the preload response comes back, it adds an older page in front and
     * scrolls to the newest page, so the current week stays in view. Later calls come from
     * onPageSelected and add one older page each.
     */
    private fun getWeekLitaLog(firstPreload: Boolean = false) {
        activity.getRequest(Constant.GET_RGMX_LITA_WEEK_LOG,
            hashMapOf("prev_week_day" to pageUp),
            object : RequestCallBackImp<DataListModel<LitaLogEntity>>() {
                override fun onHttpSuccess(data: DataListModel<LitaLogEntity>) {
                    if (data.data.isNotEmpty()) {
                        pageUp = data.last.prev_week_day
                    }

                    if (requestFirst) {
                        getWeekLitaLog(firstPreload = true)
                        setContentData(data.last)
                    }

                    setPageData(data.data)

                    if (firstPreload) {
                        currentIndex = monthData.lastIndex
                        binding.rvMonthPage.builder.recyclerView.scrollToPosition(currentIndex)
                    }

                    requestFirst = false
                }
            })
    }

    private fun setContentData(entity: LitaLogEntity? = null) {
        currEntity = entity
        binding.sLitaView.setLitaData(entity?.lita_week_log_cover, false)
    }

    /**
     * Entries with is_now equal to 1 become selected and all others are cleared. The page is then
     * put in front of the others, and the strip scrolls back to currentIndex.
     */
    private fun setPageData(weekData: ArrayList<LitaLogEntity>) {
        weekData.forEach { item ->
            item.select = item.is_now == 1
        }

        monthData.add(0, weekData)

        monthAdapter.update(monthData)

        binding.rvMonthPage.builder.recyclerView.scrollToPosition(currentIndex)
    }

    /**
     * Reaching the first, oldest loaded page fetches the page before it using pageUp.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            getWeekLitaLog()
        }
    }

    /**
     * Left empty; only page selection is used.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {}

    override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {}
}
