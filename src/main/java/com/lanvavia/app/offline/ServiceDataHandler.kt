/*
 * Fetches four groups of service data in sequence, downloads the log's audio, then saves
 * everything in one call.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.model.ServiceEntity
import com.lanvavia.app.model.StudyElementEntity
import com.lanvavia.app.task.RequestComTask

/**
 *  描述：服务相关资源处理器
 */
object ServiceDataHandler : (ArrayList<LitaLogEntity>) -> Unit {
    /**
     * Nesting keeps the order fixed. If any request never calls back, the later steps and the save
     * never happen.
     */
    override fun invoke(log: ArrayList<LitaLogEntity>) {
        //开始请求新数据，存数据库
        RequestComTask.getServiceStudyElement { element: ArrayList<StudyElementEntity> ->
            RequestComTask.getStudyMethodList { method: ArrayList<StudyElementEntity> ->
                RequestComTask.getServiceStudyLiTaElement { litaElement: ArrayList<StudyElementEntity> ->
                    RequestComTask.getServiceList { serviceList: ArrayList<ServiceEntity> ->
                        OfflineManager.downloadLitaAudio(log) {
                            // Only the first log entry is saved, or null when log is empty.
                            CommonDBManager.saveServiceResData(log.firstOrNull(), element, method, litaElement, serviceList)
                        }
                    }
                }
            }
        }
    }
}
