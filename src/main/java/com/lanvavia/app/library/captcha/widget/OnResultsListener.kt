/*
 * Called once a captcha check passes, with the entity that was sent.
 */
package com.lanvavia.app.library.captcha.widget

import com.lanvavia.app.library.captcha.model.CaptchaCheckEntity

/**
 * 验证码校验通过后回调，result 为通过校验的实体
 */
interface OnResultsListener {
    fun onResultsClick(result: CaptchaCheckEntity)
}
