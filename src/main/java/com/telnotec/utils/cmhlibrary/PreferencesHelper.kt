package com.telnotec.utils.cmhlibrary

import android.content.Context

/**
 * SharedPreferences 读写，值按默认值/存入值的类型存取（String、Int、Long、Float、Boolean）
 */
const val SHARE_PREFS_DEFAULT_NAME = "share_prefs_default"

private fun prefs(name: String) = CommonContext.getSharedPreferences(name, Context.MODE_PRIVATE)

fun <T> savePreference(value: T, key: String, name: String = SHARE_PREFS_DEFAULT_NAME) {
    val editor = prefs(name).edit()
    when (value) {
        is Int -> editor.putInt(key, value)
        is Long -> editor.putLong(key, value)
        is Float -> editor.putFloat(key, value)
        is Boolean -> editor.putBoolean(key, value)
        else -> editor.putString(key, value?.toString())
    }
    editor.apply()
}

// Key only: with a name parameter, a plain savePreference(value, key) inside a class or object
// would bind to this extension on the implicit receiver and store the receiver under the value.
@JvmName("savePreferenceValue")
fun <T> T.savePreference(key: String) = savePreference(this, key)

@Suppress("UNCHECKED_CAST")
fun <T> findPreference(key: String, default: T, name: String = SHARE_PREFS_DEFAULT_NAME): T {
    val sp = prefs(name)
    return when (default) {
        is Int -> sp.getInt(key, default)
        is Long -> sp.getLong(key, default)
        is Float -> sp.getFloat(key, default)
        is Boolean -> sp.getBoolean(key, default)
        else -> sp.getString(key, default?.toString())
    } as T
}
