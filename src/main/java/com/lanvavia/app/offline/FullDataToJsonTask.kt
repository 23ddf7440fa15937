/*
 * Copies the fetched list into an ArrayList and has DataUtils serialize it. That same list goes to
 * FullDataFormatCallback for its emptiness check.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.toArrayList
import kotlin.coroutines.Continuation

internal class FullDataToJsonTask<T>(
    private val list: List<T>,
    private val cont: Continuation<String>,
    private val entityClass: Class<T>
) : () -> Unit {
    override fun invoke() {
        val dataList = list.toArrayList()
        DataUtils.toJsonOnMain(dataList, FullDataFormatCallback(dataList, cont, entityClass))
    }
}
