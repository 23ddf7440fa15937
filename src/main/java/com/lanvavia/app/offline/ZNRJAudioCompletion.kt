/*
 * Adapts a no-argument completion signal into a call that passes the stored entity to action.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.model.ZNElementEntity

/**
 *  描述：智能日记问答音频下载完毕
 */
class ZNRJAudioCompletion(
    private val action: ((entity: ZNElementEntity) -> Unit),
    private val entity: ZNElementEntity
) : () -> Unit {
    override fun invoke() {
        action.invoke(entity)
    }

}
