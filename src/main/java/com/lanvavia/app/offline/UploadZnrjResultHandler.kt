package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.telnotec.utils.cmhlibrary.globalScopeIO
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UploadZnrjResultHandler(
    private val tag: String,
    private val continuation: Continuation<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Deletion runs only on success and is not awaited; the caller may resume before rows are
     * gone.
     */
    override fun invoke(success: Boolean) {
        if (success) {
            globalScopeIO(DeleteZnrjDataTask(tag))
            Logger.e("${tag} 离线数据上传成功")
        } else {
            Logger.e("${tag} 离线数据上传失败")
        }
        continuation.resume(success)
    }
}
