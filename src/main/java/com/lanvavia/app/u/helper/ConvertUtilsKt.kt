/*
 * Short conversion properties for dp-to-pixel, color lookup and string/number casts, plus function
 * values wrapping some of them so they can be called either way.
 */
@file:JvmName("ConvertUtilsKt")

package com.lanvavia.app.u.helper

import android.text.Editable
import com.lanvavia.app.AppContext
import com.lanvavia.app.u.toPx

//Int 转 px
val Int.dp: Int get() = this.f.dp.int
/**
 * Scales through AppContext.toPx; Int.dp uses this float path and then truncates toward zero.
 */
val Float.dp: Float get() = AppContext.toPx(this)
fun Int.toColor(): Int = AppContext.getColor(this)
val Int.color: Int get() = AppContext.getColor(this)
val Float.str: String get() = this.toString()
/**
 * Throws NumberFormatException on non-numeric text; String.l does the same.
 */
val String.int: Int get() = this.toInt()
val Int.str: String get() = this.toString()
val Long.str:String get() = this.toString()
val String.l:Long get() = this.toLong()
val Editable.str: String get() = this.toString()
val String.blankOrEmpty:Boolean get() = this.isBlank()
val Int.f:Float get() = this.toFloat()
val Float.int:Int get() = this.toInt()
/**
 * Keeps only the low 32 bits of the Long.
 */
val Long.int:Int get() = this.toInt()
val Int.l:Long get() = this.toLong()

// Callers write both getStr(x) and x.getStr(): a function value with a receiver answers both, backed by the values above
val getStr: Any?.() -> String = { toString() }
/**
 * Strings are parsed and Floats and Longs are truncated; anything else is cast to Number, so null
 * or a non-number throws.
 */
val getInt: Any?.() -> Int = { when (this) { is String -> int; is Float -> int; is Long -> int; else -> (this as Number).toInt() } }
val getL: Int.() -> Long = { l }
val getF: Int.() -> Float = { f }
val getDp: Int.() -> Int = { dp }
val getColor: Int.() -> Int = { color }
val getBlankOrEmpty: String.() -> Boolean = { blankOrEmpty }
