/*
 * Receives the serialized JSON and starts the upload through OfflineManager.baseUpload, wrapping
 * action in UploadOfflineDataDeleteCallback so the cached entityClass rows are cleared on success.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger

class UploadOfflineDataJsonHandler(
    private val list: ArrayList<*>,
    private val entityClass: Class<*>,
    private val url: String,
    private val action: (Boolean) -> Unit
) : (String) -> Unit {

    override fun invoke(json: String) {
        if (list.isNotEmpty()) {
            OfflineManager.baseUpload(url, json, UploadOfflineDataDeleteCallback(entityClass, action))
            Logger.e("获取完整数据 共有${list.size} 条 \n格式化=$json")
        } else {
            // An empty list still triggers an upload, sending an empty body instead of the JSON.
            OfflineManager.baseUpload(url, "", UploadOfflineDataDeleteCallback(entityClass, action))
            Logger.e("获取完整数据 当前 ${entityClass.simpleName} 数据为空")
        }
    }
}
