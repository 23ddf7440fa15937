/*
 * Drives a weekly rest-schedule screen: a seven-column schedule grid for the chosen week, a row of
 * day headers, a progress bar for the selected day, and a collapsible panel of reusable templates
 * with its own editor grid. initView wires views and click handlers, and initData starts the
 * requests for services, templates and the current week. Each request callback writes into the
 * activity's lists and then pushes them back into the views. Shared fields (currentTime,
 * currentColumn, editType, editPosition, editId, editStatus) decide which grid a dialog result
 * goes to and which day or template a request targets, so they must hold the right values when a
 * result arrives. Template edits stay local in svTemplate until serializeTemplate turns its flat
 * grid into per-weekday lists for saving.
 */
package com.lanvavia.app.ui.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.RestTemplateAdapter
import com.lanvavia.app.adapter.TemplateWeekAdapter
import com.lanvavia.app.adapter.WeekDateAdapter
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.databinding.ActivityMyRestBinding
import com.lanvavia.app.listener.OnSureClick
import com.lanvavia.app.model.BottomEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.ServiceEntity
import com.lanvavia.app.model.WorkRestEntity
import com.lanvavia.app.model.WorkRestEntityCover
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.OnSoftKeyBoardChangeListener
import com.lanvavia.app.u.SoftKeyBoardListener
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.clickFast
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.getWeek
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.onClickSubmit
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.CommonBottomSheetView
import com.lanvavia.app.ui.view.ProgressView
import com.lanvavia.app.ui.view.SetRestTimeView
import com.lanvavia.app.ui.view.alert.AlertHintView
import com.lanvavia.app.ui.view.guide.GuideImage
import com.lanvavia.app.ui.view.guide.GuideListener
import com.lanvavia.app.ui.view.schedule.RestDetail
import com.telnotec.baseadapter.ViewOnItemChildClick
import com.telnotec.utils.cmhlibrary.globalDelayPerform
import com.telnotec.utils.cmhlibrary.hideKeyboard
import com.telnotec.utils.cmhlibrary.dateToStamp
import com.telnotec.utils.cmhlibrary.stampToDate
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VInvisible
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.actionsheet.BaseSheetLayout
import com.telnotec.view.actionsheet.BottomSheetLayout
import com.telnotec.view.library.GraceAlertBuilder
import com.telnotec.view.library.GraceAlertManager
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.textColor
import java.io.Serializable
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

/**
 * Hosts the schedule grid (svContent) and template editor (svTemplate); results from the shared
 * time dialog are routed to one or the other by editType.
 */
class MyRestActivity : BindBaseActivity<ActivityMyRestBinding>() {
    /**
     * Selected day, kept in the same units as System.currentTimeMillis(); date-picker and cell
     * taps store dateToStamp results multiplied by 1000 here, and it is sent as the "dates"
     * parameter when reloading the week.
     */
    internal var currentTime = 0L
    /**
     * Id of the template opened with tvEdit; 0 means a new template, so setWorkrestTemplate then
     * sends no rw_id or rw_status.
     */
    internal var editId = 0
    /**
     * Status of the template being edited, echoed back on save and delete.
     */
    internal var editStatus = 0
    /**
     * Bottom sheet for choosing the kind of item to add; it is assigned only once the 200 ms
     * delayed block in initView runs.
     */
    internal lateinit var mSelectRestView: BaseSheetLayout<CommonBottomSheetView>

    /**
     * True while the template panel is expanded; templateChange flips it on every call, so it must
     * match the animator's direction.
     */
    private var templateShow = false

    /**
     * One shared time dialog is used for both creating and editing, in the schedule and in the
     * template editor; built on first use.
     */
    internal val mSetRestTimeView by lazy {
        GraceAlertBuilder<SetRestTimeView>(this).apply {
            setView(SetRestTimeView(this@MyRestActivity))
        }
    }

    /**
     * Services passed to the time dialog for type-3 items; stays empty until getServiceList
     * returns.
     */
    internal val serviceList = arrayListOf<ServiceEntity>()

    /**
     * Request code for RestCalendarActivity; only results with this code and RESULT_OK move the
     * week.
     */
    private val REQUESTCODE = 100

    /**
     * Server templates followed by one blank entity, which the adapter shows as the trailing
     * "create" tile.
     */
    private val templateList = arrayListOf<WorkRestEntity>()
    /**
     * Weekday headers for the template editor, reordered so Sunday goes last when the week starts
     * on Monday.
     */
    private val templateWeekList = arrayListOf<WorkRestEntity>()
    /**
     * One entity per day returned for the current week, holding only that day's date stamp and the
     * selection flag used by rvWeek.
     */
    private val day7List = arrayListOf<WorkRestEntity>()

    //1代表正常添加，2代表添加模板
    internal var editType = 1
    /**
     * Index of the highlighted day column; -1 until a loaded week contains currentTime's date, and
     * setProgress does nothing while it is negative.
     */
    private var currentColumn = -1
    /**
     * Index of the tapped cell in the flat grid list (row * 7 + column), used when an edit or
     * delete comes back from a dialog.
     */
    private var editPosition = -1

    /**
     * Expanded height of the template panel, 200 converted to pixels.
     */
    private val templateHeight by lazy { toPx(200) }
    private val templateDuration = 700L
    /**
     * Animates llTemplate's height from 0 to templateHeight; start() expands and reverse()
     * collapses, over the 700 ms that changedTemplateRefresh also waits.
     */
    private val templateAnimator by lazy {
        ObjectAnimator.ofInt(0, templateHeight).apply {
            duration = templateDuration
            val params = binding.llTemplate.layoutParams
            // The same LayoutParams object is changed and reassigned each frame, because
            // reassigning it is what makes the view re-layout with the new height.
            addUpdateListener {
                params.height = it.animatedValue.toString().toInt()
                binding.llTemplate.layoutParams = params
            }
        }
    }
    /**
     * Entries from one "sure" that passed the overlap check; they are collected first so a later
     * conflicting weekday stops the whole batch before anything is added.
     */
    private val hasConflict = arrayListOf<WorkRestEntity>()

    override fun initView() {
        currentTime = System.currentTimeMillis()
        binding.tvMonth.text = stampToDate("$currentTime", "yyyy年MM月")
        binding.titleBar.setTitle("我的作息")
        // When the guide is shown the root stays invisible until the guide closes.
        showGuide()
        click()
        // The bottom sheet is built after a 200 ms delay, so mSelectRestView cannot be used before
        // then.
        globalDelayPerform(200) { initSelectRest() }
        initSetRestTime()
        initWeekDate()
        initTemplateList()
        initTemplateWeekList()
        restItemClick()

        // Needed for onEventMainThread to receive the SCHEDULE_* and REFRESHUSERINFO events.
        enableEventBus()
    }

    /**
     * 显示引导页
     */
    private fun showGuide() {
        // The guide is shown only when the preference keyed by the guide type's value is true.
        if (findLongPreference(GuideType.GUIDE_MYREST.v.toString())) {
            binding.rlRoot.VInvisible()
            GuideImage(this).showView(GuideType.GUIDE_MYREST).setListener(object : GuideListener {
                override fun onClose() {
                    binding.rlRoot.VShow()
                }
            })
        }
    }

    override fun initData() {
        getServiceList()
        getWorkrestTemplate()
        // Loads the week containing now with the CACHE_DATA flag (isRefresh defaults to true).
        getUserWorkrestList(System.currentTimeMillis())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            data?.run {
                // Missing extras read as 0.
                val year = getIntExtra("year", 0)
                val month = getIntExtra("month", 0)
                val day = getIntExtra("day", 0)
                binding.tvMonth.text = "$year" + "年" + month + "月"
                // Year, month and day are joined with hyphens without zero padding, parsed with
                // "yyyy-MM-dd", and scaled by 1000 so currentTime matches the units it gets from
                // System.currentTimeMillis().
                currentTime = "$year-$month-$day".dateToStamp("yyyy-MM-dd").toLong() * 1000
                // isRefresh = false leaves CACHE_DATA out of this request.
                getUserWorkrestList(currentTime, isRefresh = false)
                todayColor(currentTime.toString())

            }
        }
    }

    //================================================请求================================================
    private fun getServiceList() {
        // Replaces the list on success; on failure the previous services stay.
        RequestComTask.getServiceList { list ->
            serviceList.clear()
            serviceList.addAll(list)
        }
    }

    private fun getWorkrestTemplate() {
        getRequest(Constant.GET_WORK_REST_TEMPLATE, hashMapOf("CACHE_DATA" to ""), object : RequestCallBackImp<DataListModel<WorkRestEntity>>() {
            override fun onHttpSuccess(model: DataListModel<WorkRestEntity>) {
                templateList.clear()
                templateList.addAll(model.data)
                // Re-adds the blank trailing entity after every reload so the last tile always
                // opens createTemplate.
                templateList.add(WorkRestEntity())
                binding.rvTemplate.builder.setData(templateList)
            }
        })
    }

    /**
     * Loads one template; with showView false the response is fetched but analysis returns without
     * touching the editor, which is how a save refreshes silently.
     */
    private fun getWorkRestTemplateInfo(rw_id: String, showView: Boolean = true) {
        val  params = hashMapOf("rw_id" to rw_id, "CACHE_DATA" to "", "CACHE_DATA_SPECIAL" to rw_id)
        getRequest(Constant.GET_WORK_REST_TEMPLATE_INFO, params, object : RequestCallBackImp<DataListModel<WorkRestEntity>>() {
            override fun onJsonError(json: String) {
                // Fallback for a body the normal model cannot parse: the key is renamed so the
                // time lands in workrest_time_cover, and then each value is converted to Long.
                val intJson = json.replace("workrest_time", "workrest_time_cover")
                val typeCover: Type = object : TypeToken<DataListModel<WorkRestEntityCover>>() {}.type
                val coverModel = DataUtils.toEntity(intJson, typeCover) as DataListModel<WorkRestEntityCover>
                coverModel.data?.forEach {
                    it.rw_content?.forEach { list1 ->
                        list1.forEach { entity ->
                            entity.workrest_time = entity.workrest_time_cover.toDouble().toLong()
                        }
                    }
                }
                // Re-serialized and parsed again as the normal model so both paths reach analysis
                // with the same type.
                val outJson = DataUtils.toJson(coverModel)
                Logger.e("输出数据解析 $outJson")
                val type: Type = object : TypeToken<DataListModel<WorkRestEntity>>() {}.type
                val model = DataUtils.toEntity(outJson, type) as DataListModel<WorkRestEntity>
                // Only the first template in the response is used; an empty list changes nothing.
                if (model.data.isNotEmpty())
                    analysis(model.data.first(), showView)
            }

            override fun onHttpSuccess(model: DataListModel<WorkRestEntity>) {
                if (model.data.isNotEmpty())
                    analysis(model.data.first(), showView)
            }
        })
    }

    /**
     * Fills the editor with a loaded template and puts tvSaveAndApply into delete mode; the click
     * handler in click() tells the modes apart only by comparing this text with
     * str_save_and_apply. Any exception while filling is caught and ignored.
     */
    private fun analysis(data: WorkRestEntity, showView: Boolean) {
        if (!showView) return

        try {
            binding.svTemplate.clearData()
            data.rw_content?.run {
                // Columns are regrouped and ordered by softTemplate before display.
                binding.svTemplate.setTemplate(softTemplate(this))
            }
            binding.linCreateTemplate.VShow()
            binding.tvSaveAndApply.text = "删除模板"
            binding.tvSaveAndApply.textColor = resources.getColor(R.color.color_ff76)
            binding.etName.setText(data.rw_name)
        } catch (e: Exception) {
        }
    }

    /**
     * Returns exactly seven column lists in display order: entries are grouped by workrest_weeks,
     * ordered by time of day, and placed by weekday number. With a Monday start, "1" goes to slot
     * 0 and "0" to slot 6; otherwise "7" goes to slot 0 and "3" to slot 3. Weekdays with no
     * entries keep an empty list, and if two groups map to the same slot the later one replaces
     * the earlier.
     */
    private fun softTemplate(data: ArrayList<ArrayList<WorkRestEntity>>?): ArrayList<ArrayList<WorkRestEntity>> {
        //消除空集合的影响
        val list = arrayListOf<ArrayList<WorkRestEntity>>()
        data?.forEach {
            if (it.isNotEmpty()) list.add(it)
        }
        val list1 = arrayListOf<ArrayList<WorkRestEntity>>()
        0.until(7).forEach { _ ->
            list1.add(arrayListOf())
        }
        // The first sort by full timestamp only fixes the order within each group before
        // regrouping; the final order comes from hhmmTime.
        val softData = list.flatten().sortedBy { it.workrest_time }
        val groupData = softData.groupBy { it.workrest_weeks }
        groupData.values.forEach {
            it.forEach { week ->
                val mmTime = stampToDate("${week.workrest_time}", "HH:mm")
                val mmss = mmTime.dateToStamp("HH:mm")
                week.hhmmTime = mmss.toLong()
            }
        }
        list.clear()
        groupData.forEach {
            val itList = it.value.sortedBy { entity -> entity.hhmmTime }
            list.add(ArrayList(itList))
        }

        list.forEach {
            // Every list here is non-empty and shares one workrest_weeks value from groupBy, so
            // first() stands for the whole group; toInt() expects a numeric weekday.
            var position = it.first().workrest_weeks.toInt()
            if (UserManager.monday()) {
                position = if (position == 0) 6 else position - 1
            } else if (position == 7) position = 0
            list1[position] = it
        }

        return list1
    }

    /**
     * type 1 is the plain save (tvSave) and type 2 is save-and-apply (tvSaveAndApply); an overlap
     * found by serializeTemplate stops the request before anything is sent.
     */
    internal fun setWorkrestTemplate(id: Int, status: Int, type: Int) {
        val (success, list) = serializeTemplate()
        if (!success) return
        val params = hashMapOf("rw_type" to type.toString(), "rw_name" to binding.etName.text.toString())
        // Only an existing template (id != 0) sends rw_id and rw_status; without them the request
        // is treated as a new template.
        if (id != 0) {
            params["rw_id"] = id.toString()
            params["rw_status"] = status.toString()
        }

        val json = DataUtils.excludeGson.toJson(list)
        params["rw_content"] = json
        postRequest(Constant.SET_WORK_REST_TEMPLATE, params, object : RequestCallBackImp<DataListModel<WorkRestEntity>>(binding.tvSave) {
            override fun onHttpSuccess(model: DataListModel<WorkRestEntity>?) {
                "添加成功".centerToast()
                binding.linCreateTemplate.VDismiss()
                getWorkrestTemplate()
                // Reloads the edited template without reopening the editor (showView = false).
                if (id != 0) getWorkRestTemplateInfo(id.toString(), false)
                // The visible week is reloaded when the template was applied or was already in
                // use.
                if (type == 2 || status == 1) showToday()
            }
        })
    }

    /**
     * Turns the flat editor grid (cell index = row * 7 + column, so index 15 lies in column 1)
     * into seven per-column lists of copies. The first overlapping cell that is not a pair of
     * public-holiday items stops serialization and returns false with the lists built so far.
     */
    private fun serializeTemplate(): Pair<Boolean, ArrayList<ArrayList<WorkRestEntity>>> {
        val list = binding.svTemplate.list
        val list1 = arrayListOf<ArrayList<WorkRestEntity>>()
        0.until(7).forEach { _ -> list1.add(arrayListOf()) }
        0.until(7).forEach { col ->
            list.forEachIndexed { index, b ->
                if (index % 7 == col) {
                    // Starts true and is cleared by excludeGongxiu only when the overlap is
                    // exactly two items both of type > 3, which is the one overlap allowed.
                    val aBoolean = Ref.BooleanRef()
                    aBoolean.element = true
                    b.excludeGongxiu { aBoolean.element = false }
                    if (b.isRepeat && aBoolean.element) {
                        "保存失败，请先删除重叠作息项".centerToast()
                        return Pair(false, list1)
                    }
                    // Empty cells carry workrest_time 0 and are skipped.
                    if (b.workrest_time != 0L) {
                        val entity = WorkRestEntity()
                        entity.workrest_alert = b.workrest_alert
                        entity.workrest_length = b.workrest_length
                        entity.workrest_time = b.workrest_time
                        entity.workrest_type = b.workrest_type
                        entity.workrest_type1 = b.workrest_type1
                        entity.templateId = b.templateId
                        entity.workrest_note = b.workrest_note
                        // Weekday "0" is stored as "7", so Sunday is always saved as 7.
                        entity.workrest_weeks = if (b.workrest_weeks == "0") "7" else b.workrest_weeks
                        list1[col].add(entity)
                    }
                }
            }
        }
        return Pair(true, list1)
    }

    internal fun delWorkrestTemplate() {
        // Deletes the template chosen through tvEdit, using editId and editStatus stored there.
        getRequest(Constant.DEL_WORK_REST_TEMPLATE, hashMapOf("rw_id" to editId.toString(), "rw_status" to editStatus.toString()), object : RequestCallBackImp<DataListModel<WorkRestEntity>>() {
            override fun onHttpSuccess(model: DataListModel<WorkRestEntity>?) {
                binding.linCreateTemplate.VDismiss()
                "模板已删除".centerToast()
                getWorkrestTemplate()
                showToday()
            }
        })
    }

    internal fun useTemplate(rw_id: Int) {
        getRequest(Constant.SET_WORK_REST_BY_TEMPLATE, hashMapOf("rw_id" to rw_id.toString()), object : RequestCallBackImp<DataListModel<WorkRestEntity>>() {
            override fun onHttpSuccess(model: DataListModel<WorkRestEntity>) {
                "应用成功".centerToast()
                changedTemplateRefresh()
            }
        })
    }

    internal fun cancelTemplate(rw_id: Int) {
        getRequest(Constant.CANCEL_WORKREST_TEMPLATE, hashMapOf("rw_id" to rw_id.toString()), object : RequestCallBackImp<DataListModel<WorkRestEntity>>() {
            override fun onHttpSuccess(model: DataListModel<WorkRestEntity>) {
                "取消成功".centerToast()
                changedTemplateRefresh()
            }
        })
    }

    /**
     * Closes (or opens) the panel first and waits the animation length before reloading, so the
     * reload runs after the height animation ends.
     */
    private fun changedTemplateRefresh() {
        templateChange()
        globalDelayPerform(templateDuration) {
            showToday()
            getWorkrestTemplate()
        }
    }

    private fun templateChange(){
        // The direction follows templateShow: false starts the 0-to-height expansion, true
        // reverses it back to 0.
        if (templateShow) templateAnimator.reverse() else templateAnimator.start()
        templateShow = !templateShow
    }

    private fun getUserWorkrestList(currentTime: Long, isRefresh: Boolean = true) {
        val params = hashMapOf("dates" to "${stampToDate("$currentTime", "yyyy-MM-dd")}")
        // CACHE_DATA is sent only on a refresh; the date picker passes isRefresh = false.
        if (isRefresh) params["CACHE_DATA"] = ""
        getRequest(Constant.GET_USER_WORK_REST_LIST, params, object : RequestCallBackImp<DataListModel<WorkRestEntity>>() {
            override fun onHttpSuccess(model: DataListModel<WorkRestEntity>) {
                setRestData(model)
            }
        })
    }

    /**
     * Rebuilds the day headers from the loaded week and highlights the day matching currentTime.
     * If no day matches, currentColumn keeps its previous value.
     */
    private fun setRestData(model: DataListModel<WorkRestEntity>) {
        workRestList = model.data

        day7List.clear()
        workRestList.forEach {
            val entity = WorkRestEntity()
            // Only the date is kept per day; its stamp is what day taps later scale by 1000 into
            // currentTime.
            entity.workrest_time = "${it.dates}".dateToStamp("yyyy-MM-dd").toLong()
            day7List.add(entity)
        }
        day7List.forEachIndexed { index, b ->
            b.click = false
            // Days are compared by calendar date only, not time.
            if (stampToDate("${b.workrest_time}", "yyyy-MM-dd") == stampToDate("$currentTime", "yyyy-MM-dd")) {
                binding.svContent.setColBackground(index)
                currentColumn = index
                b.click = true
            }
        }
        binding.rvWeek.builder.setData(day7List)
        // The grid gets the full per-day data; setProgress reads workRestList again by column.
        binding.svContent.setWorkRest(workRestList)

        binding.svContent.VShow()
        setProgress()
    }

    private fun setWorkRest(entity: WorkRestEntity) {
        val params = hashMapOf("workrest_starttime" to "${entity.workrest_time}"
                , "workrest_length" to "${entity.workrest_length}"
                , "workrest_type" to "${entity.workrest_type}")
        // workrest_type1 is sent only for type 3, the type that carries a chosen service.
        if (entity.workrest_type == 3)
            params["workrest_type1"] = "${entity.workrest_type1}"
        params["workrest_alert"] = "${entity.workrest_alert}"
        params["workrest_note"] = "${entity.workrest_note}"

        postRequest(Constant.SET_WORK_REST, params, object : RequestCallBackImp<DataListModel<WorkRestEntity>>() {
            override fun onHttpSuccess(model: DataListModel<WorkRestEntity>) {
                model.msg.centerToast()
                getUserWorkrestList(currentTime)
            }
        })
    }

    /**
     * Deletes by id and end time, then reloads the week at currentTime.
     */
    internal fun delUserWorkrest(i: Int, time: Long) {
        getRequest(Constant.DEL_USER_WORK_REST, hashMapOf("workrest_id" to i.toString(), "workrest_endtime" to time.toString()), object : RequestCallBackImp<DataListModel<WorkRestEntity>>() {
            override fun onHttpSuccess(model: DataListModel<WorkRestEntity>) {
                model.msg.centerToast()
                getUserWorkrestList(currentTime)
            }
        })
    }

    /**
     * Same fields as setWorkRest plus workrest_id, sent to the edit endpoint instead.
     */
    private fun editUserWorkrest(entity: WorkRestEntity) {
        val params = hashMapOf("workrest_id" to "${entity.workrest_id}"
                , "workrest_starttime" to "${entity.workrest_time}"
                , "workrest_length" to "${entity.workrest_length}"
                , "workrest_type" to "${entity.workrest_type}")
        if (entity.workrest_type == 3)
            params["workrest_type1"] = "${entity.workrest_type1}"
        params["workrest_alert"] = "${entity.workrest_alert}"
        params["workrest_note"] = "${entity.workrest_note}"

        postRequest(Constant.EDIT_USER_WORK_REST, params, object : RequestCallBackImp<DataListModel<WorkRestEntity>>() {
            override fun onHttpSuccess(model: DataListModel<WorkRestEntity>) {
                model.msg.centerToast()
                getUserWorkrestList(currentTime)
            }
        })
    }

    /**
     * Assigned on each week load and indexed by currentColumn, so it needs a successful load
     * before setProgress reaches it.
     */
    private lateinit var workRestList: ArrayList<WorkRestEntity>
    /**
     * Builds the progress bar for the highlighted day from its non-empty items, each contributing
     * its length in minutes and its type.
     */
    private fun setProgress() {
        val position = currentColumn
        if (position < 0) return

        val list = arrayListOf<ProgressView.DrawBean>()
        workRestList[position].workrestListCopy.forEach {
            if (it.workrest_time != 0L) {
                val bean = ProgressView.DrawBean()
                bean.minute = it.workrest_length
                bean.type = it.workrest_type
                list.add(bean)
            }
        }
        binding.pbProgress.setData(list)
    }

    private fun initWeekDate() {
        val adapter = WeekDateAdapter(this)
        binding.rvWeek.buildGridLayout(adapter, 7)
        adapter.setOnItemClick { _, position ->
            if (position < 0) return@setOnItemClick

            binding.svContent.setColBackground(position)
            // The day's date stamp is scaled by 1000 to match currentTime's units.
            currentTime = day7List[position].workrest_time.toString().dateToStamp("yyyy-MM-dd").toLong() * 1000
            todayColor(day7List[position].workrest_time.toString())
            currentColumn = position

            setProgress()

            // Exactly one header is marked selected, then the adapter is reset with the whole
            // list.
            day7List.forEachIndexed { index, b -> b.click = index == position }
            binding.rvWeek.builder.setData(day7List)
            binding.tvMonth.text = stampToDate(currentTime.toString(), "yyyy年MM月")
        }
    }

    /**
     * Colours tvToday with color_ffff_40 when the given time falls on the current calendar day and
     * color_ffff otherwise.
     */
    private fun todayColor(time: String) {
        binding.tvToday.textColor =
                if (stampToDate(time, "yyyyMMdd") == stampToDate(System.currentTimeMillis().toString(), "yyyyMMdd"))
                    resources.getColor(R.color.color_ffff_40) else resources.getColor(R.color.color_ffff)
    }

    /** Moves the week view to today: the month label, the today colour and the day schedule. */
    private fun showToday() {
        currentTime = System.currentTimeMillis()
        binding.tvMonth.text = stampToDate("$currentTime", "yyyy年MM月")
        todayColor(currentTime.toString())
        getUserWorkrestList(currentTime)
    }

    private fun initSelectRest() {
        // Builds the sheet contents with the view as receiver; the string array is paired with ids
        // 2, 1, 3, 4 by index, so it must not have more than four entries.
        val setup: CommonBottomSheetView.() -> Unit = {
            val data = resources.getStringArray(R.array.str_arr_wcyx)
            val intIds = arrayOf(2, 1, 3, 4)
            val list = data.mapIndexed { index, s ->
                BottomEntity(intIds[index], s)
            }
            setData(list)
            // A new item: the time dialog opens without an entity (SelectRestItemClick); scheduleSetting edits one.
            setSelectListener(SelectRestItemClick(this@MyRestActivity))
        }
        val layout = BottomSheetLayout<CommonBottomSheetView>(this)
        layout.setView(CommonBottomSheetView(this, layout), setup)
        mSelectRestView = layout
        // Tapping outside the sheet closes it.
        mSelectRestView.touchOutside(true)
    }

    private fun initSetRestTime() {

        // Receives the time dialog's result: sure creates items for each selected weekday, edit
        // changes the item at editPosition. Both write to svTemplate when editType is 2 and to the
        // server otherwise.
        mSetRestTimeView.view.setSure(object : OnSureClick {
            override fun sure(entity: WorkRestEntity) {
                hasConflict.clear()
                // workrest_weeks is a comma-separated list such as "1,3,5", producing one entry
                // per weekday.
                val weeks = entity.workrest_weeks.split(",")
                weeks.forEach {
                    // Shifts the start by whole days of 86400 seconds: a start whose getWeek is 3
                    // with target weekday 5 moves forward 2 × 86400 = 172800.
                    val stamp = entity.workrest_starttime + (it.toInt() - getWeek(entity.workrest_starttime).toInt()) * 60 * 60 * 24
                    val restEntity = WorkRestEntity()
                    restEntity.workrest_time = stamp
                    restEntity.workrest_length = entity.workrest_length
                    restEntity.workrest_weeks = it
                    restEntity.workrest_type = entity.workrest_type
                    restEntity.workrest_alert = entity.workrest_alert
                    restEntity.templateId = entity.templateId
                    restEntity.workrest_note = entity.workrest_note

                    if (entity.workrest_type == 3) restEntity.workrest_type1 = entity.workrest_type1

                    // insertTemplate and insertWorkRest act here as the overlap check; a false
                    // result stops the whole batch.
                    val flag = if (editType == 2) binding.svTemplate.insertTemplate(restEntity) else binding.svContent.insertWorkRest(restEntity)
                    // Returning leaves the dialog unreleased and adds nothing, because nothing is
                    // added until every weekday has passed.
                    if (!flag) return
                    //校验通过的数据先存起来，全部通过后再统一添加
                    hasConflict.add(restEntity)
                }
                hasConflict.forEach {
                    if (editType == 2) binding.svTemplate.addItem(it) else setWorkRest(it)
                }

                mSetRestTimeView.view.release()
            }

            override fun edit(entity: WorkRestEntity) {
                val restEntity = WorkRestEntity()
                restEntity.workrest_id = entity.workrest_id
                restEntity.workrest_time = entity.workrest_starttime
                restEntity.workrest_length = entity.workrest_length
                restEntity.workrest_weeks = entity.workrest_weeks
                restEntity.workrest_type = entity.workrest_type
                restEntity.workrest_alert = entity.workrest_alert
                restEntity.templateId = entity.templateId
                restEntity.workrest_note = entity.workrest_note
                if (entity.workrest_type == 3) restEntity.workrest_type1 = entity.workrest_type1

                // The edited copy is checked for overlap the same way as new items; on failure
                // nothing is changed.
                val flag = if (editType == 2) binding.svTemplate.insertTemplate(restEntity) else binding.svContent.insertWorkRest(restEntity)
                if (!flag) return

                if (editType == 2) {
                    binding.svTemplate.editItem(restEntity, editPosition)
                    // After an in-grid edit the editor is serialized and re-sorted, so a changed
                    // time moves the item to its ordered place; an overlap found here leaves the
                    // grid as edited.
                    val (success, list) = serializeTemplate()
                    if (success) binding.svTemplate.setTemplate(softTemplate(list))
                } else editUserWorkrest(restEntity)

                mSetRestTimeView.view.release()
            }
        })
    }

    private fun initTemplateList() {
        val adapter = RestTemplateAdapter(this)
        binding.rvTemplate.buildHorizontalLayout(adapter)
        adapter.setOnChildClick(object : ViewOnItemChildClick {
            override fun setOnChildClick(view: View, position: Int) {
                // Negative positions, which the adapter can report, are ignored.
                if (position < 0) return
                val entity = templateList[position]
                when (view.id) {
                    R.id.tvEdit -> {
                        editId = entity.rw_id
                        editStatus = entity.rw_status
                        getWorkRestTemplateInfo(entity.rw_id.toString())
                        // The header text switches between create and edit wording by replacing
                        // the word in place.
                        binding.tvCreate.text = binding.tvCreate.text.toString().replace("创建", "编辑")
                    }

                    R.id.tvUse -> {
                        //防止快速点击
                        if (view.clickFast(5000)) {
                            Logger.e("延迟拦截")
                            return
                        }
                        // rw_status 1 is treated as in use, so confirming cancels the template;
                        // otherwise confirming applies it.
                        val use = entity.rw_status == 1
                        GraceAlertBuilder<AlertHintView>(this@MyRestActivity).apply {
                            val hintView = AlertHintView(this@MyRestActivity)
                            setView(hintView)
                            hintView.setContent(if (use) "是否取消使用此模板?" else "是否使用此模板?")
                            hintView.onPositive(GraceAlertManager.textOk) {
                                if (use) cancelTemplate(entity.rw_id) else useTemplate(entity.rw_id)
                            }
                        }.show()
                    }
                }
            }

            override fun setOnChildLongClick(view: View, position: Int) {

            }
        }, R.id.tvEdit, R.id.tvUse)
        adapter.setOnItemClick { _, position ->
            if (position == templateList.size - 1 || templateList.isEmpty()) {
                createTemplate()
            }
        }

        // Seeds the blank create tile before the first template request returns.
        templateList.add(WorkRestEntity())
        binding.rvTemplate.builder.setData(templateList)
    }

    /**
     * Resets the editor to an empty template and puts tvSaveAndApply back into save mode; zeroing
     * editId and editStatus makes the next save create a new template.
     */
    private fun createTemplate() {
        binding.etName.text.clear()
        binding.svTemplate.clearData()
        binding.svTemplate.release()
        binding.svTemplate.setTemplate(arrayListOf())

        binding.linCreateTemplate.VShow()
        binding.tvSaveAndApply.text = resources.getString(R.string.str_save_and_apply)
        binding.tvSaveAndApply.textColor = resources.getColor(R.color.color_01b9)
        binding.tvCreate.text = binding.tvCreate.text.toString().replace("编辑", "创建")
        editId = 0
        editStatus = 0
    }

    private fun initTemplateWeekList() {
        val adapter = TemplateWeekAdapter(this)
        binding.rvWeek1.buildGridLayout(adapter, 7)
        resources.getStringArray(R.array.arr_week1).forEach {
            val entity = WorkRestEntity()
            entity.userName = it
            templateWeekList.add(entity)
        }
        // When the week starts on Monday, a leading "日" header is moved to the end so headers line
        // up with softTemplate's slots.
        if (UserManager.monday() && templateWeekList.first().userName == "日") {
            val week = templateWeekList.first()
            templateWeekList.remove(week)
            templateWeekList.add(week)
        }

        adapter.setOnItemClick { _, position ->
            templateWeekList.forEachIndexed { index, b -> b.click = index == position }
            binding.rvWeek1.builder.setData(templateWeekList)
        }
        // The first header starts selected.
        templateWeekList[0].click = true
        binding.rvWeek1.builder.setData(templateWeekList)
    }

    private fun restItemClick() {
        binding.svContent.setOnItemClick { _, position ->
            if (templateShow) {
                templateChange()
                return@setOnItemClick
            }
            val b = binding.svContent.list[position]
            // Empty cells (time 0) ignore taps.
            if (b.workrest_time != 0L) {
                // The column of the flat cell index picks the day; for example, cell 9 is column
                // 2.
                val p = position % 7
                currentTime = day7List[p].workrest_time.toString().dateToStamp("yyyy-MM-dd").toLong() * 1000
                // Overlapping cells open the full list page; single items open the detail dialog.
                if (b.isRepeat) toSchedulePage(b) else alertSchedule(b)
                // editType and editPosition are read when the dialog's result arrives, so they are
                // set here for that later call.
                editType = 1
                editPosition = position

                binding.svContent.setColBackground(p)
                currentColumn = p

                setProgress()
                day7List.forEachIndexed { index, bean -> bean.click = index == p }
                binding.rvWeek.builder.setData(day7List)
                binding.tvMonth.text = stampToDate(currentTime.toString(), "yyyy年MM月")
            }
        }
        binding.svTemplate.setOnItemClick { _, position ->
            val b = binding.svTemplate.list[position]
            if (b.workrest_time != 0L) {
                editType = 2
                editPosition = position

                if (b.isRepeat) toSchedulePage(b) else {
                    // Template cells take currentTime from the item's own time rather than a week
                    // day.
                    currentTime = b.workrest_time.toString().dateToStamp("yyyy-MM-dd").toLong() * 1000
                    GraceAlertBuilder<RestDetail>(this).apply {
                        val detail = RestDetail(this@MyRestActivity)
                        setView(detail)
                        detail.restDetailDialog(b, this@MyRestActivity, position)
                    }.show()
                }
            }
        }
    }

    /**
     * 排除两项都是公休的情况
     */
    private fun WorkRestEntity.excludeGongxiu(action: () -> Unit) {
        // Acts only when exactly two items overlap and both have workrest_type > 3; any other
        // overlap leaves action uncalled.
        val list = repeatList
        if (list != null && list.size == 2) {
            val gx1 = list.first().workrest_type
            val gx2 = list[1].workrest_type
            if (gx1 > 3 && gx2 > 3) action()
        }
    }

    private fun alertSchedule(entity: WorkRestEntity) {
        GraceAlertBuilder<RestDetail>(this).apply {
            val detail = RestDetail(this@MyRestActivity)
            setView(detail)
            detail.alertScheduleDialog(entity, this@MyRestActivity)
        }.show()
    }

    /**
     * Opens the time dialog for an item; the dialog's mode comes from workrest_type (1→1, 2→2,
     * 3→4, anything else→3) and it also gets currentTime and editType.
     */
    internal fun scheduleSetting(entity: WorkRestEntity) {
        mSetRestTimeView.show()
        mSetRestTimeView.view.setBaseData(when (entity.workrest_type) {
            1 -> 1
            2 -> 2
            3 -> 4
            else -> 3
        }, entity, currentTime, editType)
        mSelectRestView.dismiss()

        // Type-3 items also get the service list loaded at start-up.
        if (entity.workrest_type == 3) mSetRestTimeView.view.setServiceList(serviceList)
    }

    internal fun scheduleDelete(entity: WorkRestEntity) {
        GraceAlertBuilder<AlertHintView>(this).apply {
            val hintView = AlertHintView(this@MyRestActivity)
            setView(hintView)
            hintView.setContent("是否删除作息?")
            hintView.onPositive(GraceAlertManager.textOk) {
                delUserWorkrest(entity.workrest_id, entity.workrest_time)
            }
        }.show()
    }

    /**
     * Clears a template cell by replacing it with an empty entity, whose zero time
     * serializeTemplate skips.
     */
    internal fun deleteTemplate(position: Int) {
        GraceAlertBuilder<AlertHintView>(this).apply {
            val hintView = AlertHintView(this@MyRestActivity)
            setView(hintView)
            hintView.setContent("是否删除作息?")
            hintView.onPositive(GraceAlertManager.textOk) {
                binding.svTemplate.editItem(WorkRestEntity(), position)
            }
        }.show()
    }

    /**
     * Receives EventBus events posted by the detail dialogs and the schedule pages.
     */
    @Subscribe
    fun onEventMainThread(data: EventData) {
        when(data.what){
            "SCHEDULE_SETTING" ->{
                val entity = data.data as WorkRestEntity
                scheduleSetting(entity)
            }
            "SCHEDULE_DELETE" ->{
                val entity = data.data as WorkRestEntity
                // Schedule items are deleted on the server; template items are removed locally
                // from the overlap list of the cell at editPosition.
                if (!entity.templateDelete) scheduleDelete(entity) else {
                    // data2 holds the index within that cell's repeatList.
                    val isRepeatPosition = data.data2.toString().toInt()
                    val list = binding.svTemplate.list
                    list[editPosition].repeatList?.removeAt(isRepeatPosition)
                    list[editPosition].repeatList?.run {
                        // With one item left the cell no longer counts as overlapping; with
                        // several, the first item's layerLever follows the second item's type, so
                        // three overlapping items reduced to two show the remaining second item's
                        // type.
                        if (size == 1) first().isRepeat = false
                        else if (size > 1) first().layerLever = this[1].workrest_type
                    }
                    binding.svTemplate.refreshData()
                }
            }
            "REFRESHUSERINFO" -> showToday()
        }
    }

    private fun click() {
        // editType is set to 1 here and to 2 by ivAdd, so the shared time dialog knows which grid
        // its result goes to.
        binding.titleBar.onAddClick {
            mSelectRestView.show()
            editType = 1
        }
        binding.tvToday.onClickScale { showToday() }
        binding.tvTemplate.onClickScale {
            templateChange()
        }
        binding.tvMonth.onClickScale {
            startActivityForResult(Intent(this, RestCalendarActivity::class.java), REQUESTCODE)
        }
        binding.tvCancel.onClickScale {
            binding.linCreateTemplate.VDismiss()
            binding.etName.hideKeyboard()
        }
        binding.tvSaveAndApply.onClickSubmit {
            // The button's mode is decided by its text: str_save_and_apply means save and apply,
            // any other text (set by analysis) means delete.
            if (binding.tvSaveAndApply.text == resources.getString(R.string.str_save_and_apply)) {
                if (!canSave()) return@onClickSubmit

                GraceAlertBuilder<AlertHintView>(this).apply {
                    val hintView = AlertHintView(this@MyRestActivity)
                    setView(hintView)
                    hintView.setContent("您确认将此作息设置为上班时间吗？")
                    hintView.onPositive(GraceAlertManager.textOk) {
                        setWorkrestTemplate(editId, editStatus, 2)
                    }
                }.run { show() }
            } else {
                GraceAlertBuilder<AlertHintView>(this).apply {
                    val hintView = AlertHintView(this@MyRestActivity)
                    setView(hintView)
                    hintView.setContent("您确定删除此模板吗？")
                    hintView.onPositive("删除") {
                        delWorkrestTemplate()
                    }
                }.run { show() }
            }
        }
        // Plain save of the template without applying it (type 1).
        binding.tvSave.onClickSubmit {
            if (!canSave()) return@onClickSubmit
            GraceAlertBuilder<AlertHintView>(this).apply {
                val hintView = AlertHintView(this@MyRestActivity)
                setView(hintView)
                hintView.setContent("是否保存并创建作息?")
                hintView.onPositive(GraceAlertManager.textOk) {
                    setWorkrestTemplate(editId, editStatus, 1)
                }
            }.run { show() }
        }
        binding.llProgress.onClickPro {
            if (templateShow) templateChange()
        }
        binding.ivAdd.onClickScale {
            mSelectRestView.show()
            editType = 2
            binding.tvCreate.text = binding.tvCreate.text.toString().replace("编辑", "创建");
        }
        // The name field shows its cursor only while the soft keyboard is up.
        SoftKeyBoardListener.setListener(this, object : OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                binding.etName.isCursorVisible = true
            }

            override fun keyBoardHide(height: Int) {
                binding.etName.isCursorVisible = false
            }
        })
    }

    /**
     * A template needs a name and at least one item before it can be saved; each failure shows its
     * own toast.
     */
    private fun canSave(): Boolean {
        if (binding.etName.text.toString().isEmpty()) {
            "请输入模板名称".centerToast()
            return false
        }
        if (binding.svTemplate.isEmpty()) {
            "请为模板添加作息".centerToast()
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        checkPush { }
    }

    private fun toSchedulePage(entity: WorkRestEntity) {
        val bundle = ActivityOptions.makeSceneTransitionAnimation(this).toBundle()
        val intent = Intent(this, ScheduleListActivity::class.java)
        // The tapped cell is passed whole as a Serializable extra under "list" for the overlap
        // list page.
        intent.putExtra("list", entity as Serializable)
        startActivity(intent, bundle)
    }

}
