/*
 * Casts the stored entity to BaseSignDBEntity and calls action with it. A null entity is still
 * passed on and then logged, and any entity that is not a BaseSignDBEntity throws at the cast.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.BaseSignDBEntity

class SignFirstCallback(
    val entity: Any?,
    val action: (it: BaseSignDBEntity?) -> Unit
) : () -> Unit {

    override fun invoke() {

        (entity as BaseSignDBEntity?)
            .also {

                action(it)

                if (it == null) {
                    Logger.e("获取数据为空")
                }
            }
    }
}
