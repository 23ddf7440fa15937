/*
 * Small Kotlin extensions for Gson parsing, list copying and in-place removal of list elements,
 * plus turning a path into a file Uri.
 */
package com.lanvavia.app.u

import android.net.Uri

import com.google.gson.Gson

import java.io.File
import java.lang.reflect.Type

/**
 * 将新建的的字符串对象转为实体类
 */
fun <T> Gson.toEntity(json: String, type: Type): T {
    return this.fromJson(json, type)
}

/**
 * 将List的扩展，快速转为ArrayList
 */
fun <T> List<T>.toArrayList(): ArrayList<T> {
    return ArrayList(this)
}

/**
 * The top-level function and the List extension would both compile to the same static JVM
 * signature, so this one gets its own JVM name.
 */
@JvmName("toArrayListOf")
fun <T> toArrayList(list: List<T>): ArrayList<T> = list.toArrayList()

/**
 * 对于ArrayList的扩展，避免直接对源数据进行修改，返回一个reversed的数据副本。
 */
fun <T> ArrayList<T>.fixReversed(): ArrayList<T> = asReversed().toArrayList()


/**
 * 对于ArrayList的扩展，移除第一个元素并返回该列表。
 */
fun <T> ArrayList<T>.fixRemoveFirst(): ArrayList<T> {
    // Changes the list in place and returns the same instance; it throws IndexOutOfBoundsException
    // on an empty list.
    this.removeAt(0)
    return this
}

/**
 * 对于ArrayList的扩展，移除最后一个元素并返回该列表。
 */
fun <T> ArrayList<T>.fixRemoveLast(): ArrayList<T> {
    // On an empty list lastIndex is -1, so removeAt throws.
    this.removeAt(this.lastIndex)
    return this
}

fun String.toFileUri(): Uri {
    return Uri.fromFile(File(this))
}
