package com.lanvavia.app.offline

/** 服务利他周记数据查询后在主线程创建或更新（由 FWLTFirstCallback 完成） */
class SaveFWLTDataFindFirstMain(
	entity: Any?,
	action: (Boolean) -> Unit,
	map: HashMap<String, String>,
	startTime: String,
	endTime: String
) : () -> Unit by FWLTFirstCallback(entity, { action(it == true) }, map, startTime, endTime)
