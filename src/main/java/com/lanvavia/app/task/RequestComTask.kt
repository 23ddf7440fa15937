/*
 * Wraps the app's server calls as a stateless set of helpers that each build a string parameter
 * map, send it via the activity's getRequest/postRequest or the shared OkHttpRequestUtils
 * instance, and hand the parsed DataListModel to a caller-supplied lambda from an anonymous
 * RequestCallBackImp. Results reach callers only through these lambdas, and many helpers override
 * just onHttpSuccess, so their lambda never runs on failure. Some helpers read UserManager or
 * detectionType to pick parameters or endpoints. updateDowntime also drives a dialog chain on
 * MainActivity: stop-server notice first, then update notice, and finally showMainDialog.
 */
package com.lanvavia.app.task

import android.content.Context
import com.orhanobut.logger.Logger
import com.lanvavia.app.Constant
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.library.captcha.model.CaptchaCheckEntity
import com.lanvavia.app.library.captcha.model.CaptchaGetEntity
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.model.BubblesEntity
import com.lanvavia.app.model.CodeEntity
import com.lanvavia.app.model.CourseTypeEntity
import com.lanvavia.app.model.DataListModel
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.model.ServiceEntity
import com.lanvavia.app.model.SincereAllEntity
import com.lanvavia.app.model.StudyElementEntity
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.model.VersionEntity
import com.lanvavia.app.model.ZNElementEntity
import com.lanvavia.app.u.alertHint
import com.lanvavia.app.u.centerToast
import com.lanvavia.app.u.findLongPreference
import com.lanvavia.app.u.getDeviceId
import com.lanvavia.app.u.getVersionList
import com.lanvavia.app.u.saveLongPreference
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.helper.CommonActivityConfig
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.ui.activity.MainActivity
import com.lanvavia.app.ui.view.alert.AlertUpdateNotice
import com.lanvavia.app.ui.view.alert.AlertVersionNotic
import com.telnotec.utils.cmhlibrary.getSysTimeType
import com.telnotec.utils.cmhlibrary.getVersionName
import com.telnotec.view.library.GraceAlertBuilder
import com.telnotec.view.library.GraceAlertManager

/**
 *
 * 描述：用于存放所有接口请求
 */
object RequestComTask {
    //region 更新公告获取
    fun updateDowntime(activity: MainActivity) {
        // Posts with an empty map, then reads only the first entry of the response. Each path
        // through this callback ends by showing a dialog or calling showMainDialog, except the
        // stop-server notice, which waits for its positive button.
        activity.postRequest(Constant.GET_VERSION_UPREMIND,
            HashMap<String, String>(),
            object : RequestCallBackImp<DataListModel<VersionEntity>>() {
                override fun onHttpSuccess(data: DataListModel<VersionEntity>) {
                    // The whole decision below is taken from this one entry.
                    val versionEntity = data.first
                    // The stored STOP_SERVER value is the last remind time the user confirmed,
                    // defaulting to 0. The notice shows only when the switch is 1 and the server
                    // time is newer: a stored 100 against a server 200 shows it, while a stored
                    // 200 against 200 skips to the update branch.
                    if (versionEntity.stop_ecs_remind_open == 1 &&
                        "STOP_SERVER".findLongPreference("0").toLong() < versionEntity.stop_ecs_remind_time.toLong()
                    ) {
                        //获取停服公告 并且不是同一个通知并且开关是开着的
                        val builder = GraceAlertBuilder<AlertVersionNotic>(activity)
                        // The notice view is built by reflection through its Context constructor,
                        // with the activity as the argument.
                        val view = AlertVersionNotic::class.java.getDeclaredConstructor(Context::class.java)
                            .newInstance(activity)
                        builder.setView(view)
                        view.apply {
                            // Turns real CRLF pairs into the two-character escape first, then
                            // every escape into a newline, so both "\r\n" and a literal
                            // backslash-n in the server text end up as one line break.
                            content = versionEntity.stop_ecs_remind_content.replace("\r\n", "\\n").replace("\\n", "\n")
                            noticeType = STOP_SERVER_NOTICE
                            onPositive(GraceAlertManager.textOk) {
                                // Saving the remind time before re-requesting is what stops a
                                // loop: on the repeat call the stored value now equals the server
                                // time, so the strict less-than check fails and control reaches
                                // the version branch.
                                versionEntity.stop_ecs_remind_time.saveLongPreference("STOP_SERVER")
                                updateDowntime(activity)//重新添加停服公告
                            }
                        }
                        builder.show()
                    } else {
                        // Only the version branch is guarded, so a failure there falls through to
                        // showMainDialog in the catch.
                        try {
                            if (CommonActivityConfig.timerValidation()//判断时间是否有效
                                && versionEntity.version_upredmin_status == 1//更新类型不能是关闭状态
                            ) {
                                //有无可以更新的内容
                                val newVersionNumberAndroid = getVersionList(versionEntity.version_upredmin_number_android)
                                val currentVersionName = getVersionList(getVersionName())
                                // The update is only compared when both versions have the same
                                // number of segments. If the counts differ, only showMainDialog
                                // runs.
                                if (newVersionNumberAndroid.size == currentVersionName.size) {
                                    // need stays false when every segment matches, so an identical
                                    // version shows no update dialog.
                                    var need = false
                                    var decided = false
                                    var index = -1
                                    // Walks all segments but only the first mismatch sets need;
                                    // decided keeps later segments from overriding it. Example:
                                    // server 1.3.0 against installed 1.2.9 mismatches at index 1
                                    // where 3 > 2, so need is true; 1.2.0 against 1.2.9 gives need
                                    // false.
                                    newVersionNumberAndroid.forEach { todo ->
                                        ++index
                                        if (!decided && todo != currentVersionName[index]) {
                                            //第一个不同的版本位决定是否存在更新
                                            need = todo > currentVersionName[index]
                                            decided = true
                                        }
                                    }
                                    if (need) {
                                        // Built the same reflective way as the stop-server notice.
                                        val builder = GraceAlertBuilder<AlertUpdateNotice>(activity)
                                        val view = AlertUpdateNotice::class.java.getDeclaredConstructor(Context::class.java)
                                            .newInstance(activity)
                                        builder.setView(view)
                                        view.apply {
                                            //设置标题和内容，按钮
                                            title = versionEntity.version_upredmin_title
                                            content = versionEntity.version_upredmin_content
                                            // Only the negative button is wired here, and it is
                                            // the path that continues to showMainDialog.
                                            onNegative(GraceAlertManager.textNo) {
                                                //目前选择了下次再访问
                                                getSysTimeType().saveLongPreference("UPDATE_NOTICE")
                                                activity.showMainDialog()
                                            }
                                        }
                                        builder.show()
                                    } else {
                                        activity.showMainDialog()
                                    }
                                } else {
                                    activity.showMainDialog()
                                }
                            } else {
                                activity.showMainDialog()
                            }
                        } catch (e: Exception) {
                            Logger.e("时间转换异常 $e")
                            // Keeps the dialog chain going even when time or version parsing
                            // throws.
                            activity.showMainDialog()
                        }
                    }
                }
            })
    }
    //endregion

    //region 观心理修-顶部递进 列表
    /**
     * 喜忧循环列表
     */
    fun getMindPracticeList(
        activity: BaseActivity,
        map: HashMap<String, String>,
        action: (DataListModel<BubblesEntity>) -> Unit
    ) {
        // Writes into the caller's own map, so the caller sees isnew_version added after the call.
        map["isnew_version"] = "1"
        activity.getRequest(Constant.FIXED_COURSE,
            map,
            object : RequestCallBackImp<DataListModel<BubblesEntity>>() {
                override fun onHttpSuccess(data: DataListModel<BubblesEntity>) {
                    action.invoke(data)
                }
            })
    }

    //endregion

    //region 获取滑动验证码
    /**
     * 公共获取拼接滑动验证码
     */
    fun getBlockPuzzleCaptcha(
        activity: BaseActivity,
        action: (Boolean, CaptchaGetEntity) -> Unit
    ) {
        // Thin wrapper that fixes the captcha type string; the response handling is shared in
        // getCaptcha.
        getCaptcha(activity, "blockPuzzle", action)
    }
    //endregion

    //region 获取文字点选验证码
    /**
     * 公共获取文字点选验证码
     */
    fun getWordCaptcha(
        activity: BaseActivity,
        action: (Boolean, CaptchaGetEntity) -> Unit
    ) {
        getCaptcha(activity, "clickWord", action)
    }

    /**
     * When activity is null the safe call skips the request entirely and action is never invoked.
     * On a state error the caller gets false with a freshly constructed empty entity, so it must
     * check the flag before reading the entity.
     */
    private fun getCaptcha(
        activity: BaseActivity?,
        type: String,
        action: (Boolean, CaptchaGetEntity) -> Unit
    ) {
        val hashMap = HashMap<String, String>()
        hashMap["captchaType"] = type
        activity?.postRequest("getCaptcha", hashMap,
            object : RequestCallBackImp<DataListModel<CaptchaGetEntity>>() {
                override fun onHttpSuccess(data: DataListModel<CaptchaGetEntity>) {
                    action.invoke(true, data.first)
                }

                // Only onStateError is overridden; other failure callbacks keep the base
                // RequestCallBackImp behaviour and do not call action from here.
                override fun onStateError(statusCode: Int, errorMsg: String) {
                    action.invoke(false, CaptchaGetEntity())
                }
            })
    }
    //endregion

    //region 公共验证验证码
    /**
     * 公共验证验证码
     * checkEntity  验证码验证实体
     * action       验证结果回调
     */
    fun checkCaptcha(
        activity: BaseActivity,
        checkEntity: CaptchaCheckEntity,
        action: (Boolean) -> Unit
    ) {
        // The three fields are copied straight from the check entity, so whatever it holds,
        // including empty strings, is sent as is.
        val checkCaptchaMap = HashMap<String, String>()
        checkCaptchaMap["captchaType"] = checkEntity.captchaType
        checkCaptchaMap["pointJson"] = checkEntity.pointJson
        checkCaptchaMap["token"] = checkEntity.token
        activity.postRequest("checkCaptcha", checkCaptchaMap,
            object : RequestCallBackImp<DataListModel<CaptchaCheckEntity>>() {
                // Any success response counts as passed; the returned entity is not inspected.
                override fun onHttpSuccess(data: DataListModel<CaptchaCheckEntity>) {
                    action.invoke(true)
                }

                // As in getCaptcha, only state errors report false to the caller.
                override fun onStateError(statusCode: Int, errorMsg: String) {
                    action.invoke(false)
                }
            })
    }
    //endregion

    //region 判断是否需要补打卡
    fun isNeedSign(activity: BaseActivity, action: () -> Unit) {
        // The type sent is "1" only when detectionType is 1; any other value, including 0, sends
        // "2". cancelFixSign uses the same rule.
        val params = HashMap<String, String>()
        params["type"] = if (detectionType == 1) "1" else "2"
        activity.getRequest("getUserBuclickStatus", params,
            object : RequestCallBackImp<DataListModel<UserEntity>>() {
                // Every path through this callback and onError invokes action exactly once, so the
                // caller's follow-up step runs whether or not a make-up is needed.
                override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                    val mData = data.data
                    // When the list is empty, action is invoked without any prompt.
                    if (mData.isNotEmpty()) {
                        // Only the first entry's status is read; status 1 means a make-up clock-in
                        // is due.
                        if (data.first.status == 1) {
                            //需要补打卡
                            activity.alertHint {
                                it.content = "昨天没有打卡成功，是否需要补打卡？"
                                it.onPositive("是") {
                                    //补打卡
                                    action.invoke()
                                    fixSign(activity)
                                }
                                it.onNegative("否") {
                                    //取消补打卡提示
                                    action.invoke()
                                    // Declining also notifies the server, so the answer is
                                    // recorded rather than only dismissed.
                                    cancelFixSign(activity)
                                }
                            }.show()
                        } else {
                            action.invoke()
                            Logger.e("无需补课")
                        }
                    } else {
                        action.invoke()
                    }
                }

                override fun onError(statusCode: Int, errorMsg: String) {
                    action.invoke()
                }
            })
    }

    private fun fixSign(activity: BaseActivity) {
        // The endpoint depends on UserManager.isDK(); both variants send an empty parameter map.
        activity.postRequest(
            if (UserManager.isDK()) "fixedcourseClockinBu" else "selfstudyClockinBu",
            HashMap<String, String>(),
            object : RequestCallBackImp<DataListModel<UserEntity>>() {
                override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                    "补打卡成功".centerToast()
                }
            }
        )
    }

    private fun cancelFixSign(activity: BaseActivity) {
        val params = HashMap<String, String>()
        params["type"] = if (detectionType == 1) "1" else "2"
        // The callback overrides nothing, so the outcome is left to the base RequestCallBackImp
        // handling.
        activity.postRequest("cancelClockinBu", params,
            object : RequestCallBackImp<DataListModel<UserEntity>>() {
            })
    }
    //endregion

    //region 服务列表
    fun getServiceList(action: (ArrayList<ServiceEntity>) -> Unit) {
        // Uses the shared request instance instead of an activity, so it can run without a screen;
        // action is called only on success with the full list.
        OkHttpRequestUtils.getInstance().getRequest(Constant.GET_SERVICE_LIST,
            HashMap<String, String>(),
            object : RequestCallBackImp<DataListModel<ServiceEntity>>() {
                override fun onHttpSuccess(data: DataListModel<ServiceEntity>) {
                    action.invoke(data.data)
                }
            })
    }
    //endregion

    //region 心意列表
    /**
     * 离线获取心意列表
     */
    fun getMindPromptList(action: (ArrayList<SincereAllEntity>) -> Unit) {
        val params = HashMap<String, String>()
        //当前维度的标识id
        params["user_identity"] = UserManager.getUserData().user_identity.getStr()
        OkHttpRequestUtils.getInstance().getRequest("getMindPromptListOffline",
            params,
            object : RequestCallBackImp<DataListModel<SincereAllEntity>>() {
                override fun onHttpSuccess(data: DataListModel<SincereAllEntity>) {
                    action.invoke(data.data)
                }
            })
    }
    //endregion

    //region 获取日记 转留痕
    /**
     * 获取日记 转留痕数据
     */
    fun getDiaryStudyElement(action: (ArrayList<ZNElementEntity>) -> Unit) {
        val params = HashMap<String, String>()
        //元素类型
        params["study_element_type"] = "1"
        //当前维度的标识id
        params["user_identity"] = UserManager.userIdentity
        OkHttpRequestUtils.getInstance().getRequest(Constant.GET_STUDY_ELEMENT_LIST,
            params,
            object : RequestCallBackImp<DataListModel<ZNElementEntity>>() {
                override fun onHttpSuccess(data: DataListModel<ZNElementEntity>) {
                    action.invoke(data.data)
                }
            })
    }
    //endregion

    //region 获取今日正念日志
    /**
     * 获取今日正念日志
     */
    fun getTodayZhengnianLog(action: (ZNElementEntity) -> Unit) {
        OkHttpRequestUtils.getInstance().getRequest(Constant.GET_TODAY_ZHENGNIAN_LOG,
            HashMap<String, String>(),
            object : RequestCallBackImp<DataListModel<ZNElementEntity>>() {
                override fun onHttpSuccess(data: DataListModel<ZNElementEntity>) {
                    // Passes only the first entry, so callers receive a single log rather than the
                    // list.
                    val zhengnianEntity = data.first
                    action.invoke(zhengnianEntity)
                }
            })
    }
    //endregion

    //region 获取各类学习星球元素
    /**
     * @param type 学习元素类型
     * @param action 一组最终回调
     */
    private fun getElement(type: String, action: (ArrayList<StudyElementEntity>) -> Unit) {
        // Sends only the element type and no user_identity, unlike getDiaryStudyElement on the
        // same endpoint.
        val params = HashMap<String, String>()
        //元素类型
        params["study_element_type"] = type
        OkHttpRequestUtils.getInstance().getRequest(Constant.GET_STUDY_ELEMENT_LIST,
            params,
            object : RequestCallBackImp<DataListModel<StudyElementEntity>>() {
                override fun onHttpSuccess(data: DataListModel<StudyElementEntity>) {
                    action.invoke(data.data)
                }
            })
    }
    //endregion

    //region 本周里塔留痕数据
    fun getWeekLitaLog(action: (ArrayList<LitaLogEntity>) -> Unit) {
        OkHttpRequestUtils.getInstance().getRequest(Constant.GET_WEEK_LITA_LOG,
            HashMap<String, String>(),
            object : RequestCallBackImp<DataListModel<LitaLogEntity>>() {
                override fun onHttpSuccess(data: DataListModel<LitaLogEntity>) {
                    action.invoke(data.data)
                }
            })
    }
    //endregion

    //region 选择我的重点学习法
    /**
     * @param action 一组最终回调
     */
    fun getServiceStudyLiTaElement(action: (ArrayList<StudyElementEntity>) -> Unit) {
        // Type "2" selects this element group from the shared endpoint.
        getElement("2", action)
    }
    //endregion

    //region 获取服务站
    /**
     * @param action 一组最终回调
     */
    fun getServiceStudyElement(action: (ArrayList<StudyElementEntity>) -> Unit) {
        // Type "3" selects this element group from the shared endpoint.
        getElement("3", action)
    }
    //endregion

    //region 学习法列表
    /**
     * @param action 一组最终回调
     */
    fun getStudyMethodList(action: (ArrayList<StudyElementEntity>) -> Unit) {
        // No parameters are sent; action runs only on success with the raw list.
        OkHttpRequestUtils.getInstance().getRequest(Constant.GET_STUDY_METHOD_LIST,
            HashMap<String, String>(),
            object : RequestCallBackImp<DataListModel<StudyElementEntity>>() {
                override fun onHttpSuccess(data: DataListModel<StudyElementEntity>) {
                    action.invoke(data.data)
                }
            })
    }
    //endregion

    //region 事件列表
    /**
     * @param action 一组最终回调
     */
    fun getStudyEvent(action: (ArrayList<StudyEventEntity>) -> Unit) {
        // No parameters are sent; action runs only on success with the raw list.
        OkHttpRequestUtils.getInstance().getRequest(Constant.GET_STUDY_EVENT_LIST,
            HashMap<String, String>(),
            object : RequestCallBackImp<DataListModel<StudyEventEntity>>() {
                override fun onHttpSuccess(data: DataListModel<StudyEventEntity>) {
                    action.invoke(data.data)
                }
            })
    }
    //endregion

    //region 获取最新token
    fun getStudyTokenISEffective(activity: BaseActivity, action: (Boolean) -> Unit) {
        val params = HashMap<String, String>()
        //设备id
        getDeviceId {
            // device_id is filled in by getDeviceId's callback; device_tag is set to "1" on the
            // next line.
            params["device_id"] = it
        }
        params["device_tag"] = "1"
        OkHttpRequestUtils.getInstance().getRequest("getUserTokenOffline",
            params, object : RequestCallBackImp<DataListModel<UserEntity>>() {
                override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                    // action(true) is called after the returned tokens are saved.
                    val userData = data.first
                    Logger.e("请求最新token")
                    // Both tokens from the first entry are saved before the caller hears true, so
                    // code run from action sees the new tokens.
                    UserManager.saveToken(userData.user_token, userData.refresh_token)
                    action.invoke(true)
                }

                // On error, action gets false. Only a 404 shows the network toast, and every
                // error is logged.
                override fun onError(statusCode: Int, errorMsg: String) {
                    // The base handling runs first, then this method adds its own toast, log and
                    // false result.
                    super.onError(statusCode, errorMsg)
                    if (statusCode == 404) {
                        "网络异常，请检查网络设置".centerToast()
                    }
                    Logger.e("请求最新token失败 $statusCode $errorMsg")
                    action.invoke(false)
                }
            }, activity)
    }
    //endregion

    //region 发送验证码
    /**
     * 发送验证码
     * user_area_code
     * user_mobile
     * send_type
     * send_mode
     * user_email
     */
    fun sendCode(activity: BaseActivity, entity: CodeEntity, map: HashMap<String, String>) {
        // Writes into the caller's map, so any keys already in it are sent too and these four
        // overwrite same-named ones.
        map["user_mobile"] = entity.mobile
        map["user_area_code"] = entity.areaCode
        map["send_type"] = entity.sendType
        map["send_mode"] = entity.sendMode
        // user_email is added only in email mode; phone mode never sends it even if the entity
        // holds one.
        if (entity.sendMode == entity.MODE_EMAIL) {
            map["user_email"] = entity.email
        }
        activity.getRequest("getCodeNew",
            map,
            object : RequestCallBackImp<DataListModel<UserEntity>>() {
                override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                    "验证码已发送".centerToast()
                    // Any mode other than MODE_PHONE posts the email event, so callers must listen
                    // for both event names.
                    if (entity.sendMode == entity.MODE_PHONE) {
                        "CAPTCHA_SMS_SEND_SUCCESS".postEvent()
                    } else {
                        "CAPTCHA_EMAIL_SEND_SUCCESS".postEvent()
                    }
                }
            })
    }

    /**
     * Builds the same parameters as sendCode and reacts the same way on success, but calls
     * getChangeCode instead.
     */
    fun sendChangePhoneCode(
        activity: BaseActivity,
        entity: CodeEntity,
        map: HashMap<String, String>
    ) {
        map["user_mobile"] = entity.mobile
        map["user_area_code"] = entity.areaCode
        map["send_type"] = entity.sendType
        map["send_mode"] = entity.sendMode
        if (entity.sendMode == entity.MODE_EMAIL) {
            map["user_email"] = entity.email
        }
        activity.getRequest("getChangeCode",
            map,
            object : RequestCallBackImp<DataListModel<UserEntity>>() {
                override fun onHttpSuccess(data: DataListModel<UserEntity>) {
                    "验证码已发送".centerToast()
                    if (entity.sendMode == entity.MODE_PHONE) {
                        "CAPTCHA_SMS_SEND_SUCCESS".postEvent()
                    } else {
                        "CAPTCHA_EMAIL_SEND_SUCCESS".postEvent()
                    }
                }
            })
    }
    //endregion

    //region 打卡自习室列表
    /**
     * 目前用于获取自习室列表数据
     */
    fun getCourseType(action: (List<CourseTypeEntity>) -> Unit) {
        OkHttpRequestUtils.getInstance()
            .getRequest("getFixedcourseType",
                HashMap<String, String>(),
                object : RequestCallBackImp<DataListModel<CourseTypeEntity>>() {
                    override fun onHttpSuccess(data: DataListModel<CourseTypeEntity>) {
                        // A null list becomes an empty one, so action never receives null from
                        // this callback.
                        action.invoke(data.data ?: arrayListOf())
                    }

                    override fun onError(statusCode: Int, errorMsg: String) {
                        // After the base handling, failure also yields an empty list, so the
                        // caller is called back on both success and error.
                        super.onError(statusCode, errorMsg)
                        action.invoke(arrayListOf())
                    }
                })
    }
    //endregion
}
