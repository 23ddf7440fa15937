/*
 * Sign-in record shared by several check-in types, holding content, duration, timestamps and a
 * pageType step marker. pageType goes to 2 on the first setStartTime, 21 on sign and 3 on
 * complete. setEndTime fixes the countdown window, and getCountDownLength reads it back. Fields
 * exposed with serialize false are read from JSON but not written.
 */
package com.lanvavia.app.offline.model

import com.google.gson.annotations.Expose
import com.orhanobut.logger.Logger
import com.lanvavia.app.u.helper.getInt
import com.lanvavia.app.u.helper.getStr
import com.telnotec.utils.cmhlibrary.getToDateYmd
import com.telnotec.utils.cmhlibrary.globalScopeIO
import com.telnotec.utils.cmhlibrary.globalScopeMain

open class BaseSignDBEntity : BaseDBEntity() {

    @Expose
    var content: String = ""

    @Expose
    var time_length: String = ""

    /**
     * 时间戳转换
     */
    @Expose
    var dakatime: String = ""

    /**
     * 是否完成
     */
    @Expose(deserialize = false, serialize = false)
    var completeData: String = "0"

    /**
     * 开始打卡时间戳
     */
    @Expose(deserialize = true, serialize = false)
    var startSignTime: Long = 0

    @Expose(deserialize = true, serialize = false)
    var timerSort: Int = 1

    /**
     * 结束打卡时间戳
     */
    @Expose(deserialize = true, serialize = false)
    var endSignTime: Long = 0

    @Expose(deserialize = true, serialize = false)
    var timerStatus: Int = 0
        set(value) {
            field = value
            Logger.e("当前计时器状态 $value")
            update()
        }

    @Expose(deserialize = true, serialize = false)
    var temporaryId: String = ""
        set(value) {
            field = value
            date = value.getToDateYmd()
            Logger.e("打卡链标记 $date $temporaryId")
        }

    @Expose(deserialize = true, serialize = false)
    var date: String = ""

    fun setStartTime() {
        // Only the first call records a start; later calls keep the original time and pageType.
        if (startSignTime == 0.toLong()) {
            startSignTime = System.currentTimeMillis()
            pageType = 2
        }
    }

    fun setEndTime(length: Int) {
        if (endSignTime == 0.toLong()) {
            timerSort = 2
            // The end is the start plus length seconds in milliseconds, e.g. start 1000000 with
            // length 60 gives 1060000; if setStartTime has not run, the start is 0.
            endSignTime = startSignTime + (length * 1000)
            Logger.e("开始时间 $startSignTime 结束时间$endSignTime")
        } else {
            Logger.e("不是第一次,不再设置")
        }
    }

    /**
     * 计算当前计时器倒计时的计时长度
     */
    fun getCountDownLength(): Int {
        // Reverses setEndTime: (1060000 - 1000000) / 1000 gives 60.
        return ((endSignTime - startSignTime) / 1000).getInt()
    }

    fun setDuration(duration: Int) {
        time_length = duration.getStr()
    }

    @Expose(deserialize = true, serialize = false)
    var pageType: Int = 0

    fun sign(): BaseSignDBEntity {
        completeData = "1"
        pageType = 21
        // dakatime holds seconds, not milliseconds.
        dakatime = (System.currentTimeMillis() / 1000).getStr()
        return this
    }

    fun complete(): BaseSignDBEntity {
        pageType = 3
        return this
    }

    fun setTemId() {
        temporaryId = System.currentTimeMillis().getStr()
    }

    fun deleteSign(action: ((success: Boolean) -> Unit)? = null) {
        globalScopeIO {
            val targetSignNum = delete()
            Logger.e("删除当前打卡数据 ${this@BaseSignDBEntity::class.java.simpleName} 是否删除成功 $targetSignNum ${this@BaseSignDBEntity}")
            // Success means exactly one row was removed.
            globalScopeMain { action?.invoke(targetSignNum == 1) }
        }
    }

    override fun toString(): String {
        return "BaseSignDBEntity(content='$content'," +
                "timerStatus =$timerStatus " +
                "time_length='$time_length', " +
                "dakatime='$dakatime', completeData='$completeData', " +
                "temporaryId='$temporaryId', date='$date', pageType=$pageType)"
    }
}
