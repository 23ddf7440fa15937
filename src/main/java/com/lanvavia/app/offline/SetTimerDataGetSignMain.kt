/*
 * Stores the duration in the found sign-in row as a string from getStr, sets timerStatus to 3 and
 * updates the row.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.u.helper.getStr

/** 更新签到时长 主线程 */
class SetTimerDataGetSignMain(
	private val entity: Any?,
	private val duration: Int,
	private val action: (BaseSignDBEntity) -> Unit
) : () -> Unit {
	
	override fun invoke() {
		val eli = entity as BaseSignDBEntity?
		eli?.time_length = getStr(duration)
		eli?.timerStatus = 3
		
		eli?.update(SetTimerDataCallback(action, eli))
		// With no row, only this log line is written and action is never called.
		if (eli == null) {
			Logger.e("获取数据为空")
		}
	}
	
}
