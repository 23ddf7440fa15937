/*
 * Wraps a string in EventData and passes it to the matching EventData post overload.
 */
package com.lanvavia.app.u

import com.lanvavia.app.model.EventData

/**
 * 发送简单消息
 */
fun postEvent(what : String){
    postEvent(EventData(what))
}

/**
 * 发送粘性事件
 */
fun postStickyEvent(what : String){
    postStickyEvent(EventData(what))
}

/**
 * Given its own JVM name because it would otherwise clash with postEvent(String).
 */
@JvmName("postEventOf")
fun String.postEvent() = postEvent(this)

fun EventData.postEvent() = postEvent(this)
