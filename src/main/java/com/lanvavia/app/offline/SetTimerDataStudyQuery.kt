/*
 * First step of the study sign-in timer update: finds the first StudySignDBEntity that matches
 * condition and forwards it, null if none, with duration and action to SetTimerDataStudyApply
 * through globalScopeMain.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseSignDBEntity
import com.lanvavia.app.offline.model.StudySignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

/** 更新通用签到数据 */
class SetTimerDataStudyQuery(
	private val condition: String,
	private val duration: Int,
	private val action: (BaseSignDBEntity) -> Unit
) : () -> Unit {
	
	override fun invoke() {
		//做条件查询条件
		val entity =
			LitePal.where(condition).findFirst(StudySignDBEntity::class.java)
		globalScopeMain(SetTimerDataStudyApply(entity, duration, action))
	}
	
	
}
