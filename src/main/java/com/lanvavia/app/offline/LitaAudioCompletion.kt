/*
 * Completion callback that simply runs the wrapped action.
 */
package com.lanvavia.app.offline

/**
 *  描述：lita相关音频下载完毕的回调
 */
class LitaAudioCompletion(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }

}
