/*
 * After the wipe, asks OfflineManager for the prompt list again, with MindPromptListCallback
 * receiving the result.
 */
package com.lanvavia.app.offline

/** 删除心理提示完成 */
class MindPromptListDeleteDone(private val count: Int) : () -> Unit {
	
	override fun invoke() {
		OfflineManager.getMindPromptList(MindPromptListCallback)
	}
}
