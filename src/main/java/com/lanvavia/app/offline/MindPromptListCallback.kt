/*
 * Callback for a loaded prompt list: wraps the list in MindPromptListSaveTask and hands it to
 * globalScopeIO.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.model.SincereAllEntity
import com.telnotec.utils.cmhlibrary.globalScopeIO

/** 心理提示回调 */
internal object MindPromptListCallback : (ArrayList<SincereAllEntity>) -> Unit {
	
	override fun invoke(
		json: ArrayList<SincereAllEntity>
	) {
		globalScopeIO(MindPromptListSaveTask(json))
	}
	
}
