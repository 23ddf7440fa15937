/*
 * Carries the fields for a verification-code request. The constructor copies phone into mobile and
 * stores areaCode. The mode, type and code-type fields are meant to take the string constants
 * below.
 */
package com.lanvavia.app.model

/**
 * 提交参数数据结构验证模型
 *
 */
class CodeEntity(areaCode: String, phone: String) {
    var mobile: String = ""

    var areaCode: String = ""

    var email: String = ""

    // 发送方式：1.手机号 2. 邮箱
    var sendMode: String = ""

    val MODE_PHONE = "1"

    val MODE_EMAIL = "2"

    // 发送类型 1.登录【或注册】 2. 修改密码
    var sendType: String = ""

    val TYPE_LOGIN = "1"

    val TYPE_RESET_PWD = "2"

    // 获取验证码类型： 1.获取验证码 2.修改手机号
    val NORMAL = "1"

    val CHANGE_PHONE = "2"
    var codeType: String = NORMAL

    private val limitMobile = arrayListOf("86")

    init {
        mobile = phone
        this.areaCode = areaCode
    }

    /**
     * True only on an exact match with "86"; for example, "+86" gives false.
     */
    fun isLimitSMS(): Boolean {
        return limitMobile.contains(areaCode)
    }

}
