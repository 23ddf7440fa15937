/*
 * Small app-wide helpers for network state, version name, number text, Han script, double clicks,
 * URL file names and the soft keyboard. The network and version helpers read CommonContext, which
 * is lateinit, so they throw if the app has not assigned it yet.
 */
package com.telnotec.utils.cmhlibrary

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 全局 Context，应用启动时赋值
 */
@SuppressLint("StaticFieldLeak")
lateinit var CommonContext: Context

/** 是否有可用网络 */
fun checkNetworkConnected(): Boolean {
    val manager = CommonContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Returns false when there is no active network or no capabilities for it.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * A null versionName gives an empty string.
 */
fun getVersionName(): String =
    CommonContext.packageManager.getPackageInfo(CommonContext.packageName, 0).versionName ?: ""

/** 空字符串按 "0" */
fun getNotEmptyNumber(number: String?): String = if (number.isNullOrBlank()) "0" else number

@JvmName("notEmptyNumber")
fun String?.getNotEmptyNumber(): String = getNotEmptyNumber(this)

/** 是否全部为汉字 */
fun String.isChinese(): Boolean = isNotEmpty() && all { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN }

/**
 * Every isFastClick caller shares this one value, so a click in one place makes a click elsewhere
 * within 500 ms count as fast.
 */
private var lastClickTime = 0L

/** 500ms 内的重复点击 */
fun isFastClick(): Boolean {
    val now = System.currentTimeMillis()
    // Starting from 0, the first call is never fast. Calls at 1000 and 1300 ms give false, then
    // true. The time is stored even for a fast click, so steady clicks 400 ms apart all stay fast.
    val fast = now - lastClickTime < 500
    lastClickTime = now
    return fast
}

/**
 * For "/a/b.jpg?x=1" this gives "b.jpg". Text without '/' is returned up to its '?'.
 */
fun getUrlFileName(url: String): String = url.substringBefore('?').substringAfterLast('/')

fun hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun View.hideKeyboard() = hideKeyboard(this)

fun View.showKeyBoard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Puts the cursor after the last character, for example at index 5 for five characters.
 */
fun EditText.cursorMoveToEnd() = setSelection(text.length)
