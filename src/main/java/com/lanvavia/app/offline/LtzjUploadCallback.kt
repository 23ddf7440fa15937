/*
 * Handles an upload result for ServiceLTSignDBEntity data. On success, it queues LtzjDeleteAllTask
 * on the IO scope. In both cases, it logs the outcome and resumes the caller with the flag.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.telnotec.utils.cmhlibrary.globalScopeIO
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

private class LtzjUploadCallback(private val tag: String, private val cont: Continuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // 上传成功后在IO线程中执行删除操作
            globalScopeIO(LtzjDeleteAllTask(tag))
            Logger.e("${tag} 离线数据上传成功")
        } else {
            Logger.e("${tag} 离线数据上传失败")
        }
        cont.resume(success)
    }
}
