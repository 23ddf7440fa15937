package com.lanvavia.app.u

/**
 * 校验工具
 */
object VerifyUtils {

    /** 非空且全为数字 */
    fun isNumber(text: String) = text.isNotEmpty() && text.all { it in '0'..'9' }
}
