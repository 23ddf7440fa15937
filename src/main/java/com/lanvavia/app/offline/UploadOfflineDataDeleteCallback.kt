package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import org.litepal.LitePal

class UploadOfflineDataDeleteCallback(
    private val entityClass: Class<*>,
    private val action: (Boolean) -> Unit
) :
    (Boolean) -> Unit {
    /**
     * Deletes all entityClass rows on both outcomes, before action receives success.
     */
    override fun invoke(success: Boolean) {
        val delete = LitePal.deleteAll(entityClass)
        Logger.e("${entityClass.simpleName} 数据是否上传成功 $success 删除缓存数据$delete 条")
        action(success)
    }
}
