/*
 * Study sign-in version of the same flow: the found row gets its duration as a string and
 * timerStatus 3, then is updated with SetTimerDataStudyCallback.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.u.helper.getStr

/** 更新通用签到获取数据后主线程 */
class SetTimerDataStudyApply(
	private val entity: Any?,
	private val duration: Int,
	private val action: (BaseSignDBEntity) -> Unit
) : () -> Unit {
	
	override fun invoke() {
		
		val signEntity = entity as BaseSignDBEntity?
		signEntity?.time_length = getStr(duration)
		signEntity?.timerStatus = 3
		
		signEntity?.update(SetTimerDataStudyCallback(action, signEntity))
		
		// A null row only logs, so action is never called and the caller gets no reply.
		if (signEntity == null) {
			Logger.e("获取数据为空")
		}
	}
	
}
