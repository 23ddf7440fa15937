package com.lanvavia.app.offline

import com.lanvavia.app.offline.model.BaseDBEntity

/** 服务利他周记数据更新完成回调 */
internal class FWLTUpdateCallback(
	private val action: (Any?) -> Unit
) : (BaseDBEntity?) -> Unit {

	/**
	 * Always reports true, like the create path; the updated entity is not used.
	 */
	override fun invoke(eli: BaseDBEntity?) {
		action(true)
	}

}
