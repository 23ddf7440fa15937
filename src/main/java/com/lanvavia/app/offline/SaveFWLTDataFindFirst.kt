/*
 * Finds the first ServiceLTSignDBEntity that matches a raw LitePal where condition.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.ServiceLTSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

/** 服务利他签到数据 IO线程查询，结果交给主线程处理 */
class SaveFWLTDataFindFirst(
	private val condition: String,
	private val action: (Boolean) -> Unit,
	private val map: HashMap<String, String>,
	private val startTime: String,
	private val endTime: String
) : () -> Unit {
	
	override fun invoke() {
		val entity =
			LitePal.where(condition).findFirst(ServiceLTSignDBEntity::class.java)
		// The result may be null; it goes to SaveFWLTDataFindFirstMain on globalScopeMain,
		// together with the action, map, start time and end time the caller passed in.
		globalScopeMain(
			SaveFWLTDataFindFirstMain(
				entity,
				action,
				map,
				startTime,
				endTime
			)
		)
	}
	
}
