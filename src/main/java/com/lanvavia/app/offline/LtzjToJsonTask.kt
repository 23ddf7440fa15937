/*
 * Copies the ServiceLTSignDBEntity rows into an ArrayList and has DataUtils serialize it. The same
 * list goes to LtzjFormatCallback for its emptiness check.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.ServiceLTSignDBEntity
import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.toArrayList
import kotlin.coroutines.Continuation

internal class LtzjToJsonTask(private val list: List<ServiceLTSignDBEntity>, private val cont: Continuation<String>) : () -> Unit {
    override fun invoke() {
        val dataList = list.toArrayList()  // ServiceLTSignDBEntity
        DataUtils.toJsonOnMain(dataList, LtzjFormatCallback(dataList, cont))
    }
}
