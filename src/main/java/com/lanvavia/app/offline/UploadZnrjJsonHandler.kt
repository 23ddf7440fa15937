/*
 * Resumes the waiting coroutine with the serialized JSON, or with an empty string when the list is
 * empty, and logs the outcome after resuming.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UploadZnrjJsonHandler(
    private val list: ArrayList<*>,
    private val continuation: Continuation<String>
) : (String) -> Unit {
    override fun invoke(json: String) {
        if (list.isNotEmpty()) {

            continuation.resume(json)
            Logger.e("获取完整数据 共有${list.size} 条 \n格式化=$json")
        } else {
            continuation.resume("")
            Logger.e("获取完整数据 当前 ZNRJSignDBEntity 数据为空")
        }
    }
}
