/*
 * Keys for local key-value storage. STUDY_GUIDE_LONG and QIDONGCE_GUIDE_LONG are var, not const,
 * so any assignment changes the key that later readers use. QIDONGCE_GUIDE_LONG's value is
 * STUDY_GUIDE_QDC. STUDY_GUIDE is private, so only this object can read it.
 */
package com.lanvavia.app.constant

/**
 * 存储本地keyvalue的key值，全局唯一
 */
object PreferenceKey {

    var STUDY_GUIDE_LONG = "STUDY_GUIDE_LONG"
    var QIDONGCE_GUIDE_LONG = "STUDY_GUIDE_QDC"

    /**
     * 新手指引
     */
    private const val STUDY_GUIDE = "STUDY_GUIDE"

    /**
     * 是否是第一次安装
     */
    const val FIRST_SETUP = "FIRST_SETUP"

    /**
     * 通用的指引key
     */
    const val STUDY_GUIDE_GENERAL = "STUDY_GUIDE_GENERAL"

    /**
     * 特殊的指引key
     */
    const val STUDY_GUIDE_SPECIAL = "STUDY_GUIDE_SPECIAL"

    /**
     * 视频播放信息
     */
    const val VIDEO_URL = "VIDEO_URL"

    /**
     * 第一次登录
     */
    const val FIRST_LOGIN = "FIRST_LOGIN"

    /**
     * 存储 当前用户身份id
     */
    const val USER_IDENTITY = "USER_IDENTITY"

    /**
     * 小决显示
     */
    const val XIAO_JUE_SHOW = "XIAO_JUE_SHOW"
}
