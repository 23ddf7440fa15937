/*
 * Kotlin shortcuts that register listeners: animator start, end and update callbacks as chainable
 * infix calls that return the animator, text watchers split by callback, and keyboard visibility
 * through SoftKeyBoardListener. Each call adds a new listener and removes none.
 */
package com.telnotec.utils.cmhlibrary.simple

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.telnotec.utils.cmhlibrary.OnSoftKeyBoardListener
import com.telnotec.utils.cmhlibrary.SoftKeyBoardListener

/**
 * 动画、输入、软键盘监听的简写
 */

/** 动画开始，参数为是否反向播放 */
infix fun <T : Animator> T.onStart(action: (Boolean) -> Unit): T = apply {
    addListener(object : AnimatorListenerAdapter() {
        // isReverse is true when the animator was started through reverse().
        override fun onAnimationStart(animation: Animator, isReverse: Boolean) = action(isReverse)
    })
}

/** 动画结束，参数为是否反向播放 */
infix fun <T : Animator> T.onEnd(action: (Boolean) -> Unit): T = apply {
    addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator, isReverse: Boolean) = action(isReverse)
    })
}

infix fun <T : ValueAnimator> T.onUpdate(action: (ValueAnimator) -> Unit): T = apply {
    addUpdateListener { action(it) }
}

private fun TextView.watch(changed: (String) -> Unit, afterChanged: (String) -> Unit) = addTextChangedListener(object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    // A null sequence is passed on as an empty string.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = changed(s?.toString() ?: "")
    override fun afterTextChanged(s: Editable?) = afterChanged(s?.toString() ?: "")
})

/**
 * Runs during the change, before afterTextChanged, with the full new text.
 */
fun TextView.onTextChanged(action: (String) -> Unit) = watch(action) {}

fun TextView.afterTextChanged(action: (String) -> Unit) = watch({}, action)

/** 软键盘显示状态 */
fun Activity.softKeyBoard(action: (Boolean) -> Unit) = SoftKeyBoardListener.setListener(this, object : OnSoftKeyBoardListener() {
    // The height is dropped; only the direction reaches action.
    override fun keyBoardShow(height: Int) = action(true)

    override fun keyBoardHide(height: Int) = action(false)
})
