/*
 * Sends the locally cached DCGCSignDBEntity rows that count as complete to the server as one JSON
 * upload and gives the result back to the suspended caller. The entity class is fixed, so the two
 * when blocks choose the daily clock-in URL key and the shortest row filter. The database read
 * runs on the IO scope, while serialization and upload run on the main scope. Rows are deleted
 * from the local table only after the upload callback reports success, so after a failed upload
 * they stay in place for a later call.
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
import org.litepal.LitePal
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Suspends until OfflineManager.baseUpload calls back. That callback must fire exactly once: a
 * second resume of the same continuation throws IllegalStateException, and no callback leaves the
 * caller suspended.
 */
suspend fun uploadDcgcOfflineDataSuspend() = suspendCoroutine<Boolean> { cont ->
    val entityClass: Class<*> = DCGCSignDBEntity::class.java
    // Because entityClass is always DCGCSignDBEntity here, this always resolves to
    // "dailyClockinOffline", and the other branches are never taken.
    val urlKey = when (entityClass) {
        StudySignDBEntity::class.java -> {
            "selfstudyClockinOffline"
        }
        GXSignDBEntity::class.java -> {
            "allstudyClockinOffline"
        }
        DKSignDBEntity::class.java -> {
            "fixedcourseClockinOffline"
        }
        DCGCSignDBEntity::class.java -> {
            "dailyClockinOffline"
        }
        ZNRJSignDBEntity::class.java -> {
            "setZhengnianLogOffline"
        }
        ServiceLTSignDBEntity::class.java -> {
            "setWeekLitaLogOffline"
        }
        else -> {
            "serviceClockinOffline"
        }
    }

    // DCGCSignDBEntity hits the second branch, so a row only needs completeData = 1 and a
    // non-empty dakatime; time_length is not checked.
    val selection = when (entityClass) {
        ServiceSignDBEntity::class.java -> {
            "completeData = 1 and dakatime != '' and element_ids != '' and service_id !='' and time_length != ''"
        }
        DCGCSignDBEntity::class.java, ZNRJSignDBEntity::class.java, ServiceLTSignDBEntity::class.java -> {
            "completeData = 1 and dakatime != ''"
        }
        else -> {
            "completeData = 1 and dakatime != '' and time_length != ''"
        }
    }
    Logger.e("DCGCSignDBEntity 查询完整数据条件 $selection")
    DBBaseManager.apply {
        globalScopeIO {
            // query on the IO scope, serialize and upload on the main scope
            val list = LitePal.where(selection).find(DCGCSignDBEntity::class.java)
            globalScopeMain {
                list.toArrayList().also { arrayList ->
                    DataUtils.toJsonOnMain(arrayList) { jsonStr ->
                        if (arrayList.isNotEmpty()) {
                            // The deleteAll inside the log message runs only when the upload
                            // succeeded. It clears only the DCGCSignDBEntity rows matched by
                            // selection.
                            OfflineManager.baseUpload(urlKey, jsonStr) { isUploadSuccess ->
                                Logger.e("DCGCSignDBEntity 数据是否上传成功 $isUploadSuccess 删除缓存数据${if (isUploadSuccess) LitePal.deleteAll(DCGCSignDBEntity::class.java, selection) else 0} 条")
                                cont.resume(isUploadSuccess)
                            }
                            // Runs as soon as baseUpload returns, not inside its callback, so it
                            // can appear before the upload-result line and it prints the whole
                            // JSON payload.
                            Logger.e("获取完整数据 共有${arrayList.size} 条 \n格式化=$jsonStr")
                        } else {
                            // With no matching rows an upload is still made with an empty string
                            // body, and on success deleteAll still runs with the same selection.
                            OfflineManager.baseUpload(urlKey, "") { isUploadSuccess ->
                                Logger.e("DCGCSignDBEntity 数据是否上传成功 $isUploadSuccess 删除缓存数据${if (isUploadSuccess) LitePal.deleteAll(DCGCSignDBEntity::class.java, selection) else 0} 条")
                                cont.resume(isUploadSuccess)
                            }
                            Logger.e("获取完整数据 当前 DCGCSignDBEntity 数据为空")
                        }
                    }
                }
            }
        }
    }
}
