/*
 * Persists test-answer progress as JSON: each property setter re-serialises the whole object with
 * Gson and stores it under a key built from the saved uid and type, so changing type saves under
 * the new key.
 */
package com.lanvavia.app.manager

import com.google.gson.Gson
import com.telnotec.utils.cmhlibrary.findPreference
import com.telnotec.utils.cmhlibrary.savePreference

/**
 * 记录测试题进度
 */
class TestProgress {

    /**
     *  用户答题答案列表
     */
    var progressList: MutableList<Int>? = null
        set(value) {
            field = value
            save()
        }

    /**
     * 用户在第几题
     */
    var progress: Int = 0
        set(value) {
            field = value
            save()
        }

    var type = ""
        set(value) {
            field = value
            save()
        }


    fun save() {
        val json = Gson().toJson(this)
        val id = findPreference("uid", "")
        json.savePreference("${id}_TestProgress_${type}" )
    }
}
