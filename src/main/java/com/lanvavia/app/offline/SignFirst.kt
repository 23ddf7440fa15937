/*
 * Looks up the first row of the given BaseSignDBEntity subtype that matches condition. It wraps
 * the row, or null when nothing matches, in SignFirstCallback and passes that to globalScopeMain
 * to deliver to action.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class SignFirst<T : BaseSignDBEntity>(
    val condition: String,
    val clazz: Class<T>,
    val action: (entity: BaseSignDBEntity?) -> Unit
) : () -> Unit {

    override fun invoke() {

        LitePal.where(condition)
            .findFirst(clazz).also {

                globalScopeMain(SignFirstCallback(entity = it, action = action))
            }

    }
}
