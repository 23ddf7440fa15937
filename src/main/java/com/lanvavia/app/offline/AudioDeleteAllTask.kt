package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

// entityClass stands for the reified entity type of the enclosing inline function
internal class AudioDeleteAllTask<T>(private val tag: String, private val entityClass: Class<T>) : () -> Unit {
    override fun invoke() {
        // Removes every stored row of entityClass with no condition; the returned count feeds both
        // log lines.
        val deletedCount = LitePal.deleteAll(entityClass)
        Logger.e("删除 $deletedCount 条数据 ${entityClass.toString()}")
        globalScopeMain(AudioDeleteLogTask(deletedCount, tag))
    }
}
