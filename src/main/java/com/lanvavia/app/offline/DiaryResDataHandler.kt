/*
 * Fetches diary resources one request after another, then saves them together.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.model.StudyEventEntity
import com.lanvavia.app.model.ZNElementEntity
import com.lanvavia.app.task.RequestComTask

/**
 *  描述：智能日记相关资源处理器
 */
object DiaryResDataHandler : (ZNElementEntity) -> Unit {
    /**
     * Each step starts inside the previous callback. The save runs only after the audio download
     * returns an updated entity, which is saved in place of the one passed in.
     */
    override fun invoke(entity: ZNElementEntity) {
        //开始请求新数据，存数据库
        RequestComTask.getDiaryStudyElement { element ->
            RequestComTask.getStudyEvent { rEvents: ArrayList<StudyEventEntity> ->
                OfflineManager.downloadZNRJAudio(entity) { newEntity ->
                    CommonDBManager.saveDiaryResData(newEntity, element, rEvents)
                }
            }
        }
    }
}
