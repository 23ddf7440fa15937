/*
 * Turns an HTTP request result into a single success flag for action.
 */
package com.lanvavia.app.offline

import com.lanvavia.app.model.BaseBeanModel
import com.lanvavia.app.task.RequestCallBackImp

/**
 *  描述：上传的回调
 */
class BaseUploadCallback(
    private val action: ((isSuccess: Boolean) -> Unit)
) : RequestCallBackImp<BaseBeanModel>() {
    /**
     * The payload is ignored, so even null data counts as success.
     */
    override fun onHttpSuccess(data: BaseBeanModel?) {
        action.invoke(true)
    }

    override fun onError(statusCode: Int, errorMsg: String?) {
        action.invoke(false)
    }
}
