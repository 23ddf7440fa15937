/*
 * Extension helpers for activities and contexts: a check for whether an activity is on top of the
 * stack, and tags taken from the runtime class's simple name.
 */
@file:JvmName("BaseActivityEXKt")

package com.lanvavia.app.extend

import android.content.Context
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.u.helper.topStackActivity

//BaseActivity的扩展
fun BaseActivity.isStackTop(): Boolean {
    return this == topStackActivity()
}




/**
 * 获取当前类的名字
 */
val Any.aTag: String get() = javaClass.simpleName
val Context.cTag: String get() = javaClass.simpleName
@JvmName("cTagOf") fun Context.getCTag() = cTag
