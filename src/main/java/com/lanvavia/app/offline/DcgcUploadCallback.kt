/*
 * Uploads serialised DCGCSignDBEntity JSON through OfflineManager.baseUpload. When the upload
 * reports back, it deletes cached rows on success and resumes the suspended caller with the
 * result.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.DCGCSignDBEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.litepal.LitePal

/**
 * Only the list's emptiness is used here: it decides between sending the JSON and sending an empty
 * body.
 */
class DcgcUploadCallback(private val list: ArrayList<*>, private val url: String, private val continuation: Continuation<Boolean>) : (String) -> Unit {
    override fun invoke(it: String) {
        if (list.isNotEmpty()) {
            OfflineManager.baseUpload(url, it) {
                // Deletes the uploaded (complete) DCGCSignDBEntity rows once the upload succeeds.
                Logger.e("DCGCSignDBEntity 数据是否上传成功 $it 删除缓存数据${if (it) LitePal.deleteAll(DCGCSignDBEntity::class.java, "completeData = 1 and dakatime != ''") else 0} 条")
                continuation.resume(it)
            }
            Logger.e("获取完整数据 共有${list.size} 条 \n格式化=$it")
        } else {
            // On success with an empty list, deleteAll runs with no condition, so every
            // DCGCSignDBEntity row is removed.
            OfflineManager.baseUpload(url, "") {
                Logger.e("DCGCSignDBEntity 数据是否上传成功 $it 删除缓存数据${if (it) LitePal.deleteAll(DCGCSignDBEntity::class.java) else 0} 条")
                continuation.resume(it)
            }
            Logger.e("获取完整数据 当前 DCGCSignDBEntity 数据为空")
        }
    }
}
