/*
 * Resumes the waiting coroutine with the serialized JSON when the ServiceLTSignDBEntity list has
 * rows, otherwise with an empty string. So an empty table yields an empty string rather than the
 * serializer's output.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.ServiceLTSignDBEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Formatting callback class
internal class LtzjFormatCallback(private val list: ArrayList<ServiceLTSignDBEntity>, private val cont: Continuation<String>) : (String) -> Unit {
    override fun invoke(json: String) {
        if (list.isNotEmpty()) {
            cont.resume(json)
            Logger.e("获取完整数据 共有${list.size} 条 \n格式化=${json}")
        } else {
            cont.resume("")
            Logger.e("获取完整数据 当前 ServiceLTSignDBEntity 数据为空")
        }
    }
}
