package com.lanvavia.app.u

import java.security.MessageDigest

/**
 * 小觉助手工具
 */
object HelperUtils {

    /** 32 位小写十六进制 MD5 */
    fun MD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
