/*
 * Defines two captcha types, each carrying a string v equal to its name.
 */
package com.lanvavia.app.constant

/**
 * Renaming a constant leaves its v string unchanged.
 */
enum class CaptchaType(val v: String) {
    EMAIL("EMAIL"),
    SMS("SMS")
}
