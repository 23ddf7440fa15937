/*
 * Runs upload jobs in order, and uploads one offline LitePal table per call. SequentialUploaderV2
 * collects suspend tasks that return Boolean. uploadAll awaits each task before starting the next
 * and reports progress, success or failure through optional listeners set by chained calls.
 * uploadOfflineDataSuspend suspends while one entity type's complete rows are queried on the IO
 * scope, turned into JSON on the main scope, sent by OfflineManager.baseUpload, and deleted if the
 * upload succeeded. It returns the upload result as a Boolean, so it can serve as a task here.
 */
package com.lanvavia.app.task

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.CommonDBManager
import com.lanvavia.app.offline.DBBaseManager
import com.lanvavia.app.offline.OfflineManager
import com.lanvavia.app.offline.model.DCGCSignDBEntity
import com.lanvavia.app.offline.model.DKSignDBEntity
import com.lanvavia.app.offline.model.GXSignDBEntity
import com.lanvavia.app.offline.model.ServiceLTSignDBEntity
import com.lanvavia.app.offline.model.ServiceSignDBEntity
import com.lanvavia.app.offline.model.StudySignDBEntity
import com.lanvavia.app.offline.model.ZNRJSignDBEntity
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.toArrayList
import com.telnotec.utils.cmhlibrary.globalScopeIO
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal
import org.litepal.extension.deleteAll
import org.litepal.extension.find
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 简单的顺序上传器
 * 按顺序执行任务，一个完成后执行下一个
 */
class SequentialUploaderV2 {
    // 上传任务列表
    private val tasks = mutableListOf<suspend () -> Boolean>()

    // 回调函数
    private var onProgress: ((Int, Int) -> Unit)? = null
    private var onComplete: (() -> Unit)? = null
    private var onSuccess: ((index: Int) -> Unit)? = null
    /**
     * Indexes passed to onSuccess and onError are 1-based, matching the current value passed to
     * onProgress.
     */
    private var onError: ((index: Int, error: String) -> Unit)? = null

    /**
     * 添加上传任务
     * @param task 上传任务，返回true表示成功，false表示失败
     */
    fun addTask(task: suspend () -> Boolean): SequentialUploaderV2 {
        // Tasks are never removed, so calling uploadAll again runs every task again.
        tasks.add(task)
        return this
    }

    /**
     * 执行所有上传任务
     * @return 全部执行完毕后返回true
     */
    suspend fun uploadAll(): Boolean {
        // A task that returns false or throws does not stop the loop. For example, with 3 tasks
        // where the second returns false, the calls are onProgress(1,3), onSuccess(1),
        // onProgress(2,3), onError(2, ...), onProgress(3,3), onSuccess(3), then onComplete.
        tasks.forEachIndexed { index, task ->
            // 通知进度
            onProgress?.invoke(index + 1, tasks.size)

            try {
                // 执行任务
                val success = task()

                if (success) {
                    // 成功
                    onSuccess?.invoke(index + 1)
                } else {
                    // 失败但继续
                    onError?.invoke(index + 1, "空数据任务不上传")
                }
            } catch (e: Exception) {
                // 异常
                onError?.invoke(index + 1, "$e")
            }
        }

        // 通知完成
        onComplete?.invoke()

        // This is true whatever the tasks returned; per-task results are seen only through the
        // callbacks.
        return true
    }

    // 设置进度回调
    fun onProgress(callback: (current: Int, total: Int) -> Unit): SequentialUploaderV2 {
        onProgress = callback
        return this
    }

    // 设置完成回调
    fun onComplete(callback: () -> Unit): SequentialUploaderV2 {
        onComplete = callback
        return this
    }

    // 设置成功回调
    fun onSuccess(callback: (index: Int) -> Unit): SequentialUploaderV2 {
        onSuccess = callback
        return this
    }

    // 设置错误回调
    fun onError(callback: (index: Int, error: String) -> Unit): SequentialUploaderV2 {
        this.onError = callback
        return this
    }
}

/**
 * 顺序上传7个数据 下一次上传按照上次结果开始上传
 * 顺序上传数据 上一次完成上一次方法才会开始
 */
suspend inline fun <reified T> uploadOfflineDataSuspend() = suspendCoroutine<Boolean> { continuation ->
    val mUploadUrl: String = OfflineManager.run {
        // The reified type picks the endpoint. ServiceSignDBEntity and any unlisted type fall to
        // the else branch.
        when (T::class.java) {
            StudySignDBEntity::class.java -> "selfstudyClockinOffline" // 自服务打卡上传
            GXSignDBEntity::class.java -> "allstudyClockinOffline"// 参加全校学习/ 打卡上传
            DKSignDBEntity::class.java -> "fixedcourseClockinOffline" //定课打卡上传
            DCGCSignDBEntity::class.java -> "dailyClockinOffline"// 日常监测上传
            ZNRJSignDBEntity::class.java -> "setZhengnianLogOffline"
            ServiceLTSignDBEntity::class.java -> "setWeekLitaLogOffline"
            else -> "serviceClockinOffline"
        }
    }

    // 定义查询条件
    val dataWhereDes = CommonDBManager.run {
        // Only rows marked complete that have a dakatime are sent. ServiceSignDBEntity also needs
        // element_ids, service_id and time_length. The three types listed next skip time_length,
        // and every other type needs it.
        when (T::class.java) {
            ServiceSignDBEntity::class.java -> "completeData = 1 and dakatime != '' and element_ids != '' and service_id !='' and time_length != ''"
            DCGCSignDBEntity::class.java, ZNRJSignDBEntity::class.java, ServiceLTSignDBEntity::class.java -> "completeData = 1 and dakatime != ''"
            else -> "completeData = 1 and dakatime != '' and time_length != ''"
        }
    }
    Logger.e("${T::class.java.simpleName} 查询完整数据条件 $dataWhereDes")

    DBBaseManager.apply {
        globalScopeIO {// IO模式查询数据库
            // 开始查询数据
            val list = LitePal.where(dataWhereDes).find<T>()
            globalScopeMain {// 切换UI主线程
                val signSelfStudyResultsList = list.toArrayList()
                with(DataUtils) {
                    signSelfStudyResultsList.toJsonOnMain {
                        if (!signSelfStudyResultsList.isEmpty()) {// 有数据执行上传请求
                            // Rows are deleted only when the server call succeeded, so failed rows
                            // stay for a later run. The coroutine resumes inside this callback, so
                            // the caller waits until baseUpload reports.
                            OfflineManager.baseUpload(mUploadUrl, it) {// 上传完成后删除缓存数据
                                val number = if (it) LitePal.deleteAll<T>(dataWhereDes) else 0
                                Logger.e("${T::class.java.simpleName} 数据是否上传成功 $it 删除缓存数据${number} 条")
                                continuation.resume(it)
                            }
                            Logger.e("获取完整数据 共有${signSelfStudyResultsList.size} 条 \n格式化=$it")
                        } else {// 没有缓存数据 上传空数据
                            // An empty table still sends an upload with an empty body, so the
                            // suspend call resumes only after the server answers.
                            OfflineManager.baseUpload(mUploadUrl, "") {// 上传完成后删除缓存数据
                                val number = if (it) LitePal.deleteAll<T>(dataWhereDes) else 0
                                Logger.e("${T::class.java.simpleName} 数据是否上传成功 $it 删除缓存数据${number} 条")
                                continuation.resume(it)
                            }
                            Logger.e("获取完整数据 当前 ${T::class.java.simpleName} 数据为空")
                        }
                    }
                }
            }
        }
    }
}
