/*
 * Keeps the app's offline data in LitePal tables: reference data (course types, diary and service
 * resources) saved as single rows of JSON strings, and sign records that are created, timed,
 * looked up and exported as JSON. The shared value detectionType chooses which sign table the
 * create, timer, lookup and breakpoint methods use, so it must be set before they are called. Each
 * sign record is keyed by a temporaryId taken from OfflineManager.getOfflineId. Reads go through
 * DBBaseManager and deliver results to callbacks: most callbacks are skipped when no row matches,
 * while getZNData and getLTData pass null. clear deletes the database and then the offline audio
 * files.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.manager.DetectionManage
import com.lanvavia.app.manager.detectionType
import com.lanvavia.app.model.CourseTypeEntity
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.model.ServiceEntity
import com.lanvavia.app.model.StudyElementEntity
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.model.ZNElementEntity
import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.offline.model.CourseResDBEntity
import com.lanvavia.app.offline.model.DCGCSignDBEntity
import com.lanvavia.app.offline.model.DKSignDBEntity
import com.lanvavia.app.offline.model.DiaryDBEntity
import com.lanvavia.app.offline.model.GXSignDBEntity
import com.lanvavia.app.offline.model.ServiceDBEntity
import com.lanvavia.app.offline.model.ServiceLTSignDBEntity
import com.lanvavia.app.offline.model.ServiceSignDBEntity
import com.lanvavia.app.offline.model.StudySignDBEntity
import com.lanvavia.app.offline.model.ZNRJSignDBEntity
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.u.toArrayList
import com.telnotec.utils.cmhlibrary.getSysTimeType
import com.telnotec.utils.cmhlibrary.getToDateYmd
import com.telnotec.utils.cmhlibrary.globalScopeIO

import java.util.ArrayList
import java.util.HashMap

import org.litepal.LitePal

/**
 * Holds no fields of its own; all state lives in the LitePal tables and in detectionType.
 */
object CommonDBManager {

    /**
     * 保存正念环境内容
     */

    fun saveMindPromptList() {
        // Deletes the stored rows, then fetches the prompt list and saves it as one row.
        globalScopeIO(MindPromptListDeleteAll())
    }

    /**
     * 保存课程类型
     */

    fun saveCourseTypes(list: List<CourseTypeEntity>) {
        // The new list is written inside the deleteData block for the same entity type, the same
        // pattern the other save methods here use.
        DBBaseManager.deleteData<CourseTypeEntity> {
            LitePal.saveAll(list)
        }
    }

    /**
     * 获取课程类型
     */

    fun getCourseTypes(action: (ArrayList<CourseTypeEntity>) -> Unit) {
        // The found rows are copied into a new ArrayList, the type the callback takes.
        DBBaseManager.findAllData(
            CourseTypeEntity::class.java
        ) { action(ArrayList(it)) }
    }

    /**
     * 获取正念提示课程
     */
    fun mentalHint(action: (CourseResDBEntity) -> Unit) {
        // Only the first row is used; with an empty table the action is never called.
        DBBaseManager.findAllData(
            CourseResDBEntity::class.java
        ) { it.firstOrNull()?.let { entity -> action(entity) } }
    }

    /**
     * 保存智能日志目相关数据表
     */

    fun saveDiaryResData(
        entity: ZNElementEntity,
        element: ArrayList<ZNElementEntity>,
        rEvents: ArrayList<StudyEventEntity>
    ) {
        // getDiaryResData reads back only the first row, so this table is expected to hold a
        // single row.
        DBBaseManager.deleteData<DiaryDBEntity> {
            // The row keeps plain string columns: the lists as JSON, the log's own fields as they are.
            DiaryDBEntity().apply {
                this.elements = DataUtils.toJson(element)
                this.recommendEvents = DataUtils.toJson(rEvents)
                this.elementIds = entity.element_ids
                this.createTime = entity.zhengnian_log_create_de
                this.eventEvent = entity.event_content
            }.save()
        }
    }

    /**
     * 获取智能日志目相关数据表
     */

    fun getDiaryResData(action: (DiaryDBEntity) -> Unit) {
        DBBaseManager.findAllData(
            DiaryDBEntity::class.java
        ) { it.firstOrNull()?.let { entity -> action(entity) } }
    }

    /**
     * 保存服务模块相关表
     */

    fun saveServiceResData(
        logEntity: LitaLogEntity?,
        element: ArrayList<StudyElementEntity>,
        method: ArrayList<StudyElementEntity>,
        litaElement: ArrayList<StudyElementEntity>,
        serviceList: ArrayList<ServiceEntity>
    ) {
        DBBaseManager.deleteData<ServiceDBEntity> {
            // Every column is a JSON string; litaElement goes to serviceElement, element to elements.
            ServiceDBEntity().apply {
                // A null logEntity is stored as an empty string rather than JSON, so readers of
                // litaLog must handle that case.
                this.litaLog = if (logEntity != null) DataUtils.toJson(logEntity) else ""
                this.elements = DataUtils.toJson(element)
                this.serviceElement = DataUtils.toJson(litaElement)
                this.method = DataUtils.toJson(method)
                this.serviceList = DataUtils.toJson(serviceList)
            }.save()
        }
    }

    /**
     * 获取服务模块相关表
     */

    fun getServiceResData(action: (ServiceDBEntity) -> Unit) {
        DBBaseManager.findAllData(
            ServiceDBEntity::class.java
        ) { it.firstOrNull()?.let { entity -> action(entity) } }
    }

    /**
     * 保存自修相关表
     */

    private fun createZiXiuData(tid: String, content: String, action: (Boolean) -> Unit) {
        // setCommonData fills in content, temporaryId and pageType 1; what happens afterwards, and
        // when the callback runs, is up to create.
        StudySignDBEntity()
            .apply { setCommonData(this, tid, content) }
            .create(action)
    }

    /**
     * 保存团辅相关表
     */

    private fun createGXData(tid: String, content: String, action: (Boolean) -> Unit) {
        GXSignDBEntity()
            .apply { setCommonData(this, tid, content) }
            .create(action)
    }

    /**
     * 保存督察相关表
     */

    private fun createDKData(tid: String, content: String, action: (Boolean) -> Unit) {
        DKSignDBEntity()
            .apply {
                setCommonData(this, tid, content)
                // Only the type 1 table stores the detail type; getBreakpointData filters on the
                // same value when detectionType is 1.
                type = getStr(DetectionManage.detDetailsType)
            }
            .create(action)
    }

    /**
     * 保存督察相关表
     */

    private fun createDCData(tid: String, content: String, action: (Boolean) -> Unit) {
        DCGCSignDBEntity()
            .apply { setCommonData(this, tid, content) }
            .create(action)
    }

    /**
     * 保存服务相关表
     */

    private fun createFWData(
        tid: String, content: String, elements: String, action: (Boolean) -> Unit
    ) {
        ServiceSignDBEntity()
            .apply {
                setCommonData(this, tid, content)
                // Only service records carry element_ids, and findOfflineData exports a
                // ServiceSignDBEntity only when this is non-empty.
                element_ids = elements
            }
            .create(action)
    }

    /**
     * 保存正念签到列表数据
     */

    fun saveZNSignData(map: HashMap<String, String>, action: (Boolean) -> Unit) {
        // Today's date as yyyy-MM-dd is the key, so each day has one row: it is updated if found
        // and created if not.
        val current = getSysTimeType("yyyy-MM-dd")
        DBBaseManager.findDBConditionFirst<ZNRJSignDBEntity>(
            "date = '$current'"
        ) { entity ->
            val sign = entity ?: ZNRJSignDBEntity()
            sign.applyMap(map)
            // LitePal's save updates a row that is already stored and inserts a new one, so
            // today's row is changed rather than duplicated; the Boolean result goes to action.
            action(sign.save())
        }
    }

    /**
     * 保存服务签到历史记录数据
     */

    fun saveFWLTData(map: HashMap<String, String>, action: (Boolean) -> Unit) {
        // Missing keys become empty strings, so the lookup then matches rows whose start or end is
        // empty.
        val start = map["start_time"] ?: ""
        val end = map["end_time"] ?: ""
        DBBaseManager.findDBConditionFirst<ServiceLTSignDBEntity>(
            "start_time = '$start' and end_time = '$end'"
        ) { entity ->
            val sign = entity ?: ServiceLTSignDBEntity()
            // These are set explicitly so that a newly made record carries the same values it was
            // looked up by.
            sign.start_time = start
            sign.end_time = end
            sign.applyMap(map)
            action(sign.save())
        }
    }

    /**
     * 获取正念列表数据
     */

    fun getZNData(action: (ZNRJSignDBEntity?) -> Unit) {
        // Reads the last row for today, the daily row that saveZNSignData writes; action gets null
        // when none exists.
        val current = getSysTimeType("yyyy-MM-dd")
        DBBaseManager.findDBConditionLast<ZNRJSignDBEntity>(
            "date = '$current'"
        ) { action(it) }
    }

    /**
     * 获取签到历史记录数据
     */

    fun getLTData(action: (ServiceLTSignDBEntity?) -> Unit) {
        val current = getSysTimeType("yyyy-MM-dd")
        // Dates in yyyy-MM-dd form compare in date order as text, so this finds the last record
        // whose period covers today, for example one running from the first to the last day of the
        // current month.
        DBBaseManager.findDBConditionLast<ServiceLTSignDBEntity>(
            "start_time <= '$current' and end_time >= '$current'"
        ) { action(it) }
    }

    /**
     * 设置公用参数
     */

    private fun setCommonData(entity: BaseSignDBEntity, mac: String, json: String) {
        // The mac parameter is the temporaryId; every record built here gets pageType 1.
        entity.content = json
        entity.temporaryId = mac
        entity.pageType = 1
    }

    /**
     * 查询断点数据
     */

    fun getBreakpointData(action: (BaseSignDBEntity) -> Unit) {
        // Only unfinished records of today (completeData = 0) count as breakpoint data.
        val date = getToDateYmd(System.currentTimeMillis().toString())
        val logTypeCondition =
            if (detectionType == 1) " and type = ${getStr(DetectionManage.detDetailsType)}" else ""
        // Example: with detectionType 1 the condition ends "completeData = 0 and type = " followed
        // by the detail type; for any other type the type clause is empty.
        val condition = "date = '$date' and completeData = 0$logTypeCondition"
        // Types 1, 2, 3, 4 and 7 map to the DK, Study, GX, Service and DCGC tables; any other
        // value queries nothing and action is not called, though the condition is still logged.
        when (detectionType) {
            1 -> DBBaseManager.findDBConditionLast<DKSignDBEntity>(condition) { it?.let { entity -> action(entity) } }
            2 -> DBBaseManager.findDBConditionLast<StudySignDBEntity>(condition) { it?.let { entity -> action(entity) } }
            3 -> DBBaseManager.findDBConditionLast<GXSignDBEntity>(condition) { it?.let { entity -> action(entity) } }
            4 -> DBBaseManager.findDBConditionLast<ServiceSignDBEntity>(condition) { it?.let { entity -> action(entity) } }
            7 -> DBBaseManager.findDBConditionLast<DCGCSignDBEntity>(condition) { it?.let { entity -> action(entity) } }
        }
        Logger.e("查询断点数据条件 $detectionType $condition")
    }


    /**
     * 根据不同的打卡类型，创建不同的打卡数据表
     * type 类型不一样，创建出来的实体取的内容（以及需要传递的数据）也不一样
     */

    fun createSignTypeData(
        content: String,
        elements: String? = null,
        action: (Boolean) -> Unit
    ) {
        // A new offline id is taken on each call and becomes the record's temporaryId, which
        // setTimerTypeData and getSignTypeData later look up.
        val id = OfflineManager.getOfflineId()
        when (detectionType) {
            1 -> createDKData(id, content, action)
            2 -> createZiXiuData(id, content, action)
            3 -> createGXData(id, content, action)
            // For type 4 with no elements nothing is created and action is never called; the same
            // holds for values outside 1, 2, 3, 4 and 7.
            4 -> elements?.let {
                createFWData(id, content, it, action)
            }
            7 -> createDCData(id, content, action)
        }
    }

    /**
     * 根据不同的打卡类型，上报打卡数据时间（时长）
     * type 类型不一样，创建出来的实体取的内容（以及需要传递的数据）也不一样
     */

    fun setTimerTypeData(
        temporaryId: String,
        duration: Int,
        action: (BaseSignDBEntity) -> Unit
    ) {
        // Uses the same type-to-table mapping as createSignTypeData; for an unknown type nothing
        // happens and action is not called.
        when (detectionType) {
            1 -> setTimerData<DKSignDBEntity>(
                temporaryId,
                duration,
                action
            )
            3 -> setTimerData<GXSignDBEntity>(
                temporaryId,
                duration,
                action
            )
            2 -> setTimerData<StudySignDBEntity>(
                temporaryId,
                duration,
                action
            )
            4 -> setTimerData<ServiceSignDBEntity>(
                temporaryId,
                duration,
                action
            )
            7 -> setTimerData<DCGCSignDBEntity>(
                temporaryId,
                duration,
                action
            )
        }
    }

    /**
     * 根据不同的打卡类型，查询打卡数据
     * type 类型不一样，查询的表也就不相同
     */

    fun getSignTypeData(
        temporaryId: String,
        action: (BaseSignDBEntity) -> Unit
    ) {
        // Unlike setTimerTypeData, an unknown type is logged here.
        when (detectionType) {
            1 -> getSign<DKSignDBEntity>(
                temporaryId,
                action
            )
            3 -> getSign<GXSignDBEntity>(
                temporaryId,
                action
            )
            2 -> getSign<StudySignDBEntity>(
                temporaryId,
                action
            )
            4 -> getSign<ServiceSignDBEntity>(
                temporaryId,
                action
            )
            7 -> getSign<DCGCSignDBEntity>(
                temporaryId,
                action
            )
            else -> Logger.e("未知的打卡类型")
        }
    }

    /**
     * cond is the temporaryId value itself, not a full condition; the first matching row goes to
     * action, and if nothing matches the action is not called.
     */
    inline fun <reified T : BaseSignDBEntity> getSign(
        cond: String,
        crossinline action: (T) -> Unit
    ) {
        // An empty id is only logged and no query is made.
        if (cond.isEmpty()) {
            Logger.e("查询条件为空 $cond")
        } else {
            DBBaseManager.findDBConditionFirst<T>(
                "temporaryId = $cond"
            ) { it?.let { entity -> action(entity) } }
        }
    }

    /**
     * Noinline because action is captured by the getSign callback instead of being called
     * directly.
     */
    private inline fun <reified T : BaseSignDBEntity> setTimerData(
        condition: String,
        timer: Int,
        noinline action: (T) -> Unit
    ) {
        // 按临时 id 查出打卡记录后写入时长
        getSign<T>(condition) { entity ->
            entity.time_length = timer.toString()
            // The record is saved before action runs, so the callback sees the stored duration;
            // for example, a duration of 90 becomes time_length "90".
            entity.save()
            action(entity)
        }
    }

    /**
     * 查询已完成的离线打卡数据，并转为 JSON 返回
     */

    inline fun <reified T : Any> findOfflineData(noinline action: (String) -> Unit) {
        // Chooses the export filter by the reified class. Every class needs completeData = 1 and a
        // non-empty dakatime. Service records also need element_ids, service_id and time_length;
        // DCGC, ZNRJ and ServiceLT records need nothing more; any other class, such as DK, Study
        // or GX, also needs time_length.
        val condition = when (T::class.java) {
            ServiceSignDBEntity::class.java ->
                "completeData = 1 and dakatime != '' and element_ids != '' and service_id !='' and time_length != ''"
            DCGCSignDBEntity::class.java ->
                "completeData = 1 and dakatime != ''"
            ZNRJSignDBEntity::class.java ->
                "completeData = 1 and dakatime != ''"
            ServiceLTSignDBEntity::class.java ->
                "completeData = 1 and dakatime != ''"
            else -> "completeData = 1 and dakatime != '' and time_length != ''"
        }

        Logger.e("${T::class.java.simpleName} 查询完整数据条件 $condition")

        // The matching rows are turned into an ArrayList and then into JSON by toJsonOnMain, whose
        // callback passes the string on to action.
        DBBaseManager.findDBCondition<T>(condition) { list ->
            val arrayList = list.toArrayList()
            DataUtils.toJsonOnMain(arrayList) { json ->
                action(json)
            }
        }
    }

    /**
     * 清理数据库以及离线音频文件
     */

    fun clear() {
        // Logs the result of deleting the database; the audio cleanup runs either way.
        Logger.e("清理数据库成功 ${LitePal.deleteDatabase("shengminghaiyang")}")
        clearAudioFiles()
    }

    private fun clearAudioFiles() {
        // With no root audio path nothing is deleted; the deletion runs through globalScopeIO, so
        // clear can return before it has finished.
        ConstantsResources.ROOT_AUDIO_PATH?.let {
            globalScopeIO {
                // Logs deleted over total, for example 3/4 when one file could not be deleted; a
                // directory that cannot be listed gives no log.
                it.listFiles()?.let { array ->
                    Logger.e("清理音频文件 ${array.count { file -> file.delete() }}/${array.size} 个 $it")
                }
            }
        }
    }

}
