/*
 * Deletes every CourseResDBEntity row through LitePal, logs how many went, then hands
 * MindPromptListDeleteDone to globalScopeMain to start a fresh load.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.offline.model.CourseResDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

/** 删除心理提示所有数据 */
class MindPromptListDeleteAll : () -> Unit {
	
	override fun invoke() {
		val num = LitePal.deleteAll(CourseResDBEntity::class.java)
		Logger.e("删除 $num 条数据 ${CourseResDBEntity::class.java.toString()}")
		// The reload is scheduled only after the delete returns, so the delete cannot remove the
		// rows saved by that reload.
		globalScopeMain(MindPromptListDeleteDone(num))
	}
	
}
