package com.lanvavia.app.constant

import android.os.Build

/**
 * 描述：Android API level 常量
 */
object AndroidConstants {
    const val ANDROID_8 = 26
    const val ANDROID_9 = 28
    const val ANDROID_10 = 29
    const val ANDROID_11 = 30
    const val ANDROID_12 = 31
    const val ANDROID_12_V2 = 32
    const val ANDROID_13 = 33
    const val ANDROID_14 = 34

    /**
     * Android API level
     */
    val DEVICE_SDK_INT = Build.VERSION.SDK_INT

    /**
     * 判断Android API level
     *
     * @param versionCode Android API level
     */
    fun isAtLeastVersion(versionCode: Int): Boolean {
        // Compares against the API level of the device running the app (Build.VERSION.SDK_INT),
        // not the build's target SDK; on an API 31 device, isAtLeastVersion(30) is true.
        return DEVICE_SDK_INT >= versionCode
    }

    /**
     * Each check is inclusive (>=), and it relies on DEVICE_SDK_INT, which is read once when this
     * object initialises.
     */
    val isAtLeastAndroid8: Boolean
        get() = isAtLeastVersion(ANDROID_8)
    val isAtLeastAndroid9: Boolean
        get() = isAtLeastVersion(ANDROID_9)
    val isAtLeastAndroid10: Boolean
        get() = isAtLeastVersion(ANDROID_10)
    val isAtLeastAndroid11: Boolean
        get() = isAtLeastVersion(ANDROID_11)
    val isAtLeastAndroid12: Boolean
        get() = isAtLeastVersion(ANDROID_12)
    val isAtLeastAndroid12V2: Boolean
        get() = isAtLeastVersion(ANDROID_12_V2)
    val isAtLeastAndroid13: Boolean
        get() = isAtLeastVersion(ANDROID_13)
    val isAtLeastAndroid14: Boolean
        get() = isAtLeastVersion(ANDROID_14)
}
