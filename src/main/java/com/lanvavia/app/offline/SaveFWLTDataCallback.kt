/*
 * Update callback for service sign-in saves: whatever entity arrives, null included, it calls
 * action(true).
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseDBEntity

/** 服务利他签到数据更新完成回调 */
internal class SaveFWLTDataCallback(
	private val action: (Boolean) -> Unit
) : (BaseDBEntity?) -> Unit {
	
	override fun invoke(eli: BaseDBEntity?) {
		action(true)
	}
	
}
