/*
 * String keys for events sent over the bus, held as constants so that senders and receivers share
 * one spelling. Every value in this object is distinct. A new key needs a string that is not
 * already used, or two events could not be told apart by key. Several values do not repeat the
 * constant's name, so code should refer to the constant rather than retype its string.
 */
package com.lanvavia.app.constant

/**
 * eventBus的key值，全局唯一
 */
object EventKey {
    /**
     * A const val is inlined wherever it is used, so a changed value only reaches callers after
     * they are recompiled.
     */
    const val WCYX_RED_POINT = "WCYX_RED_POINT"

    /**
     * 录音最大化
     */
    const val AUDIO_RECORDER_MAX = "AUDIO_RECORDER_MAX"

    /**
     * 音频停止播放
     */
    const val AUDIO_STOP = "AUDIO_STOP"

    const val CANCEL_PERSON_LOADING = "CANCEL_PERSON_LOADING"

    /**
     * 重置标准化
     */
    const val RESET_STANDARDS = "RESET_STANDARDS"

    const val SAMPLE_SHOW = "SAMPLE_DISMISS"

    const val DOUBLE_MENU_SHOW = "DOUBLE_MENU_SHOW"

    const val SCROLL_TO_HEART_POSITION = "SCROLL_TO_HEART_POSITION"

    const val PLAYER_SOUND = "PLAYER_SOUND"

    /**
     * 验证码发送成功
     */
    const val CAPTCHA_SMS_SEND_SUCCESS = "CAPTCHA_SMS_SEND_SUCCESS"
    const val CAPTCHA_EMAIL_SEND_SUCCESS = "CAPTCHA_EMAIL_SEND_SUCCESS"

    /**
     * 验证码校验通过
     */
    const val EVENT_CAPTCHA_CHECK_SUCCESS = "EVENT_CAPTCHA_CHECK_SUCCESS"

    const val OTHER_IS_OPEN = "OTHER_IS_OPEN"

    /** 关闭菜单 */
    const val DISMISS_MENU_LAYOUT = "DISMISS_MENU_LAYOUT"

    /** 提交传感器数据 */
    const val SUBMIT_SENSORS_DATA = "SUBMIT_SENSORS_DATA"

    const val NETWORK_ERROR = "NETWORK_ERROR"

    const val LOAD_BEHAVIOR = "LOAD_BEHAVIOR"

    /**
     * Start and end are separate keys, so a receiver that needs both must register for each one.
     */
    const val UPLOAD_OFFLINE_DATA_START = "UPLOAD_OFFLINE_DATA_START"
    const val UPLOAD_OFFLINE_DATA_END = "UPLOAD_OFFLINE_DATA_END"
    const val SERVICE_CHANGE_HEIGHT = "SERVICE_CHANGE_HEIGHT"

    const val SELF_DET_TITLE_CLICK = "SELF_DET_TITLE_CLICK"

    //服务页 month page
    const val SERVICE_MONTH_PAGE = "SERVICE_MONTH_PAGE"
    const val STUDY_CLOCK_IN = "STUDY_CLOCK_IN"
    const val STUDY_TIMING = "STUDY_TIMING"

    const val SHOW_DET_STUDY_GUIDE = "SHOW_DET_STUDY_GUIDE"
    const val SET_CLOSED_STUDY = "SET_CLOSED_STUDY"

    const val NET_CHANGE = "NET_CHANGE"

    const val OPEN_DETAILS = "OPEN_DETAILS"

    /**
     * 身份选择发生变化
     */
    const val IDENTITY_CHANGE = "IDENTITY_CHANGE"
    /**
     * This key is separate from IDENTITY_CHANGE, so a receiver of one does not get the other.
     */
    const val IDENTITY_CHANGE_ID = "IDENTITY_CHANGE_ID"
    const val CHECK_LIST = "CHECK_LIST"

    /** 折叠屏状态发生变化*/
    const val FOLD_CHANGE_STATE = "FOLD_CHANGE_STATE"

    /**
     * 编辑页更换头像
     */
    const val EDIT_HEAD_ICON  = "EDIT_HEAD_ICON"
    /**
     * 编辑页光标移除
     */
    const val EDIT_CURSOR_DISMISS  = "EDIT_CURSOR_DISMISS"

    const val RECORD_STATE_CHANGE = "RECORD_STATE_CHANGE"

    const val STUDY_DES = "STUDY_DES"
    const val PERSON_MODEL_HEART = "PERSON_MODEL_HEART"

    const val SERVER_LITA_SAVE = "SERVER_LITA_SAVE"
    const val FIX_STUDY_MANAGER = "FIX_STUDY_MANAGER"

    const val DIARY_DATE_CLICK = "DIARY_DATE_CLICK"
    const val DIARY_EVENT_FOLD = "DIARY_EVENT_FOLD"
    const val DIARY_EVENT_TOP = "DIARY_EVENT_TOP"
    const val DIARY_EVENT_BOTTOM = "DIARY_EVENT_BOTTOM"
    const val DIARY_SHOW_BOTTOM_VIEW = "DIARY_SHOW_BOTTOM_VIEW"

    /**
     * This value is ZNRJ_COMFIRM, and DIARY_EVENT_ADD's value is DIARY_ADD_EVENT, so matching a
     * raw string typed from the constant name would miss both.
     */
    const val DIARY_ZNRJ_COMFIRM ="ZNRJ_COMFIRM"
    const val DIARY_EVENT_ADD = "DIARY_ADD_EVENT"
    const val DIARY_EVENT_EDIT = "DIARY_EVENT_EDIT"
    const val DIARY_EVENT_DELETE = "DIARY_EVENT_DELETE"
}
