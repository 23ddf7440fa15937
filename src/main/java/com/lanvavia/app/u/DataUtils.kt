/*
 * Shares Gson instances and small JSON and date helpers for Kotlin and Java callers. toJsonOnMain
 * serializes on the calling thread and delivers the string on the main thread. The week helpers
 * read the day of week in the COMM_DATE_TIME_ZONE zone, not the device zone.
 */
package com.lanvavia.app.u

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.lanvavia.app.model.BaseBeanModel
import com.telnotec.utils.cmhlibrary.COMM_DATE_TIME_ZONE
import java.lang.reflect.Type
import java.util.Calendar
import java.util.TimeZone

/**
 * Json 与日期的公共处理。
 * gson 原样序列化；excludeGson/exGson/getNewExcludeGson() 只处理带 @Expose 的字段（上传、入库用）。
 * 调用方既读属性又调 getXxx()，两种写法都在这里。
 */
object DataUtils {

    /**
     * Indexed by getWeekOfDateIndex. Calendar's DAY_OF_WEEK runs from 1 (Sunday) to 7, so
     * subtracting one gives 0..6 into this array.
     */
    val WEEK_DAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /**
     * Without the JvmName, this getter would compile to getGson and clash on the JVM with the
     * getGson function below; the same holds for the other two properties.
     */
    @get:JvmName("gson")
    val gson: Gson = Gson()

    @get:JvmName("excludeGson")
    val excludeGson: Gson = getNewExcludeGson()

    /** 同 excludeGson，另外不转义 URL 里的 = & 等字符 */
    @get:JvmName("exGson")
    val exGson: Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().disableHtmlEscaping().create()

    @JvmStatic fun getGson() = gson
    @JvmStatic fun getExcludeGson() = excludeGson
    @JvmStatic fun getExGson() = exGson
    @JvmStatic fun getNewExcludeGson(): Gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    /** 是否为 Json 对象或数组 */
    @JvmStatic
    fun isJson(json: String?): Boolean = try {
        // Scalars such as a number parse but return false, and a parse exception is caught as
        // false.
        !json.isNullOrBlank() && JsonParser.parseString(json).let { it.isJsonObject || it.isJsonArray }
    } catch (e: Exception) {
        false
    }

    @JvmStatic fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> toEntity(json: String, type: Type): T = gson.fromJson(json, type)

    fun <T> toEntity(json: String, clazz: Class<T>): T = gson.fromJson(json, clazz)

    /** 只序列化 @Expose 字段，在主线程回调结果 */
    fun toJsonOnMain(any: Any, action: (String) -> Unit) {
        val json = excludeGson.toJson(any)
        // On the main thread the action runs at once, inside this call; from any other thread it
        // is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) action(json)
        else Handler(Looper.getMainLooper()).post { action(json) }
    }

    /**
     * The extension would otherwise compile to the same JVM signature as toJsonOnMain(Any, action)
     * above.
     */
    @JvmName("toJsonOnMainExt")
    fun Any.toJsonOnMain(action: (String) -> Unit) = toJsonOnMain(this, action)

    /** 接口返回的 data 不为 null */
    @JvmStatic fun entityIsNotNull(model: BaseBeanModel?) = model?.data != null

    /** 星期几，0 为星期日（按 COMM_DATE_TIME_ZONE 时区） */
    fun getWeekOfDateIndex(time: Long): Int = Calendar.getInstance(TimeZone.getTimeZone(COMM_DATE_TIME_ZONE))
        .apply { timeInMillis = time }.get(Calendar.DAY_OF_WEEK) - 1

    /** 例如 "星期一" */
    fun getWeekOfDateTimeZone(time: Long) = WEEK_DAYS[getWeekOfDateIndex(time)]
}
