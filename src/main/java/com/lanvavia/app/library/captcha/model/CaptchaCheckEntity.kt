package com.lanvavia.app.library.captcha.model

import com.lanvavia.app.u.AESUtils

/**
 * 校验验证码的参数：pointStr 为坐标 JSON，有 key 时以该 key 加密后作为 pointJson 提交
 */
class CaptchaCheckEntity {
    var captchaType = ""
    var token = ""
    var key = ""
    var pointStr = ""
    val pointJson: String
        get() = if (key.isEmpty()) pointStr else AESUtils.encrypt(pointStr, key)
}
