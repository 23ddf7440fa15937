/*
 * Shows the check-in confirmation screen that follows a timed study or service session. The
 * session is submitted either to a server endpoint or to a locally stored record. initData loads
 * the recorded length, from the online cache through getCache or from the offline record through
 * getDBEntity. setDuration turns that length into `minutes`, the most the user may enter. The
 * etDuration text field and the dTimeView dial update each other, and confirming runs
 * selfStudySign when online or offlineSign when offline. Both paths switch to the completion
 * layout on success. recordFinish reports the outcome once, guarded by `isSign`, after a
 * successful online sign or else from onDestroy.
 */
package com.lanvavia.app.ui.activity

import com.google.gson.internal.`$Gson$Types`
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivitySignLayoutBinding
import com.lanvavia.app.manager.DetectionManage
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.manager.wholeTitle
import com.lanvavia.app.model.BottomEntity
import com.lanvavia.app.model.CourseEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.ServiceEntity
import com.lanvavia.app.offline.CommonDBManager
import com.lanvavia.app.offline.OfflineManager
import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.offline.model.GXSignDBEntity
import com.lanvavia.app.offline.model.ServiceDBEntity
import com.lanvavia.app.offline.model.ServiceSignDBEntity
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.task.sensors.SensorsDataCache
import com.lanvavia.app.task.sensors.SensorsDataValue
import com.lanvavia.app.task.sensors.sensorsdata.ResumeFinish
import com.lanvavia.app.task.sensors.sensorsdata.StudyTimer
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.alertHint
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickScale
import com.lanvavia.app.u.onClickSubmit
import com.lanvavia.app.u.helper.getInt
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.ui.view.CommonBottomSheetView
import com.lanvavia.app.ui.view.dynamictimer.OnAngleListener
import com.telnotec.utils.cmhlibrary.getNotEmptyNumber
import com.telnotec.utils.cmhlibrary.simple.afterTextChanged
import com.telnotec.utils.cmhlibrary.simple.softKeyBoard
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.view.actionsheet.BaseSheetLayout
import com.telnotec.view.actionsheet.BottomSheetLayout
import com.telnotec.view.library.GraceAlertManager
import org.jetbrains.anko.startActivity

/**
 * 确认打卡
 */
class GeneralSignActivity : BindBaseActivity<ActivitySignLayoutBinding>() {
    /**
     * Offline record loaded by getDBEntity. It stays null in online mode or when no record is
     * found, and then every `?.` call on it is skipped.
     */
    var signDBEntity: BaseSignDBEntity? = null
    /**
     * "1" means late and "2" means normal. Only the type 3 buttons change it, and recordFinish
     * maps it to "1" or "0".
     */
    private var isLate = "2"
    /**
     * Kept index-aligned with the sheet rows: setServiceData replaces the whole list in the same
     * order it passes to the sheet, so the selected index picks the matching entry.
     */
    val mServiceList = arrayListOf<ServiceEntity>()

    /**
     * Stays empty until a sheet row is picked, and both confirm paths refuse to sign while it is
     * empty.
     */
    var serviceId = ""       //服务Id
    /**
     * Built on first access, which can be the tvContent click or setServiceData calling getView.
     */
    private val contentSheet: BaseSheetLayout<CommonBottomSheetView> by lazy {
        val layout = BottomSheetLayout<CommonBottomSheetView>(this@GeneralSignActivity)
        val view = CommonBottomSheetView(this@GeneralSignActivity, layout)
        // Handed to layout.setView to configure the sheet view. A selected row copies its name
        // into tvContent and its id into serviceId, then closes the sheet.
        val action: (CommonBottomSheetView) -> Unit = { sheetView ->
            sheetView.setSelectListener { index, item ->
                val serviceEntity =
                    mServiceList[index]
                binding.tvContent.text = serviceEntity.service_name
                serviceId = serviceEntity.service_id
                sheetView.dismiss()
            }
            sheetView.setListStyle()
        }
        layout.setView(view, action)
        layout
    }
    /**
     * Set from OfflineManager in offline mode only; it is the key CommonDBManager uses to find the
     * pending record.
     */
    private var temporaryId = ""    //离线id
    /**
     * Whole minutes computed by setDuration. It caps manual entry, and while it is 0 the online
     * sign is refused.
     */
    private var minutes = 0
    /**
     * Holds the raw cache value that getCache passes to setDuration, which divides it by 60;
     * recordFinish reports it as is.
     */
    private var allMinutes = 0
    /**
     * Set only after an online sign succeeds, so the later onDestroy call to recordFinish does
     * nothing.
     */
    private var isSign = false
    /**
     * Starts as quit and is switched to suc just before the success report.
     */
    private var result = SensorsDataValue.FinishResult.quit

    override fun initView() {
        binding.apply {
            tvSingTitle.text = "本次$wholeTitle"
            tvConfirm.onClickSubmit {
                if (UserManager.isOnlineMode())
                    selfStudySign()
                else
                    offlineSign()
            }
            // Back presses are routed here as well. Confirming removes the pending offline record,
            // clears the cached session and closes the screen.
            tvCancel.onClickPro {
                alertHint {
                    it.setContent("退出将结束流程且不记录数据\n是否确定退出？")
                    it.onPositive(GraceAlertManager.textOk) {
                        if (UserManager.isOfflineMode())
                            signDBEntity?.deleteSign()
                        clearWcyxCache()
                        finish()
                    }
                }.show()
            }

            // For every type except 4, a CLEAR_HELPS_DAKA request is posted before moving on.
            signComplete.tvNext.onClickScale {
                if (detectionType != 4)
                    clearZxHelper()
                startActivity<MentalHintActivity>()
                finish()
            }
            // Setting the text to "0" also re-runs the text listener below, which sets the dial to
            // 0 again.
            tvReset.onClickPro {
                dTimeView.setProgress(0)
                etDuration.setText("0")
            }

            // Time of the last clamp toast, so the toast shows at most once every 2 seconds.
            var times = 0L
            etDuration.afterTextChanged {
                // Input above the cap is reset to the cap. For example, with minutes=45, typing 50
                // resets the text to "45" and the dial to 45. The toast is skipped when minutes is
                // 0.
                if (it.isNotEmpty() && (it.toInt() > minutes)) {
                    Logger.e("afterTextChanged $it $minutes")
                    if (System.currentTimeMillis() - times > 2000 && minutes > 0) {
                        centerToast("手动调整时间不能超过计时时长")
                        times = System.currentTimeMillis()
                    }
                    etDuration.setText(minutes.toString())
                    etDuration.setSelection(etDuration.text.length)
                    dTimeView.setProgress(minutes)
                    return@afterTextChanged
                }
                // Blank text counts as 0 for the dial. A leading zero is removed, so "05" becomes
                // "5", and the resulting setText runs this listener again with the cleaned value.
                var target = if (it.isBlank()) "0" else it
                if (target.length > 1 && target.startsWith("0")) {
                    target = target.replaceFirst("0", "")
                    etDuration.setText(target)
                    etDuration.setSelection(target.length)
                }
                dTimeView.setProgress(target.toInt())
            }

            // Maps a full turn to 60 minutes, so 180° gives 30. Writing the text then runs the
            // listener above, which clamps the value to `minutes`.
            dTimeView.setAngleListener(object : OnAngleListener {
                override fun onAngleChange(angle: Float) {
                    binding.etDuration.setText((angle / 360 * 60).toInt().toString())
                }
            })

            // 1: fixed course, 2: self study, 3: all study, 4: service
            when (detectionType) {
                1 -> {
                    head.VShow()
                    foot.VShow()
                }
                2 -> {
                    head.VShow()
                    foot.VShow()
                }
                3 -> {
                    rlGongXiu.VShow()
                }
                4 -> {
                    llService.VShow()
                }
            }
            // The late/normal pair highlights the tapped button and stores its code in isLate.
            if (detectionType == 3) {
                tvLate.onClickPro {
                    tvLate.setBackgroundResource(R.drawable.bt_state_hl)
                    tvNormal.setBackgroundResource(R.drawable.bt_state_nor)
                    isLate = "1"
                }

                tvNormal.onClickPro {
                    tvLate.setBackgroundResource(R.drawable.bt_state_nor)
                    tvNormal.setBackgroundResource(R.drawable.bt_state_hl)
                    isLate = "2"
                }
            } else if (detectionType == 4) {
                tvContent.onClickPro {
                    // contentSheet is created lazily on first use, either here or from
                    // setServiceData.
                    contentSheet.show()
                }
                getServiceList()
            }
        }
    }

    override fun initData() {
        // The cursor is shown only while the soft keyboard is visible.
        softKeyBoard { visible ->
            binding.etDuration.isCursorVisible = visible
        }
        if (UserManager.isOnlineMode())
            getCache()
        else {
            temporaryId = OfflineManager.getOfflineId()
            getDBEntity()
        }
    }

    private fun getDBEntity() {
        // If the lookup returns null, signDBEntity stays null and minutes stays 0.
        CommonDBManager.getSignTypeData(temporaryId) {
            signDBEntity = it
            it?.let {
                Logger.e("获取数据 ${it.time_length}")
                // time_length is a seconds string, parsed and passed to setDuration.
                setDuration(it.time_length.getNotEmptyNumber().toInt())
            }
        }
    }

    private fun getCache() {
        getWCYXCache {
            // When wcyx_cache_sort is not 2, the total length plus one is used: 3599 gives 3600,
            // which is 60 minutes. With sort 2, an all_length of 5000 above a length of 4000 gives
            // 4000; otherwise all_length + 1 is used.
            if (it.dataType == it.dataNormal) {
                val min = if (it.wcyx_cache_sort != 2) {
                    it.wcyx_cache_all_length + 1
                } else {
                    if (it.wcyx_cache_all_length > it.wcyx_cache_length)
                        it.wcyx_cache_length
                    else
                        it.wcyx_cache_all_length + 1
                }
                allMinutes = min
                setDuration(min)
            } else if (it.dataType == it.dataEmpty) {
                // An empty cache calls serviceDataClear instead of setting a duration.
                serviceDataClear()
            }
        }
    }

    private fun setDuration(time: Int) {
        // Integer division, so 3599 gives 59 and 3600 gives 60. At 0 the text field is not
        // written.
        minutes = time / 60
        if (minutes > 0) {
            binding.dTimeView.post {
                binding.etDuration.setText(minutes.toString())
            }
        }
    }

    private fun selfStudySign() {
        val map = hashMapOf<String, String>()
        val mStudyTime = binding.etDuration.text.toString()
        // Submission time in Unix seconds.
        map["user_selfstudy_time"] = "${System.currentTimeMillis() / 1000}"

        if (minutes <= 0) {
            centerToast("今日打卡时长已超过24小时，无法打卡。")
            return
        }

        if (mStudyTime.isNotEmpty()) {
            val studyTime = mStudyTime.toInt()
            if (studyTime <= 0) {
                centerToast("持续时间不能为0")
                return
            }
            // Entered minutes are sent as seconds, so 25 becomes 1500.
            val time = mStudyTime.toInt() * 60
            var url = ""
            var type = ""
            // Type 4 and any type not listed fall to the service endpoint.
            when (detectionType) {
                2 -> {
                    url = Constant.SELF_STUDY_CLOCK_IN
                    type = "user_selfstudy_length"
                }
                1 -> {
                    url = Constant.FIXED_COURSE_CLOCK_IN
                    type = "user_fixedcourse_length"
                    map["wcyx_cache_type_fc"] = DetectionManage.detDetailsType.toString()
                }
                3 -> {
                    url = Constant.ALL_STUDY_CLOCK_IN
                    type = "user_allstudy_length"
                }
                else -> {
                    url = Constant.SERVICE_CLOCK_IN
                    type = "user_service_length"
                }
            }

            map["study_id"] = SensorsDataCache.studyId
            map[type] = "$time"
            if (detectionType == 3) {
                map["user_allstudy_islate"] = isLate
            } else if (detectionType == 4) {
                map["service_id"] = serviceId
                if (!binding.etContent.text.isNullOrEmpty()) {
                    map["user_service_note"] = binding.etContent.text.toString()
                }
                // This check runs after the map is filled. The confirm button is made clickable
                // again before returning without sending a request.
                if (serviceId.isEmpty()) {
                    centerToast("选择服务内容")
                    binding.tvConfirm.isClickable = true
                    return
                }
            }

            // The callback is given tvConfirm.
            postRequest(
                url, map,
                object : RequestCallBackImp<DataListModel<CourseEntity>>(binding.tvConfirm) {
                    override fun onHttpSuccess(data: DataListModel<CourseEntity>) {
                        // Types 3 and 4 show the header only now, because initView shows it only
                        // for types 1 and 2.
                        if (detectionType >= 3 && detectionType < 5)
                            binding.head.VShow()
                        binding.dcView.toggle(
                            binding.llSelfStudy,
                            binding.signComplete.llComplete
                        )
                        val wcyxMap = hashMapOf<String, String>()
                        wcyxMap["wcyx_cache_pagetype"] = "3"
                        saveWcyxCache(wcyxMap)

                        // The count and the total length come from the first entry of the
                        // response.
                        binding.signComplete.tvComplete.text =
                            "今日${DetectionManage.getMainTitle()}打卡累计+${data.first.count}次\n\n" + "共${data.first.length}分钟"
                        showRecord()
                        // recordFinish must run before isSign becomes true, since it returns early
                        // once isSign is set.
                        result = SensorsDataValue.FinishResult.suc
                        recordFinish()
                        isSign = true
                    }
                }
            )
        } else {
            centerToast("持续时间不能为0")
        }
    }

    private fun clearZxHelper() {
        postRequest(Constant.CLEAR_HELPS_DAKA, hashMapOf(),
            object : RequestCallBackImp<DataListModel<CourseEntity>>() {

            })
    }

    private fun offlineSign() {
        // Empty or non-numeric text is checked through getNotEmptyNumber/getInt and must come out
        // above 0.
        if (binding.etDuration.text.toString().getNotEmptyNumber().getInt() <= 0) {
            centerToast("持续时间不能为0")
            return
        }
        // sign() runs on the record here and again after any adjustment of time_length.
        signDBEntity?.sign()
        signDBEntity?.apply {
            var start = time_length.getInt()
            // The field holds minutes and time_length holds seconds. For example, a start of 1500
            // with the field at 30 stores "1800".
            var end = binding.etDuration.text.toString().getNotEmptyNumber().getInt() * 60
            if (start != end) {
                Logger.e("结果有调整 初始值=$start 最新值=$end")
                time_length = end.getStr()
            }
            sign()
        }
        // The record is cast to GXSignDBEntity for type 3 and to ServiceSignDBEntity for type 4,
        // so a record of any other class would throw here.
        when (detectionType) {
            3 -> {
                signDBEntity?.apply {
                    (this as GXSignDBEntity).user_allstudy_islate = isLate
                }
            }
            4 -> {
                // These checks return before update, so a record that fails them is not passed to
                // update.
                if (binding.etDuration.text.toString().isEmpty()) {
                    centerToast("持续时间不能为0")
                    return
                }
                if (serviceId.isEmpty()) {
                    centerToast("选择服务内容")
                    return
                }
                signDBEntity?.apply {
                    val servieSign = (this as ServiceSignDBEntity)
                    servieSign.service_id = serviceId
                    servieSign.user_service_note = binding.etContent.text.toString()
                }
            }
        }

        signDBEntity?.apply {
            // When the update callback runs, the screen switches to the completion layout, like
            // the online path.
            update {
                if (detectionType >= 3 && detectionType < 5)
                    binding.head.VShow()
                binding.dcView.toggle(
                    binding.llSelfStudy,
                    binding.signComplete.llComplete
                )
                Logger.e("离线打卡数据存储完成 $it")
            }
        }
    }

    private fun getServiceList() {
        if (UserManager.isOnlineMode()) {
            RequestComTask.getServiceList {
                setServiceData(it)
            }
        } else {
            CommonDBManager.getServiceResData { db: ServiceDBEntity ->
                val serviceJson = db.serviceList
                // Invalid JSON gives an empty list. Valid JSON is read as ArrayList<ServiceEntity>
                // through a Gson parameterized type.
                val serList: ArrayList<ServiceEntity> = if (DataUtils.isJson(serviceJson)) {
                    val listType = `$Gson$Types`.newParameterizedTypeWithOwner(
                        null,
                        ArrayList::class.java,
                        ServiceEntity::class.java
                    )
                    DataUtils.getGson().fromJson<ArrayList<ServiceEntity>>(serviceJson, listType)
                } else {
                    arrayListOf()
                }

                setServiceData(serList)
            }
        }
    }

    private fun setServiceData(list: ArrayList<ServiceEntity>) {
        mServiceList.clear()
        mServiceList.addAll(list)
        // One sheet row is made per service, in list order, which keeps selection indexes matching
        // mServiceList.
        val serviceNames = list.map { BottomEntity(it.service_name) }
        val data = ArrayList(serviceNames)
        contentSheet.getView().setData(data)

    }

    override fun handleBackPressed() {
        binding.tvCancel.performClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the result unless a successful online sign already did.
        recordFinish()
    }

    private fun recordFinish() {
        if (isSign) {
            Logger.e("已经打过卡了,不再调用")
            return
        }
        val late = if (isLate == "1") "1" else "0"
        val allMin = "$allMinutes"
        // "60" is kept if the field cannot be parsed, for example when it is empty. Otherwise the
        // entered minutes are sent as seconds, so 30 gives "1800".
        var manualMin = "60"
        try {
            manualMin = "${binding.etDuration.text.toString().toInt() * 60}"
        } catch (e: Exception) {
        }
        // 打标
        StudyTimer.recordFinish(late, allMin, manualMin, result)
        // All-study sessions also refresh the ResumeFinish and StudyTimer cache reports.
        if (detectionType == 3) {
            ResumeFinish.updateCacheReport()
            StudyTimer.updateCacheReport(allMin, result)
        }
    }
}
