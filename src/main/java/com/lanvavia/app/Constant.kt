/*
 * Holds the server address and the names of the requests the app sends. Names are appended to
 * STUDENT_BASE_URL when each request is sent, so a reassignment such as UserManager.replaceUrl
 * applies to every later request. ENDPOINT is recomputed from that address on each read. Names in
 * NOT_UID_REQUEST go out without the user_id and user_token fields that OkHttpRequestUtils adds to
 * all other requests.
 */
package com.lanvavia.app

/**
 * 接口名与全局常量
 *
 * Request names are relative: BaseActivity prefixes [STUDENT_BASE_URL] to any name without "http".
 * The server address is one setting: the system property "student.base.url", or the local
 * backend stand-in on 127.0.0.1:8866 when it is unset; it can also be reassigned at run time.
 */
object Constant {

    /** 服务器地址 */
    var STUDENT_BASE_URL: String = System.getProperty("student.base.url") ?: "http://127.0.0.1:8866/"

    /** OSS 地址，与服务器同一主机 */
    val ENDPOINT: String
        get() = STUDENT_BASE_URL.trimEnd('/')

    /**
     * Storage bucket name used together with ENDPOINT; unlike ENDPOINT, it does not follow changes
     * to the server address.
     */
    const val OSS_BUCKET = "app-bucket"

    /** 网关配置 */
    const val REQUEST_URL = "requestUrl"

    /** 不需要 uid 的接口 */
    @JvmField
    val NOT_UID_REQUEST = arrayListOf(LOGIN, "getCodeNew", REQUEST_URL)

    /** 神策统计 */
    const val SENSORS_SA_URL = "sa?token="
    /**
     * This is a relative request name like the ones below, and it is not in NOT_UID_REQUEST, so it
     * is sent with the stored credentials.
     */
    const val SENSORS_TOKEN_URL = "getSensorsToken"

    /** 小觉是否显示 */
    var helperViewShow = false

    /** 图表 x 轴文字 (12 格) */
    @JvmField
    val xAxisValueText = arrayListOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12")
    /**
     * Both week aliases refer to the same list object as xAxisValueText, so a change made through
     * any one of the three names shows in all of them.
     */
    @JvmField
    val XAxisValueTextWeek = xAxisValueText
    /**
     * The same list again under a lower-case name, so Java callers can use either field spelling.
     */
    @JvmField
    val xAxisValueTextWeek = XAxisValueTextWeek

    const val ACCOUNT_DESTROY = "accountDestroy"
    const val ALL_STUDY_CLOCK_IN = "allStudyClockIn"
    const val CANCEL_WORKREST_TEMPLATE = "cancelWorkrestTemplate"
    const val CLEAR_HELPS_DAKA = "clearHelpsDaka"
    const val CLEAR_WCYX_TIMELENGTH = "clearWcyxTimelength"
    const val CREATE_PASSWORD = "createPassword"
    const val CREATE_ROBOT = "createRobot"
    const val DAILY_CLOCK_IN = "dailyClockIn"
    const val DEL_USER_MESSAGE = "delUserMessage"
    const val DEL_USER_WORK_REST = "delUserWorkRest"
    const val DEL_WORK_REST_TEMPLATE = "delWorkRestTemplate"
    const val EDIT_USER_INFO = "editUserInfo"
    const val EDIT_USER_WORK_REST = "editUserWorkRest"
    const val FEEDBACK_DETAIL = "feedbackDetail"
    const val FEED_BACK_REPLY = "feedBackReply"
    const val FIXED_COURSE = "fixedCourse"
    const val FIXED_COURSE_CLOCK_IN = "fixedCourseClockIn"
    const val GETHELPLIST = "getHelpList"
    const val GETHELPTYPELIST = "getHelpTypeList"
    const val GET_ALL_STUDY_LOG = "getAllStudyLog"
    const val GET_CATEGORY_KNOWLEDGE = "getCategoryKnowledge"
    const val GET_DAILY_WEEKLOG = "getDailyWeeklog"
    const val GET_DYC_MIND_LEVEL = "getDycMindLevel"
    const val GET_FC_TWELVE_MONTH = "getFcTwelveMonth"
    const val GET_FC_TWELVE_WEEK = "getFcTwelveWeek"
    const val GET_FC_WEEK_LOG = "getFcWeekLog"
    const val GET_FEEDBACK_LIST = "getFeedbackList"
    const val GET_FEEDBACK_REPLY_LIST = "getFeedbackReplyList"
    const val GET_LIFE_OCEAN_VIDEO = "getLifeOceanVideo"
    const val GET_LITA_MIND_LIST = "getLitaMindList"
    const val GET_MESSAGE_LIST = "getMessageList"
    const val GET_MIND_ACCUMULATE_CURVE = "getMindAccumulateCurve"
    const val GET_MIND_LEVEL_NAME = "getMindLevelName"
    const val GET_MIND_PRACTICE_ALL = "getMindPracticeAll"
    const val GET_MIND_PROMPT_LIST = "getMindPromptList"
    const val GET_MIND_SIX_DETECTION = "getMindSixDetection"
    const val GET_MP_EMPHASIS_TEST = "getMpEmphasisTest"
    const val GET_MP_TEST_LIST = "getMpTestList"
    const val GET_MSG_EVALUATION_SETTING = "getMsgEvaluationSetting"
    /**
     * This name is not listed in NOT_UID_REQUEST, so the request goes out with the stored user_id
     * and user_token added.
     */
    const val GET_NEW_TOKEN = "getNewToken"
    const val GET_RGMX_LITA_WEEK_LOG = "getRgmxLitaWeekLog"
    const val GET_RGMX_ZHENGNIAN_LOG = "getRgmxZhengnianLog"
    const val GET_SELF_STUDY_TWELVE_MONTH = "getSelfStudyTwelveMonth"
    const val GET_SELF_STUDY_TWELVE_WEEK = "getSelfStudyTwelveWeek"
    const val GET_SELF_STUDY_WEEK = "getSelfStudyWeek"
    const val GET_SERVICE_LIST = "getServiceList"
    const val GET_SERVICE_TWELVE_MONTH = "getServiceTwelveMonth"
    const val GET_SERVICE_TWELVE_WEEK = "getServiceTwelveWeek"
    const val GET_SERVICE_WEEK_LOG = "getServiceWeekLog"
    const val GET_SESSION_HISTORY = "getSessionHistory"
    const val GET_SHURU_KNOWLEDGE_ANSWER = "getShuruKnowledgeAnswer"
    const val GET_STUDY_ELEMENT_LIST = "getStudyElementList"
    const val GET_STUDY_EVENT_LIST = "getStudyEventList"
    const val GET_STUDY_EXPLAIN_ALL = "getStudyExplainAll"
    const val GET_STUDY_EXPLAIN_ONE = "getStudyExplainOne"
    const val GET_STUDY_METHOD_LIST = "getStudyMethodList"
    const val GET_TIME_INTERVAL = "getTimeInterval"
    const val GET_TODAY_ZHENGNIAN_LOG = "getTodayZhengnianLog"
    const val GET_USER_IDENTITY = "getUserIdentity"
    const val GET_USER_INFO = "getUserInfo"
    const val GET_USER_MESSAGE_UNREAD = "getUserMessageUnread"
    const val GET_USER_MP_DETECTION = "getUserMpDetection"
    const val GET_USER_SERVICE_LIST = "getUserServiceList"
    const val GET_USER_WORK_REST_LIST = "getUserWorkRestList"
    const val GET_VERSION_IS_UPDATE = "getVersionIsUpdate"
    const val GET_VERSION_UPREMIND = "getVersionUpremind"
    const val GET_WCYX_CACHE = "getWcyxCache"
    const val GET_WCYX_TIME_LENGTH = "getWcyxTimeLength"
    const val GET_WEEK_LITA_LOG = "getWeekLitaLog"
    const val GET_WORK_REST_TEMPLATE = "getWorkRestTemplate"
    const val GET_WORK_REST_TEMPLATE_INFO = "getWorkRestTemplateInfo"
    const val GET_ZIZHU_KNOWLEDGE_ANSWER = "getZizhuKnowledgeAnswer"
    const val INDEX_BOUNCED = "indexBounced"
    /**
     * NOT_UID_REQUEST holds this value, so changing the string here also changes which request is
     * sent without credentials.
     */
    const val LOGIN = "login"
    const val MSG_EVALUATION = "msgEvaluation"
    /**
     * Unlike LOGIN, this name is not in NOT_UID_REQUEST, so send attaches user_id and user_token
     * with whatever UserManager currently holds.
     */
    const val PASSWORD_LOGIN = "passwordLogin"
    const val RESET_PASSWORD = "resetPassword"
    const val SELF_STUDY_CLOCK_IN = "selfStudyClockIn"
    const val SERVICE_CLOCK_IN = "serviceClockIn"
    const val SET_FEEDBACK = "setFeedback"
    const val SET_INDEX_MESSAGE_READ = "setIndexMessageRead"
    const val SET_MESSAGE_READ = "setMessageRead"
    const val SET_STUDY_LOG = "setStudyLog"
    const val SET_TODAY_ZHENGNIAN_LOG = "setTodayZhengnianLog"
    const val SET_USER_ACCUMULATE = "setUserAccumulate"
    const val SET_USER_MP_DETECTION = "setUserMpDetection"
    const val SET_WCYX_CACHE = "setWcyxCache"
    const val SET_WEEK_LITA_LOG = "setWeekLitaLog"
    const val SET_WORK_REST = "setWorkRest"
    const val SET_WORK_REST_BY_TEMPLATE = "setWorkRestByTemplate"
    const val SET_WORK_REST_TEMPLATE = "setWorkRestTemplate"
    const val USER_DETECTION_LIST = "userDetectionList"
}
