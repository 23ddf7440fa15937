/*
 * Saves a prompt list as one new CourseResDBEntity row.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.model.SincereAllEntity
import com.lanvavia.app.offline.model.CourseResDBEntity
import com.lanvavia.app.u.DataUtils

/** 保存心理提示 */
internal class MindPromptListSaveTask(
	private val json: ArrayList<SincereAllEntity>
) : () -> Unit {
	
	override fun invoke() {
		val db = CourseResDBEntity()
		// The whole list becomes a single JSON string, which goes into promptList, is logged, and
		// is then written with create.
		val str = DataUtils.toJson(json)
		db.promptList = str
		Logger.e("存储的心理提示 $str")
		db.create()
	}
	
}
