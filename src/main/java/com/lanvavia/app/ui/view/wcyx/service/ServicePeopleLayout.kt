/*
 * Edits one week's practice log: it loads the week's period, selected elements, methods, up to
 * four study objects, intro text and audio, lets the user toggle them, and saves them. requestData
 * starts loading; online mode fetches the week log from the server before the element and method
 * lists, while offline mode reads cached JSON from CommonDBManager and overlays a locally stored
 * log. litaLog is the shared state: setLitaData stores it, setElement and setMethodData preselect
 * entries from its comma-separated id strings, and assemblyData copies its period into the save.
 * Saving starts on a "SERVER_LITA_SAVE" event, validates through assemblyData, attaches audio
 * JSON, posts to the server, refreshes the offline cache and closes the page.
 */
package com.lanvavia.app.ui.view.wcyx.service

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.gson.internal.`$Gson$Types`
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.adapter.StudyMethodAdapter
import com.lanvavia.app.adapter.StudyObjectAdapter
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.databinding.ViewServicePeopleBinding
import com.lanvavia.app.listener.ViewOnClick
import com.lanvavia.app.model.AudioEntity
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.model.StudyElementEntity
import com.lanvavia.app.offline.CommonDBManager
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.date.WeekDateUtils
import com.lanvavia.app.u.helper.l
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.scaleDismiss
import com.lanvavia.app.u.scaleShow
import com.lanvavia.app.u.toPx
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.lanvavia.app.ui.view.coordview.BaseCoordView
import com.lanvavia.app.ui.view.coordview.CoordLayout
import com.lanvavia.app.ui.view.divideview.DivideListenerImp
import com.telnotec.utils.cmhlibrary.dateToStamp
import com.telnotec.utils.cmhlibrary.toDateYmd
import com.telnotec.utils.cmhlibrary.toStamp13
import com.telnotec.utils.vhlibrary.VDismiss
import org.greenrobot.eventbus.Subscribe

class ServicePeopleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindBaseView<ViewServicePeopleBinding>(context, attrs, defStyleAttr) {

    /**
     * Custom getter, so the width is read from FoldScreenInfo on every access instead of being
     * cached.
     */
    private val screenWidth get() = FoldScreenInfo.getScreenWidth()

    /**
     * Null until setLitaData runs; its element_ids and method_ids drive preselection, and its
     * start_time and end_time are sent when saving.
     */
    private var litaLog: LitaLogEntity? = null
    /**
     * Holds mind_practice_id and detection_level of the last clicked phase bubble, and is handed
     * to every PhaseItem when the phase list is rebuilt.
     */
    var currentPsych: Pair<String, Int>? = null

    /**
     * 修行方法
     */
    private val methodData = arrayListOf<StudyElementEntity>()

    /**
     * 修行方法说明视图
     */
    private val coordView by lazy {
        // Built only on the first long press; the CoordLayout wraps the ServiceExplain instance
        // and is added full screen to the activity's content view.
        CoordLayout(context).run {
            // 通过反射查找 ServiceExplain 的单参数构造函数创建实例
            val args = arrayOf<Any>(this.context)
            var instance: Any? = null
            // Any constructor with exactly one parameter is used; if several match, the last one
            // iterated wins, and none at all throws NoSuchMethodException.
            ServiceExplain::class.java.constructors.forEach { constructor ->
                if (constructor.parameterCount == 1) {
                    val types = constructor.parameters.map { it.type }.toTypedArray()
                    instance = ServiceExplain::class.java.getDeclaredConstructor(*types).newInstance(*args)
                }
            }
            if (instance == null) {
                throw NoSuchMethodException("没有与${args.map { it.javaClass.simpleName }}匹配的构造函数")
            }
            val baseView = instance as BaseCoordView<*, Any>
            VDismiss()
            this.baseView = baseView
            baseView.bindView = this
            addView(baseView)
            // A view that still has a parent cannot be added to another ViewGroup, so it is
            // detached first.
            if (parent != null) (parent as ViewGroup).removeView(this)
            activity.contentView.addView(this, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
            this
        }
    }

    /**
     * 修行对象适配器
     */
    val adapter = StudyObjectAdapter(context)

    override fun initView() {
        // Both bubble lists span the screen width minus toPx(34).
        binding.diElement.itemConfig(5).layoutWidth(screenWidth - toPx(34))
        binding.diPhase.itemConfig(5).layoutWidth(screenWidth - toPx(34))
        // Registers this view with EventBus so onEventMainThread receives EventData.
        enableEventBus()

        binding.diPhase.setListener(object : DivideListenerImp() {
            override fun onItemClick(view: View, position: Int) {
                // Only records the choice; the phase items pick it up the next time
                // getLitaMindList rebuilds them.
                val entity = binding.diPhase.getData<Any>()[position] as BubblesEntity
                currentPsych = Pair(entity.mind_practice_id, entity.detection_level)
            }
        })

        binding.vRecordText.setLitaWeekUpload(true)
    }

    /**
     * 请求服务端数据
     */
    fun requestData() {
        // studyMethodView must run first so rvMethod has its grid adapter before setMethodData
        // pushes methodData into rvMethod.builder.
        studyMethodView()
        getWeekLitaLog()
    }

    @Subscribe
    fun onEventMainThread(data: EventData) {
        // A save request is ignored with a toast while audio is recording; "REFRESHWCYX4" reloads
        // only the phase bubbles.
        when(data.what) {
            "SERVER_LITA_SAVE" -> {
                if (binding.vRecordText.isRecording()) {
                    centerToast("录音进行中,请先完成录音")
                    return
                }
                setWeekLitaLog()
            }
            "REFRESHWCYX4" -> {
                getLitaMindList()
            }
        }
    }

    /**
     * 当绑定到窗口时
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on every attach, so the object list is reset to empty each time until setLitaData
        // fills it again.
        createObject()
    }

    /**
     * 绑定对象View
     */
    private fun createObject() {
        binding.rvObject.setAdapter(adapter)
        adapter.setData(arrayListOf())
    }

    private fun studyMethodView() {
        // This local adapter shadows the study object adapter field; the methods show in three
        // columns.
        val adapter = StudyMethodAdapter(this)
        binding.rvMethod.buildGridLayout(adapter, 3)
        adapter.setOnItemClick(object : ViewOnClick() {
            override fun setOnItemClickListener(view: View, position: Int) {
                // Toggles the shared methodData entry, redraws the grid, then animates the clicked
                // cell's vBgLayer overlay in or out to match.
                val entity = methodData[position]
                entity.select = !entity.select
                binding.rvMethod.builder.setData(methodData)

                val vBgLayer = view.findViewById<View>(R.id.vBgLayer)
                if (entity.select) {
                    vBgLayer.scaleShow()
                } else {
                    vBgLayer.scaleDismiss()
                }
            }

            override fun setOnItemLongClickListener(view: View, position: Int) {
                // The first long press also triggers the lazy creation of coordView.
                coordView?.show(view, methodData[position])
            }
        })
    }

    /**
     * 获取元素
     */
    private fun getStudyElement() {
        RequestComTask.getServiceStudyElement {
            setElement(it)
        }
    }

    /**
     * 设置元素
     */
    internal fun setElement(list: ArrayList<StudyElementEntity>) {
        // Ids are compared as strings, e.g. element_ids "3,7" selects the entities whose
        // study_element_id is 3 or 7; nothing is ever deselected here, and a null litaLog leaves
        // every flag as it came.
        val litaList = litaLog?.element_ids?.split(",")
        for (entity in list) {
            litaList?.forEach {
                if (entity.study_element_id.toString() == it) {
                    entity.select = true
                }
            }
            entity.aloneLine = entity.study_element_index
        }

        binding.diElement.setData(list) {
            LiTaItem(context)
        }
    }

    /**
     * 获取修行方法
     */
    private fun getStudyMethodList() {
        RequestComTask.getStudyMethodList {
            setMethodData(it)
        }
    }

    /**
     * 设置修行方法
     */
    internal fun setMethodData(methods: ArrayList<StudyElementEntity>) {
        // The list is refilled in place because the click listeners index into methodData by
        // position.
        methodData.clear()
        methodData.addAll(methods)
        val list = litaLog?.method_ids?.split(",")
        for (entity in methodData) {
            list?.forEach {
                if (entity.study_method_id.toString() == it) {
                    entity.select = true
                }
            }
        }
        binding.rvMethod.builder.setData(methodData)
    }

    /**
     * 获取情绪数据
     */
    private fun getLitaMindList() {
        val params = HashMap<String, String>()
        params["user_identity"] = UserManager.getUserIdentity()
        // Called only in online mode and on the "REFRESHWCYX4" event; the offline path hides the
        // phase views instead.
        OkHttpRequestUtils.getInstance().getRequest(Constant.GET_LITA_MIND_LIST, params, object :
            RequestCallBackImp<DataListModel<BubblesEntity>>() {
            override fun onHttpSuccess(data: DataListModel<BubblesEntity>) {
                data.data.forEach {
                    it.aloneLine = it.study_element_index
                }
                binding.diPhase.setData(data.data) {
                    // Passing currentPsych lets a choice made earlier show up again after a
                    // reload.
                    PhaseItem(context, currentPsych)
                }
            }
        })
    }

    /**
     * 获取修行协律内容
     */
    private fun getWeekLitaLog() {
        // Elements and methods are requested inside the week log callback so setLitaData has
        // already stored litaLog when their selection is marked; the mind list is requested
        // without waiting.
        if (UserManager.isOnlineMode()) {
            RequestComTask.getWeekLitaLog {
                // An empty response leaves litaLog as it was, so nothing from the server is
                // preselected.
                if (it.isNotEmpty()) setLitaData(it[0])
                getStudyElement()
                getStudyMethodList()
            }
            getLitaMindList()
        } else {
            setOfflineData()
        }
    }

    /**
     * 保存修行协律内容
     */
    private fun setWeekLitaLog() {
        // Text mode uploads nothing; passing "" makes resolveLitaAudioJson fall back to the saved
        // audio.
        if (binding.vRecordText.isInTextMode()) {
            val data = assemblyData()
            if (data != null) {
                data["lita_week_log_audio"] = resolveLitaAudioJson("")
                submitLog(data)
            }
            return
        }

        if (UserManager.isOnlineMode()) {
            // Data is assembled inside the upload callback, so validation runs only after the
            // upload has returned.
            binding.vRecordText.uploadAudio { audioJson ->
                val data = assemblyData()
                if (data != null) {
                    data["lita_week_log_audio"] = resolveLitaAudioJson(audioJson)
                    submitLog(data)
                }
            }
        } else {
            val data = assemblyData()
            if (data != null) {
                // Offline, the locally recorded audio JSON is used instead of an upload result.
                data["lita_week_log_audio"] = resolveLitaAudioJson(binding.vRecordText.getLocalAudioJson())
                submitLog(data)
            }
        }
    }

    /**
     * 新音频为空时沿用已保存的音频，已删除则为空
     */
    private fun resolveLitaAudioJson(newAudioJson: String): String {
        // A non-blank new value wins; otherwise the saved log's audio list is serialized with
        // exGson unless the user deleted it, and an empty or missing list gives "".
        if (newAudioJson.isNotBlank()) return newAudioJson

        if (!binding.vRecordText.isAudioDeleted()) {
            return litaLog?.lita_week_log_audio?.let { audios ->
                if (audios.isEmpty()) "" else DataUtils.exGson.toJson(audios)
            } ?: ""
        }

        return ""
    }

    private fun submitLog(data: HashMap<String, String>) {
        // A non-null result of assemblyData always holds element_ids, so this only stops a map
        // that is empty.
        if (data.isEmpty()) return

        // The audio JSON is cached before any saving or posting.
        binding.vRecordText.saveAudioCache(data["lita_week_log_audio"] ?: "")

        // Offline, the data is also saved locally, whose callback closes the page; the request
        // below is still posted afterwards.
        if (UserManager.isOfflineMode()) {
            saveOfflineData(data)
        }

        postRequest(Constant.SET_WEEK_LITA_LOG, data, object : RequestCallBackImp<DataListModel<StudyElementEntity>>() {
            override fun onHttpSuccess(data: DataListModel<StudyElementEntity>) {
                // After a successful post the offline cache is refreshed, "SUBMIT_SENSORS_DATA" is
                // posted and the page closes with a toast.
                refreshOfflineData()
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
     * 设置离线数据
     */
    private fun setOfflineData() {
        CommonDBManager.getServiceResData { res ->
            // No log this week is stored as "", which reads as null: an empty log is taken instead.
            var litaLog = DataUtils.gson.fromJson(res.litaLog, LitaLogEntity::class.java) ?: LitaLogEntity()

            val elements = res.elements
            // Anything isJson rejects, including an empty string, becomes an empty list instead of
            // reaching Gson.
            val list: ArrayList<StudyElementEntity> = if (!DataUtils.isJson(elements)) arrayListOf() else
                DataUtils.gson.fromJson(
                    elements, `$Gson$Types`.newParameterizedTypeWithOwner(
                        null, ArrayList::class.java, StudyElementEntity::class.java))

            val method = res.method
            val listMethod: ArrayList<StudyElementEntity> = if (!DataUtils.isJson(method)) arrayListOf() else
                DataUtils.gson.fromJson(
                    method, `$Gson$Types`.newParameterizedTypeWithOwner(
                        null, ArrayList::class.java, StudyElementEntity::class.java))

            val nowStamp = System.currentTimeMillis()
            // A cached log whose period does not contain now is replaced by a blank log spanning
            // the current week range, so a save is dated to this week.
            val isInPeriod = WeekDateUtils.isDateInPeriod(nowStamp, litaLog.start_time.toStamp13.l, litaLog.end_time.toStamp13.l)
            if (!isInPeriod) {
                litaLog = LitaLogEntity()
                val timestamps = WeekDateUtils.getWeekTimestampRange()
                litaLog.apply {
                    start_time = timestamps.first.toDateYmd
                    end_time = timestamps.second.toDateYmd
                }
                Logger.e("重新赋值周期 ${litaLog.start_time} ${litaLog.end_time}")
            }

            with(WeekDateUtils.getWeekTimestampRange()) {
                Logger.e("当前日期所在周期 ${first.toDateYmd} ${second.toDateYmd} 是否在周期内=$isInPeriod 是否在当前周期内=${WeekDateUtils.isDateInCurrentWeek(nowStamp)}")
            }

            // Any locally saved record overrides the cached server log before selections are
            // applied.
            getOfflineData(litaLog) {
                setLitaData(it)
                setElement(list)
                setMethodData(listMethod)
            }
        }

        // Phase views are hidden offline because the mind list is not requested on this path.
        binding.tvPhase.VDismiss()
        binding.diPhase.VDismiss()
    }

    /**
     * 保存FW LT离线数据
     */
    private fun saveOfflineData(data: HashMap<String, String>) {
        // The page closes once the local save completes.
        CommonDBManager.saveFWLTData(data) {
            closePage()
        }
    }

    /**
     * 获取协律数据
     *
     * @param resData 服务端拉取数据
     * @param action 回调数据
     */
    private fun getOfflineData(resData: LitaLogEntity, action: (LitaLogEntity) -> Unit) {
        CommonDBManager.getLTData {
            // With no local record the passed log is used as is; otherwise fields are copied
            // across, and its audio JSON string is parsed into a list, an invalid string giving an
            // empty one.
            val entity = if (it == null) resData else LitaLogEntity().apply {
                element_ids = it.element_ids
                method_ids = it.method_ids
                study_object1 = it.study_object1
                study_object2 = it.study_object2
                study_object3 = it.study_object3
                study_object4 = it.study_object4
                lita_week_intro = it.lita_week_intro
                val audioJson = it.lita_week_log_audio
                val audios: ArrayList<AudioEntity> = if (!DataUtils.isJson(audioJson)) arrayListOf() else
                    DataUtils.gson.fromJson(
                        audioJson, `$Gson$Types`.newParameterizedTypeWithOwner(
                            null, ArrayList::class.java, AudioEntity::class.java))
                lita_week_log_audio = audios
                start_time = it.start_time
                end_time = it.end_time
            }
            action(entity)
        }
    }

    /**
     * 刷新离线数据
     */
    private fun refreshOfflineData() {
        // Re-fetches the week log and stores its first entry as JSON into the cached record; with
        // an empty response the old litaLog stays, but update() still runs.
        CommonDBManager.getServiceResData { offlineRes ->
            RequestComTask.getWeekLitaLog {
                if (it.isNotEmpty()) {
                    Logger.e("数据更新 前 " + offlineRes.litaLog)
                    offlineRes.litaLog = DataUtils.toJson(it[0])
                    Logger.e("数据更新 后 " + offlineRes.litaLog)
                }
                offlineRes.update()
            }
        }
        Logger.e("刷新离线数据")
    }

    /**
     * 设置修行周协律日志
     */
    internal fun setLitaData(entity: LitaLogEntity?) {
        litaLog = entity
        litaLog?.let {
            // The date is split on "-" into year, month and day; fewer than three parts leaves the
            // header text unchanged.
            val startTime = it.start_time.split("-")
            if (startTime.size > 2) {
                binding.tvYear.text = startTime.first() + "年"
                val stMonth = startTime[1] + "月" + startTime[2] + "日"
                binding.tvStartMonth.setMultipleText().addText(stMonth, R.color.color_ffff, 17).addText(" -", R.color.color_ffff_50, 17).complete()
            }
            val endTime = it.end_time.split("-")
            if (endTime.size > 2) {
                binding.tvEndMonth.text = "${endTime[1]}月${endTime[2]}日"
            }

            binding.vRecordText.setData(it)

            // Object fields are passed in the order 1 to 4, which the adapter keeps by position.
            adapter.update(arrayOf(it.study_object1, it.study_object2, it.study_object3, it.study_object4))
        }
    }

    /**
     * 装配数据
     */
    private fun assemblyData(): HashMap<String, String>? {
        val data = HashMap<String, String>()
        // Selected element ids are joined with commas, e.g. ids 2 and 5 selected give "2,5"; none
        // selected aborts the save.
        val element = binding.diElement.getData<Any>().filter { (it as StudyElementEntity).select }.joinToString(",") { "${(it as StudyElementEntity).study_element_id}" }
        if (element.isEmpty()) {
            centerToast("修行元素至少选择一项才能保存")
            return null
        } else {
            data["element_ids"] = element
        }
        val method = methodData.filter { it.select }.joinToString(",") { "${it.study_method_id}" }
        if (method.isEmpty()) {
            centerToast("修行方法至少选择一项才能保存")
            return null
        } else {
            data["method_ids"] = method
        }
        // Each adapter entry is stored under the key at its own index.
        val keys = arrayOf("study_object1","study_object2","study_object3","study_object4")
        val selectList = adapter.data.filter { it.select }
        if (selectList.isEmpty()) {
            centerToast("修行对象至少选择一项才能保存")
            return null
        } else {
            // A selected object must have text and an unselected one must be empty; either breach
            // shows a toast and returns null from assemblyData itself, since forEachIndexed is
            // inline. Content is stored untrimmed, empty strings included.
            adapter.data.forEachIndexed { index, studyElementEntity ->
                if (studyElementEntity.select) {
                    val str = studyElementEntity.study_object_content.trim()
                    if (str.isEmpty()) {
                        centerToast("修行对象-${studyElementEntity.study_object_name}-填写内容才能保存")
                        return null
                    }
                }
                if (!studyElementEntity.select && studyElementEntity.study_object_content.trim().isNotEmpty()) {
                    centerToast("修行对象-${studyElementEntity.study_object_name}-选中按钮才能保存")
                    return null
                }
                data[keys[index]] = studyElementEntity.study_object_content
            }
        }
        data["lita_week_intro"] = binding.vRecordText.getInputText()
        // The period is added only when a log exists.
        litaLog?.let {
            data["start_time"] = it.start_time
            data["end_time"] = it.end_time
        }
        Logger.e("参数 $data")
        return data
    }
}
