/*
 * Forwards the formatted string to action when the row list has entries.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger

class FindOfflineDataCallback(
    val list: ArrayList<Any?>,
    val action: (it: String) -> Unit
) : (String) -> Unit {

    override fun invoke(it: String) {

        if (list.isNotEmpty()) {

            // The list only decides the branch here; its rows are not read.
            action(it)

            Logger.e("获取完整数据 共有${list.size} 条 \n格式化=$it")

        } else {
            // An empty list always yields an empty string, whatever string was passed in.
            action("")
            Logger.e("获取完整数据 当前 ${Any::class.java.simpleName} 数据为空")
        }
    }
}
