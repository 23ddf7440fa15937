/*
 * Result callback for creating the service resource row; it only logs whether creation succeeded.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger

/** 服务大众利他周记资源创建结果 */
internal object ServiceResDataCreateResult : (Boolean) -> Unit {
	
	override fun invoke(success: Boolean) {
		Logger.e("服务大众利他周记资源创建数据 是否成功=$success ")
	}
	
}
