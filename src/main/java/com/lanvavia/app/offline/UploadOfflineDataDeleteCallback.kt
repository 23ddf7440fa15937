package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import org.litepal.LitePal

class UploadOfflineDataDeleteCallback(
    private val entityClass: Class<*>,
    private val action: (Boolean) -> Unit
) :
    (Boolean) -> Unit {
    /**
     * Deletes all entityClass rows only when the upload succeeded, before action receives success.
     */
    override fun invoke(success: Boolean) {
        val delete = if (success) LitePal.deleteAll(entityClass) else 0
        Logger.e("${entityClass.simpleName} 数据是否上传成功 $success 删除缓存数据$delete 条")
        action(success)
    }
}
