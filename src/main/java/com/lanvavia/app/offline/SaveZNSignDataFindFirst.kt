/*
 * Finds the first ZNRJSignDBEntity that matches the where condition and forwards it, null if
 * nothing matches, with action and map to SaveZNSignDataFindFirstMain through globalScopeMain.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.ZNRJSignDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

/** 正念日记签到数据 IO线程查询 */
class SaveZNSignDataFindFirst(
	private val condition: String,
	private val action: (Boolean) -> Unit,
	private val map: HashMap<String, String>
) : () -> Unit {
	
	override fun invoke() {
		//做条件查询条件
		val entity =
			LitePal.where(condition).findFirst(ZNRJSignDBEntity::class.java)
		globalScopeMain(SaveZNSignDataFindFirstMain(entity, action, map))
	}
	
	
}
