/*
 * Downloads the diary, service and audio data the app needs offline, and uploads offline records
 * kept in LitePal tables back to the server. Downloads start from downloadOfflineData, whose
 * request handlers cache audio through downloadAudioAndCache; that method checks AudioDBManager
 * before downloading and records the URL-to-path mapping after a download succeeds. Uploads start
 * from uploadAllData, which runs seven tasks through SequentialUploaderV2. Most tasks use
 * uploadOfflineData, which picks the endpoint and the completeness filter from the reified row
 * type, posts through baseUpload, and deletes the sent rows on success. Diary and weekly-log rows
 * first push their local audio files to OSS and rewrite the audio fields. offlineId is the only
 * mutable state, and clearCache resets it.
 */
package com.lanvavia.app.offline

import com.google.gson.internal.`$Gson$Types`
import com.lzy.okhttputils.callback.FileCallback
import com.orhanobut.logger.Logger
import com.lanvavia.app.UserManager
import com.lanvavia.app.base.OkHttpRequestUtils
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.model.AudioEntity
import com.lanvavia.app.model.DownloadEntity
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.model.SincereAllEntity
import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.model.ZNElementEntity
import com.lanvavia.app.offline.model.DCGCSignDBEntity
import com.lanvavia.app.offline.model.DKSignDBEntity
import com.lanvavia.app.offline.model.GXSignDBEntity
import com.lanvavia.app.offline.model.ServiceLTSignDBEntity
import com.lanvavia.app.offline.model.ServiceSignDBEntity
import com.lanvavia.app.offline.model.StudySignDBEntity
import com.lanvavia.app.offline.model.ZNRJSignDBEntity
import com.lanvavia.app.model.BaseBeanModel
import com.lanvavia.app.task.RequestCallBackImp
import com.lanvavia.app.task.RequestComTask
import com.lanvavia.app.task.SequentialUploaderV2
import com.lanvavia.app.task.download.DownloadHelper
import com.lanvavia.app.u.AliYunOss
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.helper.getInt
import com.lanvavia.app.u.postEvent
import com.telnotec.utils.cmhlibrary.globalScopeIO
import okhttp3.Call
import org.litepal.LitePal
import org.litepal.crud.LitePalSupport
import okhttp3.Response
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 离线数据管理类
 */
object OfflineManager {

    /**
     * These two tags also choose the OSS folder and the endpoint in uploadAudioOfflineDataSuspend;
     * any other tag is rejected there.
     */
    private const val TAG_LTZJ = "利他周记"
    private const val TAG_ZNRJ = "正念日记"

    /**
     * The response is handed to CourseTypeSaver rather than returned, so the caller gets nothing
     * back.
     */
    fun getCourseType() {
        RequestComTask.getCourseType(CourseTypeSaver)
    }

    private fun createDiaryResData() {
        // The handler fetches the diary's elements and events, downloads the audio and stores the diary table.
        RequestComTask.getTodayZhengnianLog { result -> result?.let(DiaryResDataHandler) }
    }

    /**
     * Parses event_content into events and builds one AudioEntity for each event with a non-blank
     * audio_url. It downloads them all, then passes the same entity to action. If event_content is
     * not JSON, the list is empty and action runs at once.
     */
    internal fun downloadZNRJAudio(entity: ZNElementEntity, action: (ZNElementEntity) -> Unit) {
        val audioList = arrayListOf<AudioEntity>()
        val eventContent = entity.event_content
        val eventList: ArrayList<StudyEventEntity> = if (!DataUtils.isJson(eventContent)) {
            arrayListOf()
        } else {
            val listType = `$Gson$Types`.newParameterizedTypeWithOwner(
                null, ArrayList::class.java, StudyEventEntity::class.java
            )
            DataUtils.getGson().fromJson<ArrayList<StudyEventEntity>>(eventContent, listType)
        }

        eventList.forEach {
            if (it.audio_url.isNotBlank()) {
                audioList.add(AudioEntity().apply {
                    audio_url = it.audio_url
                    audio_long = it.audio_long.getInt()
                    audio_url_show = it.audio_url_show
                })
            }
        }

        downloadAudioListAndCache(audioList) {
            Logger.e("正念日记 拼接后音频下载完毕")
            action.invoke(entity)
        }
    }

    /**
     * The diary and service steps only start requests whose handlers run later, so none of these
     * steps waits for the one before it.
     */
    fun downloadOfflineData() {
        createDiaryResData()
        createServiceData()
        CommonDBManager.saveMindPromptList()
        getCourseType()
    }


    /**
     * Works as a countdown: with 3 audios the counter goes 3→2→1→0 and action fires on the third
     * completion, whatever order they finish in. This relies on downloadAudioAndCache calling its
     * callback on every path. An empty list needs its own branch, because no callback would ever
     * bring the counter to zero.
     */
    private fun downloadAudioListAndCache(audios: List<AudioEntity>, action: () -> Unit) {
        when {
            audios.isEmpty() -> action.invoke()
            else -> {
                val count = AtomicInteger(audios.size)
                audios.forEach {
                    downloadAudioAndCache(it) {
                        if (count.decrementAndGet() == 0) {
                            action.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the first audio of the first log is handled. Because let runs on a nullable value, a
     * missing log or audio passes null on, and downloadAudioAndCache then calls action at once.
     */
    internal fun downloadLitaAudio(log: List<LitaLogEntity>, action: () -> Unit) {
        log.firstOrNull()?.lita_week_log_audio?.firstOrNull().let {
            downloadAudioAndCache(it) {
                action.invoke()
            }
        }
    }


    /**
     * 执行下载
     */
    private fun downloadAudioAndCache(audio: AudioEntity?, action: () -> Unit) {
        // Calling action even for null keeps waiting callers, such as the countdown, from
        // stalling.
        if (audio == null) {
            action.invoke()
            return
        }
        val rootDir = ConstantsResources.ROOT_AUDIO_PATH
        val audioUrlShow = audio.audio_url_show
        val audioUrl = audio.audio_url
        // audio_url_show is the address that is downloaded, while audio_url gives the file name
        // and the mapping key; if either is blank or the root dir is missing, nothing is
        // downloaded.
        if (audioUrlShow.isNotBlank() && audioUrl.isNotBlank() && rootDir != null) {
            // The name comes from audio_url, so the cache check and insertAudioInfo use the same
            // key for the same audio.
            val fileName = DownloadHelper.getUrlFileName(audioUrl)
            val file = File(rootDir, fileName)
            // 已缓存
            if (AudioDBManager.isAudioCached(fileName, file)) {
                action.invoke()
                Logger.e("音频已缓存,跳过更新 ${file.absolutePath}")
                return
            }
            val entity = DownloadEntity()
            entity.url = audioUrlShow
            entity.savePath = rootDir.absolutePath
            entity.fileName = fileName

            Logger.e("准备下载音频 ${file.absolutePath}")

            DownloadHelper.download(entity, object : FileCallback(rootDir.absolutePath, fileName) {
                override fun onSuccess(t: File?, call: Call?, response: Response?) {
                    // action runs before the mapping row is written, so code inside action cannot
                    // yet see the new mapping in the database.
                    action.invoke()
                    // 更新音频url与本地路径映射表
                    AudioDBManager.insertAudioInfo(fileName, audioUrl, rootDir.absolutePath)
                }

                override fun onError(call: Call?, response: Response?, e: Exception?) {
                    Logger.e("音频下载失败")
                    // Failures still call action so countdowns finish; no mapping is stored, so
                    // the cache check will not find this file.
                    action.invoke()
                }
            })
        } else {
            action.invoke()
        }
    }


    private fun createServiceData() {
        RequestComTask.getWeekLitaLog { result ->
            val log = result ?: return@getWeekLitaLog
            // The handler fetches elements, methods and services, downloads the audio and stores the service table.
            ServiceDataHandler(log)
        }
    }

    /**
     * Held only in memory; it is not saved with the offline rows, and clearCache sets it back to
     * empty.
     */
    private var offlineId: String = ""


    fun getOfflineId(): String {
        return offlineId
    }

    fun setOfflineId(id: String) {
        offlineId = id
    }

    /**
     * action is called only for a non-null result; on a null result it is never called.
     */
    fun getMindPromptList(action: (ArrayList<SincereAllEntity>) -> Unit) {
        RequestComTask.getMindPromptList { result ->
            result?.let { action(it) }
        }
    }

    /**
     * 清理内存数据
     */
    fun clearCache() {
        offlineId = ""
    }

    /**
     * 查询对应类型的完整离线数据并上传
     */
    inline fun <reified T> uploadOfflineData(noinline action: (Boolean) -> Unit) {
        // The function is inline and reified so T::class.java can be compared at runtime. Any type
        // not listed here, ServiceSignDBEntity included, goes to serviceClockinOffline.
        val url = if (T::class.java == StudySignDBEntity::class.java) {
            "selfstudyClockinOffline"
        } else if (T::class.java == GXSignDBEntity::class.java) {
            "allstudyClockinOffline"
        } else if (T::class.java == DKSignDBEntity::class.java) {
            "fixedcourseClockinOffline"
        } else if (T::class.java == DCGCSignDBEntity::class.java) {
            "dailyClockinOffline"
        } else if (T::class.java == ZNRJSignDBEntity::class.java) {
            "setZhengnianLogOffline"
        } else if (T::class.java == ServiceLTSignDBEntity::class.java) {
            "setWeekLitaLogOffline"
        } else {
            "serviceClockinOffline"
        }
        // Service rows must also have element ids, a service id and a time length. Daily, diary
        // and weekly-log rows need only a clock-in time, and all other types also need
        // time_length.
        val condition = if (T::class.java == ServiceSignDBEntity::class.java) {
            "completeData = 1 and dakatime != '' and element_ids != '' and service_id !='' and time_length != ''"
        } else if (T::class.java == DCGCSignDBEntity::class.java
            || T::class.java == ZNRJSignDBEntity::class.java
            || T::class.java == ServiceLTSignDBEntity::class.java
        ) {
            "completeData = 1 and dakatime != ''"
        } else {
            "completeData = 1 and dakatime != '' and time_length != ''"
        }
        Logger.e("${T::class.java.simpleName} 查询完整数据条件 $condition")
        // The query runs in the IO scope; action is later called from baseUpload's callback, not
        // on the caller's thread.
        globalScopeIO {
            val rows = LitePal.where(condition).find(T::class.java)
            val data = DBBaseManager.offlineJson(rows)
            // Uploaded rows are deleted, so a later start does not send them again. A row completed
            // during the upload was not sent, so it stays for the next one.
            baseUpload(url, data) { if (it) rows.forEach { row -> (row as LitePalSupport).delete() }; action(it) }
        }
    }

    /**
     * 上传到Base
     */
    fun baseUpload(url: String, json: String, action: (Boolean) -> Unit) {
        // Empty JSON reports false without a request and without the START event.
        if (json.isEmpty()) {
            Logger.e("上传数据为空 $url")
            action(false)
            return
        }
        // Each upload posts START again, so one uploadAllData run can post it several times.
        postEvent("UPLOAD_OFFLINE_DATA_START")

        val requestMap = hashMapOf<String, String>()
        requestMap["data_json"] = json
        // The whole batch goes as one form field, data_json.
        OkHttpRequestUtils.getInstance()
            .postRequest(url, requestMap, object : RequestCallBackImp<BaseBeanModel>() {
                // The raw JSON arrives first; code 1 then also reaches onError, which must not
                // report again. A retried request (token refresh) is not reported twice either.
                private var answered = false

                override fun onJsonString(response: String?) {
                    if (answered) return
                    answered = true
                    // Text that cannot be parsed gives null and therefore false. For example, a
                    // body with stateCode 0 gives false; only stateCode 1 posts SUCCESS and passes
                    // true.
                    val base = runCatching { DataUtils.getGson().fromJson(response, BaseBeanModel::class.java) }.getOrNull()
                    if (base != null && base.stateCode == 1) {
                        postEvent("UPLOAD_OFFLINE_DATA_SUCCESS")
                        action(true)
                        return
                    }
                    action(false)
                }

                // Because of the shared flag, an error that follows onJsonString is ignored.
                override fun onError(stateCode: Int, errorMsg: String?) {
                    if (answered) return
                    answered = true
                    action(false)
                }
            })
    }

    /**
     * 先将离线数据中的本地音频上传至OSS, 再上传离线数据
     */
    private suspend inline fun <reified T> uploadAudioOfflineDataSuspend(
        tag: String,
        getAudio: (T) -> String,
        setAudio: (T, String) -> Unit
    ): Boolean {
        // This uses the same filter as uploadOfflineData. The only callers pass ZNRJSignDBEntity
        // or ServiceLTSignDBEntity, so only the middle branch is used here.
        val condition = if (T::class.java == ServiceSignDBEntity::class.java) {
            "completeData = 1 and dakatime != '' and element_ids != '' and service_id !='' and time_length != ''"
        } else if (T::class.java == DCGCSignDBEntity::class.java
            || T::class.java == ZNRJSignDBEntity::class.java
            || T::class.java == ServiceLTSignDBEntity::class.java
        ) {
            "completeData = 1 and dakatime != ''"
        } else {
            "completeData = 1 and dakatime != '' and time_length != ''"
        }
        Logger.e("${T::class.java.simpleName} 查询完整数据条件 $condition")

        // 查询完整数据
        val offlineRows =
            suspendCoroutine<List<T>> { continuation ->
                globalScopeIO {
                    continuation.resumeWith(Result.success(LitePal.where(condition).find(T::class.java)))
                }
            }
        // offlineRows stays as the set to delete. parseList below is built from this JSON, so its
        // objects are separate, and edits to their audio fields change only what is uploaded, not
        // the stored rows.
        val offlineData = DBBaseManager.offlineJson(offlineRows)
        if (offlineData.isEmpty()) {
            Logger.e("$tag 离线数据为空")
            return false
        }

        // START is posted only once there is data, so an empty table stays silent.
        postEvent("UPLOAD_OFFLINE_DATA_START")

        val parseList: ArrayList<T> = if (!DataUtils.isJson(offlineData)) {
            arrayListOf()
        } else {
            val listType = `$Gson$Types`.newParameterizedTypeWithOwner(
                null, ArrayList::class.java, T::class.java
            )
            DataUtils.getGson().fromJson<ArrayList<T>>(offlineData, listType)
        }

        val ossFolder: String
        val uploadUrl: String
        // The folder comes from the gate data and the endpoint from the tag; an unknown tag
        // returns false after START was already posted.
        when (tag) {
            TAG_ZNRJ -> {
                ossFolder = UserManager.getGateData().zhengnian_audio
                uploadUrl = "setZhengnianLogOffline"
            }

            TAG_LTZJ -> {
                ossFolder = UserManager.getGateData().litaweek_audio
                uploadUrl = "setWeekLitaLogOffline"
            }

            else -> {
                Logger.e("未知的离线上传类型 $tag")
                return false
            }
        }

        // Each row is processed in turn: first its diary event audios, then the first item of its
        // audio field.
        for (entity in parseList) {
            // 正念日记的训练事件音频
            if (entity is ZNRJSignDBEntity) {
                uploadZNRJEventAudios(entity, ossFolder)
            }
            // 音频描述
            val audio = getAudio(entity)
            // The diary caller's getAudio always returns "", so for diary rows only the event
            // audios above are uploaded.
            if (audio.isBlank()) {
                continue
            }
            val list: ArrayList<AudioEntity> = if (!DataUtils.isJson(audio)) {
                arrayListOf()
            } else {
                val listType = `$Gson$Types`.newParameterizedTypeWithOwner(
                    null, ArrayList::class.java, AudioEntity::class.java
                )
                DataUtils.getGson().fromJson<ArrayList<AudioEntity>>(audio, listType)
            }
            // Only the first AudioEntity is used, and on success the field is rewritten as a list
            // holding just that entity.
            list.firstOrNull()?.let {
                val audioPath = it.audio_url
                // 有对应的音频本地绝对路径 开始上传至OSS
                if (audioPath.isNotBlank() && File(audioPath).isAbsolute) {
                    Logger.e("$tag 有音频等待上传 $audioPath")

                    // Files are uploaded one at a time; each call suspends until OSS answers.
                    val uploadResult = uploadLocalAudio(audioPath, ossFolder)
                    // 上传失败 清空原音频
                    if (uploadResult.isNotBlank()) {
                        // For example, /x/rec.pcm uploads to a URL that replaces audio_url; a
                        // blank result means failure and clears the whole field to "".
                        it.audio_url = uploadResult
                        setAudio(entity, DataUtils.getExcludeGson().toJson(arrayListOf(it)))
                    } else {
                        setAudio(entity, "")
                    }
                }
            }
        }
        // 上传数据到服务器
        val result = DataUtils.getNewExcludeGson().toJson(parseList)
        // Suspends until baseUpload answers, and returns its success flag.
        return suspendCoroutine { continuation ->
            baseUpload(uploadUrl, result) { success ->
                if (success) {
                    // Only the rows read above were sent; a row completed meanwhile stays.
                    offlineRows.forEach { (it as LitePalSupport).delete() }
                    // FINISH is posted only after a successful upload and the row deletion.
                    postEvent("UPLOAD_ORIGIN_AUDIO_OFFLINE_FINISH")
                    Logger.e("$tag 原音频离线数据上传完毕")
                }
                continuation.resume(success)
            }
        }
    }

    /**
     * 正念日记 离线数据上传
     */
    internal suspend fun uploadZNRJOfflineDataSuspend(): Boolean {
        // The empty getter and the no-op setter skip the shared audio-field step; diary audio is
        // handled only through event_content by the type check in the loop.
        return uploadAudioOfflineDataSuspend<ZNRJSignDBEntity>(TAG_ZNRJ, { "" }, { _, _ -> })
    }

    /**
     * Changes entity.event_content in place, and only when at least one event had a local path.
     * Event content that is not JSON, or has no events, leaves the entity unchanged.
     */
    private suspend fun uploadZNRJEventAudios(
        entity: ZNRJSignDBEntity,
        ossFolder: String
    ) {
        if (entity.event_content.isBlank()) return

        val eventContent = entity.event_content
        val eventList: ArrayList<StudyEventEntity> = if (!DataUtils.isJson(eventContent)) {
            arrayListOf()
        } else {
            val listType = `$Gson$Types`.newParameterizedTypeWithOwner(
                null, ArrayList::class.java, StudyEventEntity::class.java
            )
            DataUtils.getGson().fromJson<ArrayList<StudyEventEntity>>(eventContent, listType)
        }
        // 逻辑校验
        if (eventList.isEmpty()) return

        var modify = false
        eventList.forEach { item ->
            // 有对应的音频本地绝对路径 开始上传至OSS
            val audioPath = item.audio_url
            if (audioPath.isNotBlank() && File(audioPath).isAbsolute) {
                Logger.e("正念日记 训练事件有音频等待上传 $audioPath")
                val uploadResult =
                    uploadLocalAudio(audioPath, ossFolder)
                if (uploadResult.isNotBlank()) {
                    item.audio_url = uploadResult
                } else {
                    item.clearAudio()
                }
                // 需要更新标识
                modify = true
            }
        }
        if (modify) {
            // 赋值为更新后
            val content = DataUtils.getNewExcludeGson().toJson(eventList)
            entity.event_content = content
        }
    }

    /**
     * 上传本地音频，返回远程URL
     * 复用现有的uploadAwait上传逻辑
     */
    private suspend fun uploadLocalAudio(audioPath: String, ossFolder: String): String {
        // A blank result means failure to every caller, so non-local paths return "" here as well.
        if (audioPath.isBlank() || !File(audioPath).isAbsolute) return ""

        // 按OSS路径风格取文件名, pcm 替换为 mp3
        val ossPath = audioPath.substringAfterLast('/').replace("pcm", "mp3")
        return AliYunOss.uploadAwait("$ossFolder/$ossPath", audioPath)
    }


    /**
     * 利他周记 离线数据上传
     * @return true 有离线数据且上传成功 false 失败或未找到
     */
    internal suspend fun uploadLTZJOfflineDataSuspend(): Boolean {
        // The getter and setter work on lita_week_log_audio of the parsed copies, so the stored
        // rows are only deleted, never updated.
        return uploadAudioOfflineDataSuspend<ServiceLTSignDBEntity>(
            TAG_LTZJ,
            { it.lita_week_log_audio },
            { entity, audio -> entity.lita_week_log_audio = audio }
        )
    }


    /**
     * Runs the seven uploads in a fixed order and calls action on each progress report; the
     * completion, success and error handlers do nothing.
     */
    suspend fun uploadAllData(action: () -> Unit) {
        val success = SequentialUploaderV2()
            .addTask {
                // Turns the callback into a suspend result; baseUpload's flag calls the callback
                // at most once, so the continuation is resumed at most once.
                suspendCoroutine { continuation ->
                    uploadOfflineData<StudySignDBEntity> { continuation.resume(it) }
                }
            }
            .addTask {
                suspendCoroutine { continuation ->
                    uploadOfflineData<GXSignDBEntity> { continuation.resume(it) }
                }
            }
            .addTask {
                suspendCoroutine { continuation ->
                    uploadOfflineData<DKSignDBEntity> { continuation.resume(it) }
                }
            }
            .addTask {
                suspendCoroutine { continuation ->
                    uploadOfflineData<DCGCSignDBEntity> { continuation.resume(it) }
                }
            }
            .addTask { uploadZNRJOfflineDataSuspend() }
            .addTask { uploadLTZJOfflineDataSuspend() }
            .addTask {
                suspendCoroutine { continuation ->
                    uploadOfflineData<ServiceSignDBEntity> { continuation.resume(it) }
                }
            }
            .onProgress { _, _ -> action() }
            .onComplete { }
            .onSuccess { }
            .onError { _, _ -> }
            .uploadAll()
    }


}
