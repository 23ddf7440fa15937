/*
 * Base for LitePal records, giving asynchronous save and update that report back through optional
 * callbacks. Each call launches its database work in globalScopeIO and invokes the callback inside
 * globalScopeMain, so the caller gets control back without waiting for the write.
 */
package com.lanvavia.app.offline.model

import com.orhanobut.logger.Logger
import com.telnotec.utils.cmhlibrary.globalScopeIO
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.crud.LitePalSupport

open class BaseDBEntity : LitePalSupport() {

    fun create(action: ((success: Boolean) -> Unit)? = null): BaseDBEntity {
        globalScopeIO {
            val created = save()
            Logger.e("数据是否创建成功 $created ${this@BaseDBEntity::class.java.simpleName} ${this@BaseDBEntity}")
            globalScopeMain { action?.invoke(created) }
        }
        return this
    }

    fun update(action: ((entity: BaseDBEntity) -> Unit)? = null) {
        updateT<BaseDBEntity>(action)
    }

    fun <T> updateT(action: ((entity: T) -> Unit)? = null) {
        globalScopeIO {
            // Updates the row whose id is baseObjId; the affected-row count is only logged, and
            // the callback receives the entity whatever that count is.
            val updateSum = update(baseObjId)
            globalScopeMain { action?.invoke(this@BaseDBEntity as T) }
            Logger.e("更新完成 $updateSum ${this@BaseDBEntity::class.java.simpleName} ${this@BaseDBEntity}")
        }
    }

}
