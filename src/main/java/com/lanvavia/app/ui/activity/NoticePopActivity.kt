/*
 * Popup activity for the push SDK: it sets its layout and finishes at once, and when a system
 * notice is opened it logs the title, summary and extra map.
 */
package com.lanvavia.app.ui.activity

import android.os.Bundle
import com.alibaba.sdk.android.push.AndroidPopupActivity
import com.orhanobut.logger.Logger
import com.lanvavia.app.R

/**
 * 弹窗通知activity
 */

class NoticePopActivity : AndroidPopupActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_layout)
        finish()
    }


    override fun onSysNoticeOpened(title: String?, summary: String?, extMap: MutableMap<String, String>?) {
        Logger.e("OnMiPushSysNoticeOpened, title: $title, content: $summary, extMap: $extMap")
    }


}
