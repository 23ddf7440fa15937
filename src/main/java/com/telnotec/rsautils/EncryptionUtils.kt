/*
 * Hashes a string's UTF-8 bytes with MD5 and writes each byte as two lowercase hex digits.
 */
package com.telnotec.rsautils

import java.security.MessageDigest

object EncryptionUtils {
    /**
     * 32 位小写 MD5
     */
    fun MD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
