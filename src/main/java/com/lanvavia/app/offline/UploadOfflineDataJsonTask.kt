/*
 * Copies the queried rows into an ArrayList and has DataUtils.toJsonOnMain serialize them, with
 * UploadOfflineDataJsonHandler receiving the resulting JSON.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.u.DataUtils
import com.lanvavia.app.u.toArrayList

/**
 * description ： 关于Json的处理
 */
class UploadOfflineDataJsonTask<T>(
    private val list: List<T>,
    private val entityClass: Class<T>,
    private val url: String,
    private val action: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The handler reuses this same copy for its emptiness check.
        val resultList = list.toArrayList()
        DataUtils.toJsonOnMain(resultList, UploadOfflineDataJsonHandler(resultList, entityClass, url, action))
    }
}
