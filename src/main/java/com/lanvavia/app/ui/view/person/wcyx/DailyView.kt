/*
 * Flip card for daily study records: the front shows totals from one request, and the back shows a
 * swipeable calendar of weeks with the chosen day's event list. onAttachedToWindow builds the
 * lists once and starts both requests. getBackData then pages weeks in backwards, adding each one
 * to the front of datePage, and the first response triggers one extra preload that selects today.
 * Day taps arrive over EventBus and go to showDay, which fills dayData and dayEntity for
 * showDetails and the lazily built details alert.
 */
package com.lanvavia.app.ui.view.person.wcyx

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.`$Gson$Types`
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.adapter.DiaryDatePageAdapter
import com.lanvavia.app.adapter.DiaryDayAdapter
import com.lanvavia.app.adapter.RecyclerBindAdapterImp
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewDailyBinding
import com.lanvavia.app.listener.OnPageChangeListener
import com.lanvavia.app.model.CommEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.StudyEntity
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.alert.AlertDiaryDetailsView
import com.lanvavia.app.ui.view.decoration.LinearEdgeDecoration
import com.lanvavia.app.ui.view.decoration.RecyclerPageListener
import com.telnotec.utils.cmhlibrary.dateCoverType
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.library.GraceAlertBuilder
import org.greenrobot.eventbus.Subscribe

/**
 * WCYX-日常 视图
 */
class DailyView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null,defStyleAttr:Int=0) : BindBaseView<ViewDailyBinding>(context, attrs, defStyleAttr), OnPageChangeListener {
    private val dayAdapter by lazy { DiaryDayAdapter(this) }
    /**
     * Event list of the selected day. showDay clears and refills it in place, and it is handed by
     * reference to the details alert, so the adapter and the alert share one list.
     */
    private val dayData = arrayListOf<StudyEventEntity>()
    /**
     * Day last passed to showDay. It stays null until a day is chosen, and showDetails does
     * nothing while it is null.
     */
    private var dayEntity:StudyEntity?=null

    /**
     * Set once the alert has been shown, so handleBackPressed can check the dialog without forcing
     * the lazy builder into existence.
     */
    private var alertInit:Boolean=false
    /**
     * Built on first access only. The alert view is created through its (Context) constructor and
     * attached to the builder, and the builder is the lazy value.
     */
    private val dayEventDetails by lazy {
        val viewContext = this.context
        val builder = GraceAlertBuilder<AlertDiaryDetailsView>(viewContext)
        // 通过 (Context) 构造函数反射创建弹窗视图
        val view = AlertDiaryDetailsView::class.java.getDeclaredConstructor(Context::class.java).newInstance(viewContext)
        builder.setView(view)
        builder
    }

    private val dayPageAdapter by lazy { DiaryDatePageAdapter(context) }

    /** 第一次展示背面获取最新数据 */
    private var firstShowBack:Boolean = true
    /**
     * Weeks of days, oldest first. Each successful getBackData inserts its week at index 0, so the
     * last page is always the newest week loaded.
     */
    private val datePage:ArrayList<ArrayList<StudyEntity>> = arrayListOf()
    /** 首次日期数据请求 */
    private var firstDate:Boolean=true
    /** 当前显示的日期数据页面 */
    private var currentIndex:Int=0
    /** 向前翻页请求的 prev_week_day 参数 */
    private var pageUp:String = ""
    /** 列表与请求只在首次 attach 时初始化 */
    private var attachSetupDone:Boolean=false

    override fun initView() {
        // Flips to the back side and animates the height; the close button below flips back,
        // passing both heights explicitly.
        binding.tvMore.onClickPro {
            binding.rlRotate.toggle(binding.rlFront,binding.rlBack).heightAnimate()
        }
        binding.ivClose.onClickPro {
            binding.rlRotate.toggle(binding.rlBack,binding.rlFront).heightAnimate(binding.rlBack.height,binding.rlFront.height)
        }
        // Jumps to the newest page, then after 50 ms clicks the today view of the last bound page
        // adapter, giving the scroll time to bind it. It does nothing before any week has loaded.
        binding.tvToday.onClickPro {
            if (datePage.isEmpty()) return@onClickPro
            binding.rvDate.builder.recyclerView.scrollToPosition(datePage.lastIndex)
            binding.rvDate.postDelayed({
                dayPageAdapter.lastAdapter?.today?.performClick()
            },50)
        }

        // Runs once: the first time the listener reports isBack as false while weeks are loaded,
        // it acts like a tap on Today.
        binding.rlRotate.setListener { isBack->
           if (!isBack && firstShowBack && datePage.isNotEmpty()) {
               firstShowBack=false
               binding.tvToday.performClick()
           }
        }
        // Registers this view so onEventMainThread receives day-click and details events.
        enableEventBus()
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Makes the adapters and the first requests happen only on the first attach.
        if (attachSetupDone) return
        attachSetupDone=true
        // 按参数个数匹配 RecyclerBindAdapterImp 的构造函数并反射创建
        val args = arrayOf<Any>(this, R.layout.rv_date_week)
        var weekAdapter: Any? = null
        // Every public two-parameter constructor is invoked with this view and the row layout, so
        // the last match wins. If none matches, the exception below stops setup.
        for (constructor in RecyclerBindAdapterImp::class.java.constructors) {
            if (constructor.parameterCount == args.size) {
                val types = constructor.parameters.map { it.type }.toTypedArray()
                weekAdapter = RecyclerBindAdapterImp::class.java.getDeclaredConstructor(*types).newInstance(*args)
            }
        }
        if (weekAdapter == null) {
            throw NoSuchMethodException("没有与${args.map { it.javaClass.simpleName }}匹配的构造函数")
        }
        // Week header with the seven weekday labels, Sunday first.
        binding.rvDateWeek.viewWrapper.buildHorizontalLayout(weekAdapter as RecyclerView.Adapter<*>).setData(arrayListOf("日","一","二","三","四","五","六"))

        val recyclerView = binding.rvDate.buildHorizontalLayout(dayPageAdapter)
            .recyclerView
        // Makes each week page snap into place; RecyclerPageListener reports page changes through
        // onPageSelected.
        val helper = PagerSnapHelper()
        helper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(RecyclerPageListener(this,helper))
        binding.rvEvents.buildVerticalLayout(dayAdapter).recyclerOperation
            .setDivider(LinearEdgeDecoration(toPx(14),direction = 1))
        val events = binding.rvEvents.builder.recyclerView
        events.isNestedScrollingEnabled=true

        // Custom scroll bar tracks the events list.
        binding.rvScrollBar.bindScrollView(events)

        // Tapping a row and tapping an audio cover both open details for the current day.
        dayAdapter.setOnItemClick { _, _ ->
            showDetails()
        }
        dayAdapter.onAudioCoverClick = { showDetails() }
        // Front totals and the newest week are requested in parallel; later week requests come
        // from this chain.
        getData()
        getBackData()
    }


    private fun showDetails(){
        // takeIf acts as a null check: the alert is shown and alertInit set only when a day
        // exists. The predicate always returns true, so the result is unused.
        dayEntity?.takeIf {
            dayEventDetails.view.show(dayData,it)
            alertInit=true
            true
        }
    }


    private fun getData() {
        activity.getRequest(Constant.GET_DAILY_WEEKLOG, hashMapOf(), object :RequestCallBackImp<DataListModel<CommEntity>>(){
            override fun onHttpSuccess(data: DataListModel<CommEntity>) {
                // An empty or null list leaves the front unchanged. Otherwise each duration is
                // drawn as a large number followed by a smaller minutes suffix.
                data.data?.takeIf { !it.isNullOrEmpty() }?.first()?.let {entity->
                    binding.tvAloneNumber.text=entity.click_num_daily3
                    binding.tvDuration.setMultipleText()
                        .addText(entity.study_event_length.toString(), R.color.color_ffff,21)
                        .addText(" 分钟",R.color.color_ffff_80, 12)
                        .complete()
                    binding.tvZnLength.setMultipleText()
                        .addText(entity.study_event_xzlength.toString(),R.color.color_32cd,21)
                        .addText(" 分钟",R.color.color_32cd, 12)
                        .complete()
                }

            }
        })
    }

    /**
     * 获取背面填充数据
     * */
    private fun getBackData(firstPreload:Boolean=false) {
        // pageUp starts empty and then holds the cursor from the previous response, so each call
        // asks for the week before the oldest loaded one.
        val params = hashMapOf(
            "prev_week_day" to pageUp,
        )
        activity.getRequest(Constant.GET_RGMX_ZHENGNIAN_LOG, params,object :RequestCallBackImp<DataListModel<StudyEntity>>(){
            override fun onHttpSuccess(data: DataListModel<StudyEntity>) {
                val info = data.first
                // The cursor is stored even when week_days is null.
                pageUp=info.prev_week_day
                info.week_days?.takeIf {
                    // Prepending shifts every existing page index up by one.
                    datePage.add(0,it)
                    dayPageAdapter.update(datePage)
                    // Trace: the first response W0 gives [W0], sets the title and preloads. That
                    // response W-1 gives [W-1, W0] with firstPreload true, so currentIndex becomes
                    // 1 and today's data is shown.
                    if (firstDate){//首次展示当前日期
                        binding.tvDate.text= dateCoverType(info.start_time,"yyyy年M月")
                        getBackData(true)
                        firstDate=false
                    }
                    if (firstPreload){//强制显示当日数据
                        currentIndex=datePage.lastIndex
                        setTodayDataForce()
                    }
                    // currentIndex is only changed by the preload branch.
                    binding.rvDate.builder.recyclerView.scrollToPosition(currentIndex)
                    true
                }
            }
        })
    }

    /**
     * 日历页码，发生变化
     * 实时更新日历数据显示
     * */
    override fun onPageSelected(position: Int) {
        Logger.e("滑动页面 $position")
        // Title follows the first day of the selected page; the bounds check skips positions not
        // yet in datePage.
        if (datePage.isNotEmpty() && position<=datePage.lastIndex) {
            val e = datePage[position].first()
            binding.tvDate.text= dateCoverType(e.week_day,"yyyy年M月")
        }
        // Reaching the oldest page loads one more earlier week.
        if (position==0) getBackData()
    }

    @Subscribe
    fun onEventMainThread(data:EventData){
        // DIARY_DATE_CLICK carries a StudyEntity in data.data; OPEN_DETAILS reopens the current
        // day; other keys are ignored.
        when (data.what) {
            "DIARY_DATE_CLICK" -> showDay(data.data as StudyEntity)
            "OPEN_DETAILS" -> showDetails()
        }
    }

    /**
     * 显示当天数据
     * */
    private fun showDay(entity: StudyEntity){
        this.dayEntity=entity
        val event_content = entity.event_content

        // event_content is parsed as a JSON array of StudyEventEntity only when DataUtils.isJson
        // accepts it; anything else gives an empty list and shows the no-data label.
        val eventData = when{
            !DataUtils.isJson(event_content) ->  ArrayList<StudyEventEntity>()
            else -> DataUtils.getGson().fromJson<ArrayList<StudyEventEntity>>(event_content,`$Gson$Types`.newParameterizedTypeWithOwner(null,
                ArrayList::class.java, StudyEventEntity::class.java))
        }

        dayData.clear()
        dayData.addAll(eventData)
        dayAdapter.update(dayData)
        binding.tvNoData.VShow { dayData.isEmpty() }
        // Title switches to the month of the chosen day.
        binding.tvDate.text= dateCoverType(entity.week_day,"yyyy年M月")
    }





    /**
     * OnPageChangeListener scroll callbacks need no handling here.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

    }

    /**
     * Lets the host consume a back press: it returns true after closing an open details alert, and
     * false so normal back handling continues.
     */
    fun handleBackPressed():Boolean{
        if (alertInit&&dayEventDetails.view.isDialogShow()) {
            dayEventDetails.view.dismissAlert()
            return true
        }
        return false
    }

    private fun setTodayDataForce(){
        if (datePage.isEmpty()) return
        //扫描日历数据，找出今日数据
        var today:com.lanvavia.app.model.StudyEntity?=null
        // Scans from the newest week backward for a day with is_today == 1. Without one it falls
        // back to the last day of the newest week, and it returns silently if that week is empty.
        for (i in datePage.lastIndex downTo 0){
            today = datePage[i].firstOrNull { it.is_today ==1 }
            if (today!=null) break
        }
        val data = today?:datePage.last().lastOrNull()?:return
        Logger.e("强制设置当天数据 命中is_today=${today?.is_today==1} week_day=${data.week_day}")
        showDay(data)
    }

}
