/*
 * Generic over the sign-in subtype: finds the first row of clazz that matches condition and hands
 * it, or null, with duration and action to SetTimerDataGetSignMain through globalScopeMain.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

/** 查询签到数据后更新签到时长 */
class SetTimerDataGetSign<T : BaseSignDBEntity>(
	private val condition: String,
	private val duration: Int,
	private val clazz: Class<T>,
	private val action: (BaseSignDBEntity) -> Unit
) : () -> Unit {
	
	override fun invoke() {
		//查询数据
		val entity =
			LitePal.where(condition).findFirst(clazz)
		globalScopeMain(SetTimerDataGetSignMain(entity, duration, action))
	}
	
}
