/*
 * Resumes a suspended coroutine with the sign-upload result after clearing cached sign rows on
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
class SignUploadCallbackB(private val continuation: Continuation<Boolean>) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        // All cached sign rows are deleted only when the upload succeeded.
        val deleted = if (status) LitePal.deleteAll(StudySignDBEntity::class.java) else 0
        Logger.e("StudySignDBEntity 数据是否上传成功 $status 删除缓存数据${deleted} 条")
        // Resuming after the delete means the waiting caller sees the rows already gone. Invoke
        // this only once.
        continuation.resume(status)
    }

}
