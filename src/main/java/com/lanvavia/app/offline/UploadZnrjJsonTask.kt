/*
 * Copies the ZNRJ rows into an ArrayList and serializes them with DataUtils.toJsonOnMain, so
 * UploadZnrjJsonHandler can resume continuation with the result.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.toArrayList
import kotlin.coroutines.Continuation

/**
 * description ： 关于Json的处理
 */
class UploadZnrjJsonTask<T>(
    private val list: List<T>,
    private val continuation: Continuation<String>,
) : () -> Unit {
    override fun invoke() {
        val resultList = list.toArrayList()
        DataUtils.toJsonOnMain(resultList, UploadZnrjJsonHandler(resultList, continuation))
    }
}
