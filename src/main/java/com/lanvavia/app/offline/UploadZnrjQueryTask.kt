/*
 * Selects the ZNRJSignDBEntity rows that match condition through LitePal and passes them with
 * continuation to UploadZnrjJsonTask through globalScopeMain, which later resumes it with JSON.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.ZNRJSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import kotlin.coroutines.Continuation
import org.litepal.LitePal

class UploadZnrjQueryTask(
    private val condition: String,
    private val continuation: Continuation<String>,
) : () -> Unit {
    override fun invoke() {
        val list = LitePal.where(condition).find(ZNRJSignDBEntity::class.java)
        globalScopeMain(UploadZnrjJsonTask(list, continuation))
    }
}
