/*
 * Creates or updates one mindfulness diary sign-in row from the lookup result, applying map either
 * to a new entity or to the one found.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.ZNRJSignDBEntity

/** 正念日记签到数据查询后在主线程创建或更新 */
class SaveZNSignDataFindFirstMain(
	private val entity: Any?,
	private val action: (Boolean) -> Unit,
	private val map: HashMap<String, String>
) : () -> Unit {
	
	override fun invoke() {
		
		val znEntity = entity as ZNRJSignDBEntity?
		Logger.e("是否需要重新创建正念日记数据 ${znEntity == null}")
		// Only a new row also goes through sign().complete() and setTemId() before create, which
		// reports to action directly.
		if (znEntity == null) {
			val db = ZNRJSignDBEntity()
			db.applyMap(map)
			db.sign().complete()
			db.setTemId()
			db.create(action)
		} else {
			znEntity.applyMap(map)
			znEntity.update(SaveZNSignDataCallback(action))
		}
		
	}
}
