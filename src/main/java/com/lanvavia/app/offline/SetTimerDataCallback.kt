/*
 * Update callback for timer sign-in changes: it ignores the entity the update reports and passes
 * the entity captured at construction to action.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseDBEntity
import com.lanvavia.app.offline.model.BaseSignDBEntity

/** 签到更新完成回调函数 */
class SetTimerDataCallback(
	private val action: (BaseSignDBEntity) -> Unit,
	private val entity: BaseSignDBEntity
) : (BaseDBEntity) -> Unit {
	
	override fun invoke(data: BaseDBEntity) {
		action(entity)
	}
	
}
