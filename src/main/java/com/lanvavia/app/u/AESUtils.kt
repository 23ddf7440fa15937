/*
 * Encrypts and decrypts Base64 text with AES in CBC mode with PKCS5 padding, using one fixed IV
 * and a default key that callers may replace. isNumeric accepts a digit string either as plain
 * text or after decrypting it.
 */
package com.lanvavia.app.u

import com.orhanobut.logger.Logger
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 服务端返回的加密字段：AES/CBC/PKCS5Padding，Base64 文本。
 * KEY 与 IV 只在这里，服务端（及其替身）用同样的值加密。
 */
object AESUtils {

    const val KEY = "lanvavia2024gate"
    const val IV = "lanvavia2024init"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /**
     * A new Cipher is built on every call. The key's UTF-8 bytes must be 16, 24 or 32 long for
     * AES, otherwise init throws.
     */
    private fun cipher(mode: Int, key: String) = Cipher.getInstance(TRANSFORMATION).apply {
        init(mode, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
    }

    /** 解密；空串或无法解密时为 "" */
    fun decrypt(content: String, key: String = KEY): String {
        if (content.isEmpty()) return ""
        return try {
            String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(content.trim())))
        } catch (e: Exception) {
            Logger.e("解密失败 $e")
            ""
        }
    }

    /**
     * Unlike decrypt, any exception here reaches the caller.
     */
    fun encrypt(content: String, key: String = KEY): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(content.toByteArray()))

    /** 明文或解密后是数字时返回该数字，否则返回 default */
    fun isNumeric(content: String, default: String): String {
        // For example, "123" is returned unchanged. Any other text is decrypted, and a result that
        // is empty or not all digits gives default.
        val value = if (VerifyUtils.isNumber(content)) content else decrypt(content)
        return if (VerifyUtils.isNumber(value)) value else default
    }
}
