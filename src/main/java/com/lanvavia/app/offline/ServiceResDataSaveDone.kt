/*
 * Builds the replacement ServiceDBEntity row: each input is turned into JSON and stored in its own
 * column, and ServiceResDataCreateResult logs the result.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.model.LitaLogEntity
import com.lanvavia.app.offline.model.ServiceDBEntity
import com.lanvavia.app.u.DataUtils

/** 服务大众利他周记资源保存 */
class ServiceResDataSaveDone(
	private val count: Int,
	private val logEntity: LitaLogEntity?,
	private val element: ArrayList<*>,
	private val litaElement: ArrayList<*>,
	private val method: ArrayList<String>,
	private val serviceList: ArrayList<*>
) : () -> Unit {
	
	override fun invoke() {
		
		// 删除所有数据之后重新创建数据
		val entity = if (logEntity != null) DataUtils.toJson(logEntity) else ""
		//服务大众利他责任
		val welfareElement = DataUtils.toJson(element)
		// 利他量表
		val litaElement = DataUtils.toJson(litaElement)
		// 服务清单方式
		val method = DataUtils.toJson(method)
		// 服务清单
		val serviceList = DataUtils.toJson(serviceList)
		
		val db = ServiceDBEntity()
		
		db.litaLog = entity
		db.method = method
		// Column names differ from the list names: the litaElement JSON goes to serviceElement,
		// and the element JSON goes to elements.
		db.serviceElement = litaElement
		db.elements = welfareElement
		db.serviceList = serviceList
		db.create(ServiceResDataCreateResult)
	}
	
}
