package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

class SignFirst(
    val condition: String,
    val action: (entity: BaseSignDBEntity?) -> Unit
) : () -> Unit {

    override fun invoke() {

        // findFirst gives the first matching row or null; both reach SignFirstCallback.
        LitePal.where(condition)
            .findFirst<Any?>(Any::class.java).also {

                globalScopeMain(SignFirstCallback(entity = it, action = action))
            }

    }
}
