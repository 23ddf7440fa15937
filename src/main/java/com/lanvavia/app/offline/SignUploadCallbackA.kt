/*
 * Resumes a suspended coroutine with the sign-upload result and clears cached sign rows on
 * success.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.StudySignDBEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.litepal.LitePal

/**
 *  描述：上传的回调
 */
class SignUploadCallbackA(private val continuation: Continuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        // Cached sign rows are deleted only when the upload succeeded.
        Logger.e("StudySignDBEntity 数据是否上传成功 $isSuccess 删除缓存数据${if (isSuccess) LitePal.deleteAll(StudySignDBEntity::class.java) else 0} 条")
        // The deletion runs while the log message is built, so removing the log call also removes
        // the deletion. Invoke this only once.
        continuation.resume(isSuccess)
    }

}
