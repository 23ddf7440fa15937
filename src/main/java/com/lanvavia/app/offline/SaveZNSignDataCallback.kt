/*
 * Update callback for mindfulness diary sign-in saves: it ignores the entity, null included, and
 * calls action(true).
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseDBEntity

/** 正念日记签到数据更新完成回调 */
internal class SaveZNSignDataCallback(
	private val action: (Boolean) -> Unit
) : (BaseDBEntity?) -> Unit {
	
	override fun invoke(eli: BaseDBEntity?) {
		action(true)
	}
	
}
