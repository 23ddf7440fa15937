/*
 * Deletes all ServiceDBEntity rows and logs the count.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.offline.model.ServiceDBEntity
import com.telnotec.utils.cmhlibrary.globalScopeMain
import org.litepal.LitePal

/** 删除所有服务大众的资源数据 */
class ServiceResDataDeleteAll(
	private val logEntity: LitaLogEntity?,
	private val element: ArrayList<*>,
	private val litaElement: ArrayList<*>,
	private val method: ArrayList<String>,
	private val serviceList: ArrayList<*>
) : () -> Unit {
	
	override fun invoke() {
		val num = LitePal.deleteAll(ServiceDBEntity::class.java)
		Logger.e("删除 $num 条数据 ${ServiceDBEntity::class.java.toString()}")
		// Then passes the count and all five inputs to ServiceResDataSaveDone on globalScopeMain,
		// which builds the single replacement row.
		globalScopeMain(
			ServiceResDataSaveDone(
				num,
				logEntity,
				element,
				litaElement,
				method,
				serviceList
			)
		)
	}
	
}
