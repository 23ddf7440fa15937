/*
 * Handles an upload result. On success, it queues deletion of every stored row of the entity class
 * on the IO scope. In both cases, it logs the outcome.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.telnotec.utils.cmhlibrary.globalScopeIO
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class AudioUploadCallback<T>(
    private val tag: String,
    private val cont: Continuation<Boolean>,
    private val entityClass: Class<T>
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // 上传成功后在IO线程中执行删除操作
            globalScopeIO(AudioDeleteAllTask(tag, entityClass))
            Logger.e("${tag} 离线数据上传成功")
        } else {
            Logger.e("${tag} 离线数据上传失败")
        }
        // Resumes in both branches, so the suspended caller always receives the upload result.
        cont.resume(success)
    }
}
