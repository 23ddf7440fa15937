/*
 * Holds the fields of a captcha fetch response; all strings start empty and wordList stays null
 * until set.
 */
package com.lanvavia.app.library.captcha.model

/**
 * 获取验证码的返回：背景图与滑块图（base64）、点选文字、本次校验用的 token 与加密 key
 */
class CaptchaGetEntity {
    var originalImageBase64 = ""
    var jigsawImageBase64 = ""
    var wordList: ArrayList<String>? = null
    var token = ""
    var secretKey = ""
}
