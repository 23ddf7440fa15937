package com.lanvavia.app.library.captcha.model

/**
 * 验证码坐标点
 */
class CaptchaPoint(var x: Double, var y: Double)
