/*
 * Diary record storing the creation time, description statements with their linked ids, an event
 * and recommended content as strings. removeElementIds and removeEventEvent use LitePal
 * setToDefault, so those columns are reset on the next update.
 */
package com.lanvavia.app.offline.model

import com.telnotec.utils.cmhlibrary.globalScopeIO
import com.telnotec.utils.cmhlibrary.globalScopeMain

class DiaryDBEntity : BaseDBEntity() {

    /**
     * 创建时间
     */
    var createTime: String = ""

    /**
     * 描述语句关联的id
     */
    var elementIds: String = ""

    /**
     * 描述语句
     */
    var elements: String = ""

    /**
     * 牛娃事件
     */
    var eventEvent: String = ""

    /**
     * 推荐内容
     */
    var recommendEvents: String = ""

    fun removeElementIds() {
        setToDefault("elementIds")
    }

    fun removeEventEvent() {
        setToDefault("eventEvent")
    }

    /**
     * 保存后在主线程回调保存结果和当前实体
     */
    fun create(action: ((success: Boolean, diaryDBEntity: DiaryDBEntity) -> Unit)? = null) {
        globalScopeIO {
            // Unlike the base create, the callback also receives this entity, and nothing is
            // returned.
            val created = save()
            globalScopeMain { action?.invoke(created, this@DiaryDBEntity) }
        }
    }


}
