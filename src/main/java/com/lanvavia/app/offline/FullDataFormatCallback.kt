/*
 * Receives the JSON for a fetched list and resumes the waiting coroutine. It passes the JSON when
 * the list has rows, or an empty string when it has none.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Formatting callback class
internal class FullDataFormatCallback<T>(
    private val list: ArrayList<T>,
    private val cont: Continuation<String>,
    private val entityClass: Class<T>
) : (String) -> Unit {
    override fun invoke(json: String) {
        if (list.isNotEmpty()) {
            cont.resume(json)
            Logger.e("获取完整数据 共有${list.size} 条 \n格式化=${json}")
        } else {
            cont.resume("")
            Logger.e("获取完整数据 当前 ${entityClass.simpleName} 数据为空")
        }
    }
}
