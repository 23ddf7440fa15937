/*
 * Starts a generic upload by selecting the entityClass rows that match condition through LitePal,
 * then hands them to UploadOfflineDataJsonTask through globalScopeMain.
 */
package com.lanvavia.app.offline

import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class UploadOfflineDataQueryTask<T>(
    private val condition: String,
    private val entityClass: Class<T>,
    private val url: String,
    private val action: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val list = LitePal.where(condition).find(entityClass)
        globalScopeMain(UploadOfflineDataJsonTask(list, entityClass, url, action))
    }
}
