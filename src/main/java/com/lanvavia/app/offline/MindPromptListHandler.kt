/*
 * Passes a received list of SincereAllEntity unchanged to the wrapped action.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.model.SincereAllEntity

/**
 *  描述：心灵提示正念相关资源处理器
 */
class MindPromptListHandler(
    private val action: (ArrayList<SincereAllEntity>) -> Unit
) : (ArrayList<SincereAllEntity>) -> Unit {
    override fun invoke(list: ArrayList<SincereAllEntity>) {
        action.invoke(list)
    }
}
