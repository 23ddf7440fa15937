/*
 * Completion callback for study sign-in updates: it passes the entity held at construction, not
 * the one the update reports, to action.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseDBEntity
import com.lanvavia.app.offline.model.BaseSignDBEntity

/** 更新通用签到完成之后的回调 */
class SetTimerDataStudyCallback(
	private val action: (BaseSignDBEntity) -> Unit,
	private val entity: BaseSignDBEntity
) : (BaseDBEntity) -> Unit {
	
	override fun invoke(data: BaseDBEntity) {
		action(entity)
	}
	
}
