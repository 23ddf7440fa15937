/*
 * Suspends until the cached study sign-in records are uploaded, then returns the upload result. It
 * picks an endpoint and a completeness filter, queries the matching StudySignDBEntity rows on the
 * IO scope, and turns them into JSON on the main scope. It then sends them through
 * OfflineManager.baseUpload, whose callback resumes the coroutine.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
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
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.litepal.LitePal

/**
 * The coroutine is resumed only from a baseUpload callback.
 */
internal suspend fun uploadStudySignData(): Boolean = suspendCoroutine { continuation ->
    val uploadUrl: String = when (StudySignDBEntity::class.java) {
        StudySignDBEntity::class.java -> "selfstudyClockinOffline"
        GXSignDBEntity::class.java -> "allstudyClockinOffline"
        DKSignDBEntity::class.java -> "fixedcourseClockinOffline"
        DCGCSignDBEntity::class.java -> "dailyClockinOffline"
        ZNRJSignDBEntity::class.java -> "setZhengnianLogOffline"
        ServiceLTSignDBEntity::class.java -> "setWeekLitaLogOffline"
        else -> "serviceClockinOffline"
    }

    //获取完整数据
    val querySql = when (StudySignDBEntity::class.java) {
        ServiceSignDBEntity::class.java -> "completeData = 1 and dakatime != '' and element_ids != '' and service_id !='' and time_length != ''"
        DCGCSignDBEntity::class.java, ZNRJSignDBEntity::class.java, ServiceLTSignDBEntity::class.java -> "completeData = 1 and dakatime != ''"
        else -> "completeData = 1 and dakatime != '' and time_length != ''"
    }
    // StudySignDBEntity matches no listed branch, so the filter is the else case: completeData = 1
    // with non-empty dakatime and time_length.
    Logger.e("StudySignDBEntity 查询完整数据条件 $querySql")
    globalScopeIO {
        // This query runs on the IO scope, and its result is handed to the main scope for JSON
        // conversion and upload.
        val foundList = LitePal.where(querySql).find(StudySignDBEntity::class.java)
        globalScopeMain {
            val studySignList = toArrayList(foundList)
            DataUtils.toJsonOnMain(studySignList) {
                if (studySignList.isNotEmpty()) {
                    // On success, deleteAll re-runs querySql rather than deleting foundList, so it
                    // removes every row that meets the filter when the callback runs.
                    OfflineManager.baseUpload(
                        uploadUrl, it, { result ->
                            Logger.e(
                                "StudySignDBEntity 数据是否上传成功 $result " +
                                        "删除缓存数据${if (result) LitePal.deleteAll(StudySignDBEntity::class.java, querySql) else 0} 条"
                            )

                            // Complete rows are cleared inside the log string before resuming,
                            // only when the upload succeeded.
                            continuation.resume(result)
                        }
                    )
                    Logger.e(
                        "获取完整数据 共有${studySignList.size} 条 \n格式化=$it"
                    )
                } else {
                    // With no complete rows an empty body is still uploaded, and a successful
                    // result still calls deleteAll with the same filter.
                    OfflineManager.baseUpload(
                        uploadUrl, "", { result ->
                            Logger.e(
                                "StudySignDBEntity 数据是否上传成功 $result " +
                                        "删除缓存数据${if (result) LitePal.deleteAll(StudySignDBEntity::class.java, querySql) else 0} 条"
                            )

                            continuation.resume(result)
                        }
                    )
                    Logger.e("获取完整数据 当前 StudySignDBEntity 数据为空")
                }
            }
        }
    }
}
