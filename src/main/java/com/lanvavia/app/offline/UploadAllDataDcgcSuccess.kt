/*
 * Uploads all complete offline DCGCSignDBEntity records and returns whether the upload succeeded.
 * The public function picks the endpoint and suspends in the private helper. The helper queries
 * matching rows inside globalScopeIO, converts them inside globalScopeMain and serialises them
 * with DataUtils.toJsonOnMain. It then hands the JSON to DcgcUploadCallback, which uploads it,
 * deletes rows on success and resumes the caller.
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
import kotlin.coroutines.suspendCoroutine
import org.litepal.LitePal

suspend fun uploadAllDataDcgcSuccess(): Boolean {
    val entityClass: Class<*> = DCGCSignDBEntity::class.java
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
 * Private top-level, so the same name in the sibling files does not clash. The caller stays
 * suspended until the upload callback resumes it.
 */
private suspend fun uploadOfflineDataSuccessSuspend(url: String): Boolean = suspendCoroutine { continuation ->
    val entityClass: Class<*> = DCGCSignDBEntity::class.java
    // Condition selecting only complete records of the entity type
    val completeQuery = when (entityClass) {
        ServiceSignDBEntity::class.java ->
            "completeData = 1 and dakatime != '' and element_ids != '' and service_id !='' and time_length != ''"
        DCGCSignDBEntity::class.java, ZNRJSignDBEntity::class.java, ServiceLTSignDBEntity::class.java ->
            "completeData = 1 and dakatime != ''"
        else -> "completeData = 1 and dakatime != '' and time_length != ''"
    }
    Logger.e("DCGCSignDBEntity 查询完整数据条件 $completeQuery")
    globalScopeIO {
        val list = LitePal.where(completeQuery).find(DCGCSignDBEntity::class.java)
        globalScopeMain {
            val dataList = list.toArrayList()
            DataUtils.toJsonOnMain(dataList, DcgcUploadCallback(dataList, url, continuation))
        }
    }
}
