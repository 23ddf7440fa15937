/*
 * Drives a daily diary screen. It loads one day's record from the server or from local storage,
 * fills the date header, an event list held by diaryAdapter and a grid of selectable elements in
 * diaryElement, and writes both back on confirm. Loading goes through setData, which sets
 * entityData and the event list, then groupData, which flattens element groups and marks
 * selections from entityData.element_ids, so setData must run first for selections to show. Other
 * views talk to it through EventBus messages keyed by EventData.what. Saving waits for every event
 * view to prepare its audio, then builds a form map, stores it locally and posts it to the server.
 */
package com.lanvavia.app.ui.view.wcyx.diary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.gson.internal.`$Gson$Types`
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.DiaryEventAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.ViewDiaryBinding
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.model.ZNElementEntity
import com.lanvavia.app.offline.CommonDBManager
import com.lanvavia.app.offline.model.DiaryDBEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.coordview.BaseCoordView
import com.lanvavia.app.ui.view.coordview.CoordLayout
import com.lanvavia.app.ui.view.divideview.DivideGroup
import com.lanvavia.app.ui.view.divideview.DivideListenerImp
import com.telnotec.utils.cmhlibrary.OnSoftKeyBoardListener
import com.telnotec.utils.cmhlibrary.SoftKeyBoardListener
import com.telnotec.utils.cmhlibrary.dateToStamp
import com.telnotec.utils.cmhlibrary.getSysTimeType
import com.telnotec.utils.cmhlibrary.getWeekOfDate
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VIsShow
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.actionsheet.BaseSheetLayout
import com.telnotec.view.actionsheet.BottomSheetLayout
import com.lanvavia.app.ui.view.divideview.DivideBaseView
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * @description 正念日记
 */
class DiaryLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BindBaseView<ViewDiaryBinding>(context, attrs, defStyleAttr) {

    override fun initView() {
        // The grid width is the screen width minus llContent's horizontal padding, read once here,
        // so a later change in FoldScreenInfo.screenWidth is not picked up.
        binding.diaryElement.itemConfig(5).layoutWidth(FoldScreenInfo.screenWidth - binding.llContent.paddingLeft - binding.llContent.paddingRight).configGroup(DivideGroup.CUSTOM, 3)
        binding.diaryElement.setListener(object : DivideListenerImp() {
            override fun onLongItemClick(view: View, position: Int) {
                // position indexes dataList, the same flattened list handed to diaryElement in
                // groupData, so parents and children share one index space.
                coordView.show(view, dataList[position])
            }
        })

        binding.ivAddEvent.onClickPro {
            // Until setData has stored the day's entity there is nothing to attach an event to, so
            // the add sheet stays closed.
            entityData ?: return@onClickPro
            bottomEventSheetView.show()
        }

        binding.ivChangeOrder.onClickPro {
            // While any event is expanded (front is false), reorder mode is refused and the call
            // only re-applies the dimmed alpha.
            if (hasExpandedEvent()) {
                refreshChangeOrderState()
            } else {
                orderModel(true)
            }
        }

        binding.tvConfirm.onClick {
            orderModel(false)
        }

        enableEventBus()

        // Reading bottomEventSheetView here forces its lazy creation, and the cast holds because
        // that builder always installs a DiaryEventBottomView.
        SoftKeyBoardListener.setListener(activity, object : OnSoftKeyBoardListener() {
            override fun keyBoardHide(height: Int) {
                (bottomEventSheetView.view as DiaryEventBottomView).curseDismiss()
            }
        })
    }

    /**
     * The mode is read at call time: online uses the two chained server calls, offline the local
     * database.
     */
    fun requestData() {
        if (UserManager.isOnlineMode()) {
            getTodayZhengnianLog()
        } else {
            getOfflineResData()
        }
    }

    /**
     * boo is passed as the same condition to the add and reorder buttons' VDismiss and to the
     * confirm button's VShow, and the adapter switches its own mode; leaving the mode re-evaluates
     * the reorder button's alpha.
     */
    private fun orderModel(boo: Boolean) {
        binding.ivAddEvent.VDismiss { boo }
        binding.ivChangeOrder.VDismiss { boo }
        binding.tvConfirm.VShow { boo }
        diaryAdapter.orderModel(boo)
        if (!boo) {
            refreshChangeOrderState()
        }
    }

    /**
     * An empty event list gives false.
     */
    private fun hasExpandedEvent(): Boolean = diaryAdapter.data.any { !it.front }

    private fun refreshChangeOrderState() {
        val expanded = hasExpandedEvent()
        // Alpha only signals the state; the click handler checks hasExpandedEvent again itself.
        binding.ivChangeOrder.alpha = if (expanded) 0.5f else 1f
    }

    /**
     * 获取正念日记
     */
    private fun getTodayZhengnianLog() {
        // Element loading is chained inside the callback so groupData runs after setData has set
        // entityData, which it reads for selected ids.
        RequestComTask.getTodayZhengnianLog {
            setData(it)
            getStudyElement()
        }
    }

    private fun setData(it: ZNElementEntity) {
        entityData = it
        //时间
        val dtPart = dateToStamp(it.zhengnian_log_create_de, "yyyy-MM-dd")
        // dateToStamp's result is treated as seconds: it goes to stampToDate unchanged but is
        // multiplied by 1000 for getWeekOfDate.
        val weekOfDate = getWeekOfDate(dtPart.toLong() * 1000)
        binding.tvYear.text = "${stampToDate(dtPart, "yyyy年MM月")}\n$weekOfDate"
        binding.tvDay.text = stampToDate(dtPart, "dd")
        //事件
        createEventList(it.event_content)
    }

    /**
     * 获得日记元素表
     */
    private fun getStudyElement() {
        // The server's element groups go straight to groupData, which marks selections from the
        // entityData set just before.
        RequestComTask.getDiaryStudyElement {
            //构建今日情志
            groupData(it)
        }
    }

    /**
     * 保存正念记录
     */
    private fun setTodayZhengnianLog() {
        // processData returns null when there are no events, and submitLog then does nothing.
        submitLog(processData())
    }

    /**
     * Reports through onAllDone whether every event view prepared its audio; an empty list
     * succeeds at once, and a view still recording fails at once before any preparation starts.
     */
    private fun prepareAllEventsAudio(onAllDone: (Boolean) -> Unit) {
        // Only views currently held in the adapter's listView are checked, filtered to
        // DiaryEventView.
        val eventViewList = diaryAdapter.listView.filterIsInstance<DiaryEventView>()
        if (eventViewList.isEmpty()) {
            onAllDone(true)
            return
        }
        for (view in eventViewList) {
            if (view.isRecording()) {
                centerToast("录音进行中,请先完成录音")
                onAllDone(false)
                return
            }
        }
        val loadingMsg = if (UserManager.isOnlineMode()) "上传中..." else "保存中..."
        activity2.showLoading(loadingMsg)
        // The last callback to bring remaining to zero closes the loading dialog and reports; for
        // example, three views with one failure leave hasFailed true, so onAllDone(false) after
        // the third callback.
        val remaining = AtomicInteger(eventViewList.size)
        val hasFailed = AtomicBoolean(false)
        for (view in eventViewList) {
            view.prepareAudio { success ->
                if (!success) hasFailed.set(true)
                if (remaining.decrementAndGet() == 0) {
                    activity2.dismissLoading()
                    if (hasFailed.get()) {
                        centerToast("部分音频上传失败,请重试")
                    }
                    onAllDone(!hasFailed.get())
                }
            }
        }
    }

    /**
     * The local save runs before the request, so the data is stored even if the request fails;
     * offline, both saveZNSignData's callback and a successful request call closePage.
     */
    private fun submitLog(map: HashMap<String, String>?) {
        if (map == null || map.isEmpty()) return
        saveOfflineData(map)
        postRequest(Constant.SET_TODAY_ZHENGNIAN_LOG, map, object : RequestCallBackImp<DataListModel<ZNElementEntity>>() {
            override fun onHttpSuccess(response: DataListModel<ZNElementEntity>) {
                postEvent("SUBMIT_SENSORS_DATA")
                closePage()
            }
        })
    }

    private fun closePage() {
        centerToast("保存成功")
        finish()
    }

    /**
     * Builds an entity from the stored resource row, lets getOfflineData overlay the day's saved
     * record, then flattens the stored element list.
     */
    private fun getOfflineResData() {
        CommonDBManager.getDiaryResData {
            resData = it
            val data = ZNElementEntity().apply {
                zhengnian_log_create_de = it.createTime
                element_ids = it.elementIds
                event_content = it.eventEvent
            }
            getOfflineData(data) {
                // A non-JSON elements string yields an empty grid.
                val dataArray: ArrayList<ZNElementEntity> =
                    if (!DataUtils.isJson(it.elements)) arrayListOf() else DataUtils.getGson()
                        .fromJson(it.elements, `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, ZNElementEntity::class.java))
                groupData(dataArray)
            }
        }
    }

    private fun getOfflineData(data: ZNElementEntity, action: () -> Unit) {
        CommonDBManager.getZNData {
            // dataWash runs before the saved record overlays the entity, so ids and events from a
            // record returned by getZNData are kept as saved.
            dataWash(data)
            if (it != null) data.apply {
                element_ids = it.element_ids
                event_content = it.event_content
            }
            setData(data)
            action()
        }
    }

    /**
     * 清除事件数据状态,每日首次进入时重置.
     */
    private fun dataWash(data: ZNElementEntity) {
        // A stored date other than today clears the element selection and each event's length,
        // intro and audio, while the events themselves are kept.
        val timeStamp = getSysTimeType("yyyy-MM-dd")
        if (data.zhengnian_log_create_de != timeStamp) {
            data.element_ids = ""
            val eventContent = data.event_content
            val evteList: ArrayList<StudyEventEntity> = if (!DataUtils.isJson(eventContent)) arrayListOf() else DataUtils.getGson()
                .fromJson(eventContent, `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, StudyEventEntity::class.java))
            for (event in evteList) {
                event.study_event_xzlength = 0
                event.study_event_intro = ""
                event.clearAudio()
            }
            data.event_content = DataUtils.toJson(evteList)
        }
        // Setting today's date after the check makes a second call on the same day change nothing.
        data.zhengnian_log_create_de = timeStamp
    }

    private fun saveOfflineData(map: HashMap<String, String>) {
        // processData always puts both keys when it returns a map, so the non-null assertions hold
        // on the submit path.
        val elementIds = map["element_ids"]!!
        val eventContent = map["event_content"]!!

        // Online, the resource row is refreshed: empty values are removed rather than stored, and
        // createTime follows the form date when present.
        if (UserManager.isOnlineMode()) {
            CommonDBManager.getDiaryResData { res ->
                res.apply {
                    if (elementIds.isNotEmpty()) {
                        res.elementIds = elementIds
                    } else {
                        removeElementIds()
                    }

                    if (eventContent.isNotEmpty()) {
                        res.eventEvent = eventContent
                    } else {
                        removeEventEvent()
                    }

                    map["zhengnian_log_create_de"]?.let {
                        res.createTime = it
                    }
                    update()
                    Logger.e("更新正念日记数据 ${res.elementIds}")
                }
            }
        } else {
            // Offline, only the events go into resData, skipped if getOfflineResData has not yet
            // filled it, and the full form is saved as the day's record.
            resData?.apply {
                if (eventContent.isNotEmpty()) {
                    eventEvent = eventContent
                } else {
                    removeEventEvent()
                }
                update()
            }
            CommonDBManager.saveZNSignData(map) {
                closePage()
            }
        }
    }
    /**
     * Flattened parents and children shown by diaryElement; long-press positions and selection
     * marking both index into it.
     */
    private val dataList = arrayListOf<ZNElementEntity>()
    /**
     * 数据分组,父节点与其子元素平铺到 dataList 中
     */
    private fun groupData(allDataA: ArrayList<ZNElementEntity>) {
        // Parents get level 1 and viewType equal to their group index, and children take the same
        // viewType; two groups with 2 and 3 children give 7 entries with viewType 0,0,0,1,1,1,1.
        dataList.clear()
        allDataA.forEachIndexed { index, element ->
            element.viewType = index
            dataList.add(element)
            element.level = 1
            val allDataB = element.elementlist
            if (allDataB != null) {
                allDataB.forEach {
                    it.viewType = index
                    dataList.add(it)
                }
            }
        }

        // Ids are matched as trimmed strings against study_element_id; this step only sets select,
        // and with no entityData nothing is marked.
        entityData?.element_ids?.split(",")?.let { ids ->
            dataList.forEach {
                ids.forEach { id ->
                    if (it.study_element_id.toString() == id.trim()) it.select = true
                }
            }
        }
        // The item factory builds one DiaryElementItem per entry through an unchecked cast.
        binding.diaryElement.setData(dataList) {
            DiaryElementItem(context) as DivideBaseView<*, ZNElementEntity>
        }
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        // data.data is cast to the type each key expects, and unknown keys are ignored; add and
        // delete re-run showEvents with the new size.
        when (data.what) {
            "DIARY_ADD_EVENT" -> {
                val event = data.data as StudyEventEntity
                diaryAdapter.addItem(event)
                showEvents(diaryAdapter.data.size)
            }
            "ZNRJ_COMFIRM" -> {
                // The save proceeds only when every audio preparation succeeded.
                prepareAllEventsAudio { success ->
                    if (success) setTodayZhengnianLog()
                }
            }
            "DIARY_SHOW_BOTTOM_VIEW" -> {
                val event = data.data as StudyEventEntity
                (bottomEdit.view as DiaryEventEditView).show(event)
            }
            "DIARY_EVENT_EDIT" -> diaryAdapter.refreshView()
            "DIARY_EVENT_DELETE" -> {
                val event = data.data as StudyEventEntity
                diaryAdapter.removeItem(event)
                showEvents(diaryAdapter.data.size)
            }
            "DIARY_EVENT_TOP" -> diaryAdapter.onOrder(true, data.data as DiaryEventView)
            "DIARY_EVENT_BOTTOM" -> diaryAdapter.onOrder(false, data.data as DiaryEventView)
            "DIARY_EVENT_FOLD" -> refreshChangeOrderState()
        }
    }

    //构成表单
    private fun processData(): HashMap<String, String>? {
        // The form carries the day's date, the comma-joined selected element ids and the events as
        // JSON.
        val hashMap = hashMapOf<String, String>()
        entityData?.let { hashMap["zhengnian_log_create_de"] = it.zhengnian_log_create_de }

        val selectData = binding.diaryElement.getData<Any>()
        val selectList = selectData.filter { (it as ZNElementEntity).select }
        // Selected ids 3 and 7 give "3,7"; with nothing selected the value is an empty string,
        // which saveOfflineData treats as a removal.
        val selectIds = selectList.joinToString(",") { (it as ZNElementEntity).study_element_id.toString() }
        hashMap["element_ids"] = selectIds

        val size = diaryAdapter.data.size
        // No events returns null and cancels the save; the toast appears only when day data was
        // loaded.
        if (size == 0) {
            entityData?.let { centerToast("请添加正念事件") }
            Logger.e("view是否显示 ${VIsShow()}")
            return null
        } else {
            // Events without create_at get the current millis plus their index, so three new
            // events stamped at t=1000 get 1000, 1001 and 1002.
            diaryAdapter.data.forEachIndexed { index, entity ->
                if (entity.create_at.isEmpty()) entity.create_at = (System.currentTimeMillis() + index).toString()
            }

            // Serialization uses getExcludeGson, while loading parses with getGson.
            val eventData = DataUtils.getExcludeGson().toJson(diaryAdapter.data)
            hashMap["event_content"] = eventData
        }
        Logger.e("正念日记参数 $hashMap")
        return hashMap
    }

    /**
     * 控件显示且当前没有事件时,弹出添加事件面板
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // showAddView is set only in createEventList from whether the loaded list was empty, so
        // adding events later does not clear it.
        if (VIsShow() && showAddView) bottomEventSheetView.show()
    }

    private var entityData: ZNElementEntity? = null
    private var resData: DiaryDBEntity? = null
    private var showAddView = false
    /**
     * createEventList attaches this same adapter to rvEvents on every load.
     */
    private val diaryAdapter: DiaryEventAdapter by lazy { DiaryEventAdapter(context) }
    private val bottomEventSheetView: BaseSheetLayout<DiaryEventBottomView> by lazy {
        val layout: BaseSheetLayout<DiaryEventBottomView> = BottomSheetLayout(context)
        // The sheet view is built through its (Context, BaseSheetLayout) constructor, receiving
        // the sheet that will host it.
        val view = DiaryEventBottomView::class.java
            .getDeclaredConstructor(Context::class.java, BaseSheetLayout::class.java)
            .newInstance(context, layout)
        layout.setView(view) {}
        layout
    }
    private val bottomEdit: BaseSheetLayout<DiaryEventEditView> by lazy {
        val layout: BaseSheetLayout<DiaryEventEditView> = BottomSheetLayout(context)
        // Built the same way as the add sheet, with its own BottomSheetLayout.
        val view = DiaryEventEditView::class.java
            .getDeclaredConstructor(Context::class.java, BaseSheetLayout::class.java)
            .newInstance(context, layout)
        layout.setView(view) {}
        layout
    }
    /**
     * Built on the first long-press and attached full-size to the activity's content view,
     * detached first from any earlier parent.
     */
    private val coordView: CoordLayout by lazy {
        val layout = CoordLayout(this@DiaryLayout.context)
        val args = arrayOf<Any>(layout.context)
        // 通过反射查找单参数构造函数创建 DiaryExplain
        var created: Any? = null
        // Each public one-parameter constructor of DiaryExplain is invoked with the context, so
        // with several the last one iterated wins, and with none NoSuchMethodException is thrown.
        DiaryExplain::class.java.constructors.forEach {
            if (it.parameterCount == 1) {
                val types = it.parameters.map { parameter -> parameter.type }.toTypedArray()
                created = DiaryExplain::class.java.getDeclaredConstructor(*types).newInstance(*args)
            }
        }
        if (created == null) {
            throw NoSuchMethodException("没有与${args.map { it.javaClass.simpleName }}匹配的构造函数")
        }
        val view = created as BaseCoordView<*, Any>
        // The layout starts dismissed and is linked both ways with its view before being added.
        layout.VDismiss()
        layout.baseView = view
        view.bindView = layout
        layout.addView(view)
        if (layout.parent != null) {
            (layout.parent as ViewGroup).removeView(layout)
        }
        layout.activity.contentView.addView(layout, ViewGroup.LayoutParams(-1, -1))
        layout
    }

    /**
     * 根据事件json创建事件列表
     */
    private fun createEventList(content: String) {
        binding.rvEvents.setAdapter(diaryAdapter)
        val eventList = arrayListOf<StudyEventEntity>()
        val dataArray: ArrayList<StudyEventEntity> =
            if (!DataUtils.isJson(content)) arrayListOf() else DataUtils.getGson()
                .fromJson(content, `$Gson$Types`.newParameterizedTypeWithOwner(null, ArrayList::class.java, StudyEventEntity::class.java))
        eventList.addAll(dataArray)
        // An empty loaded list makes the add sheet open when this view next becomes visible.
        showAddView = eventList.isEmpty()
        diaryAdapter.setData(eventList)

        showEvents(eventList.size)
        // Loaded events may already be expanded, so the reorder button's alpha is refreshed along
        // with the list.
        refreshChangeOrderState()
    }

    /**
     * The add placeholder stays hidden while any event remains, the list shows with events, and
     * reordering is offered only with more than one event.
     */
    private fun showEvents(count: Int) {
        binding.flAddEvent.VDismiss { count > 0 }
        binding.rvEvents.VShow { count > 0 }
        binding.ivChangeOrder.VShow { count > 1 }
    }
}
