package com.lanvavia.app.manager

import com.lanvavia.app.UserManager
import com.lanvavia.app.u.DataUtils
import com.telnotec.utils.cmhlibrary.findPreference

object TestProgressManager {

    // Read at each use, as TestProgress.save reads the uid: the signed-in user may change.
    val key get() = UserManager.getUserData().user_id + "_TestProgress_"

    /**
     * A missing entry parses "{}" into default values.
     */
    fun getProgress(type:String): TestProgress {
        return DataUtils.getGson().fromJson(
            findPreference("${key}$type", "{}"),
            TestProgress::class.java
        )
    }

    fun release(type: String) {
        // Each call loads a separate copy. The change persists through its setter.
        getProgress(type).progressList = null
        getProgress(type).progress = 0
    }
}
