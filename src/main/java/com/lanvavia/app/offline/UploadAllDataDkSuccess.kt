/*
 * Uploads all complete offline DKSignDBEntity records and returns whether the upload succeeded.
 * The public function picks the endpoint and suspends in the private helper. The helper queries
 * complete rows inside globalScopeIO, serialises them inside globalScopeMain with
 * DataUtils.toJsonOnMain, and uploads the JSON through OfflineManager.baseUpload. Unlike the DCGC
 * path, the upload callback is inline and reuses completeQuery for deletion, so success removes
 * only rows matching it.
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

suspend fun uploadAllDataDkSuccess(): Boolean {
    val entityClass: Class<*> = DKSignDBEntity::class.java
    // Upload endpoint for the entity type
    val url = when (entityClass) {
        StudySignDBEntity::class.java -> "selfstudyClockinOffline"
        GXSignDBEntity::class.java -> "allstudyClockinOffline"
        DKSignDBEntity::class.java -> "fixedcourseClockinOffline"
        DCGCSignDBEntity::class.java -> "dailyClockinOffline"
        ZNRJSignDBEntity::class.java -> "setZhengnianLogOffline"
        ServiceLTSignDBEntity::class.java -> "setWeekLitaLogOffline"
        else -> "serviceClockinOffline"
    }
    return uploadOfflineDataSuccessSuspend(url)
}

/**
 * Private to this file, so the identical helper names in the sibling files do not clash.
 * continuation is resumed only from the baseUpload callback, so the caller waits for the upload
 * result.
 */
private suspend fun uploadOfflineDataSuccessSuspend(url: String): Boolean = suspendCoroutine { continuation ->
    val entityClass: Class<*> = DKSignDBEntity::class.java
    // Condition selecting only complete records of the entity type
    val completeQuery = when (entityClass) {
        ServiceSignDBEntity::class.java ->
            "completeData = 1 and dakatime != '' and element_ids != '' and service_id !='' and time_length != ''"
        DCGCSignDBEntity::class.java, ZNRJSignDBEntity::class.java, ServiceLTSignDBEntity::class.java ->
            "completeData = 1 and dakatime != ''"
        else -> "completeData = 1 and dakatime != '' and time_length != ''"
    }
    Logger.e("DKSignDBEntity 查询完整数据条件 $completeQuery")
    globalScopeIO {
        val list = LitePal.where(completeQuery).find(DKSignDBEntity::class.java)
        globalScopeMain {
            val tempGXDataList = list.toArrayList()
            DataUtils.toJsonOnMain(tempGXDataList) { txt ->
                if (tempGXDataList.isNotEmpty()) {
                    OfflineManager.baseUpload(url, txt) {
                        // Clears only the complete DKSignDBEntity rows, and only after a successful upload.
                        val count = if (it) LitePal.deleteAll(DKSignDBEntity::class.java, completeQuery) else 0
                        Logger.e("DKSignDBEntity 数据是否上传成功 $it 删除缓存数据${count} 条")
                        continuation.resume(it)
                    }
                    Logger.e("获取完整数据 共有${tempGXDataList.size} 条 \n格式化=$txt")
                } else {
                    // An empty list still calls the endpoint with an empty body. Success then
                    // deletes by completeQuery, so incomplete rows are kept in both branches.
                    OfflineManager.baseUpload(url, "") {
                        val count = if (it) LitePal.deleteAll(DKSignDBEntity::class.java, completeQuery) else 0
                        Logger.e("DKSignDBEntity 数据是否上传成功 $it 删除缓存数据${count} 条")
                        continuation.resume(it)
                    }
                    Logger.e("获取完整数据 当前 DKSignDBEntity 数据为空")
                }
            }
        }
    }
}
