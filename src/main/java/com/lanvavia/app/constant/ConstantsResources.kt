package com.lanvavia.app.constant

import android.graphics.drawable.Drawable
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.model.BottomEntity
import com.lanvavia.app.ui.activity.TestActivity
import java.io.File

object ConstantsResources {

    /**
     * Built on the first read and cached after that; later reads return the same list instance.
     */
    val LOADING_IMAGE: ArrayList<Drawable> by lazy(LOADING_IMAGE_INIT)

    val MSG_LOADING_IMAGE: ArrayList<Drawable> by lazy(MSG_LOADING_IMAGE_INIT)

    /**
     * Twenty frames, played in index order from 00001 to 00020.
     */
    val SUCCESSFUL_IMAGE: Array<Int> = arrayOf(
        R.drawable.sucess_00001,
        R.drawable.sucess_00002,
        R.drawable.sucess_00003,
        R.drawable.sucess_00004,
        R.drawable.sucess_00005,
        R.drawable.sucess_00006,
        R.drawable.sucess_00007,
        R.drawable.sucess_00008,
        R.drawable.sucess_00009,
        R.drawable.sucess_00010,
        R.drawable.sucess_00011,
        R.drawable.sucess_00012,
        R.drawable.sucess_00013,
        R.drawable.sucess_00014,
        R.drawable.sucess_00015,
        R.drawable.sucess_00016,
        R.drawable.sucess_00017,
        R.drawable.sucess_00018,
        R.drawable.sucess_00019,
        R.drawable.sucess_00020
    )

    /**
     * One shared mutable list; any change made by a caller is seen by every other reader.
     */
    val QUICK_TEXT: ArrayList<String> = arrayListOf("自助查询", "意见反馈")

    // The stored value is kept for the setter, but reads always return the fixed name
    var SENSORS_NAME = ""
        get() = "androidUser"

    /**
     * The stored value is kept for the setter, but reads always return the fixed project name.
     */
    var SENSORS_PROJECT = ""
        get() = "app_tracking"

    /**
     * A prefix, not a full id; it is always followed by a suffix to form the id.
     */
    const val SENSORS_DISTINCT_ID = "mem_"

    /**
     * The stored value is kept for the setter, but reads always return the websocket URL from the
     * current UserManager.gateData, fetched again on each read.
     */
    var CHAT_LINK = ""
        get() = UserManager.gateData.websocketurl

    /**
     * Every lazy value below is computed once, on its first read, and then reused.
     */
    val MAIN_BOATS: Array<Int> by lazy(MAIN_BOATS_INIT)

    val MAIN_BG: Array<Int> by lazy(MAIN_BG_INIT)

    val MAIN_SHADOW_TOP: Array<Int> by lazy(MAIN_SHADOW_TOP_INIT)
    val MAIN_SHADOW_BOTTOM: Array<Int> by lazy(MAIN_SHADOW_BOTTOM_INIT)

    val MAIN_PATH: Array<Int> by lazy(MAIN_PATH_INIT)
    val MAIN_DATE_BG: Array<Int> by lazy(MAIN_DATE_BG_INIT)
    val GLOBAL_IMAGE: Array<Int> by lazy(GLOBAL_IMAGE_INIT)
    val BG_IMAGE_COLOR: Array<Int> by lazy(BG_IMAGE_COLOR_INIT)
    val PERSON_MODEL_SIMPLE: Array<Int> by lazy(PERSON_MODEL_SIMPLE_INIT)
    val BOTTOM_SHEET_COLOR: Array<Int> by lazy(BOTTOM_SHEET_COLOR_INIT)
    val INPUT_COLOR: Array<Int> by lazy(INPUT_COLOR_INIT)


    /**
     * The codes are not in declaration order (NOTICE_FX is 9 and NOTICE_FW is 10), so compare by
     * value, never by position.
     */
    const val NOTICE_MSG = 6
    const val NOTICE_RK = 7
    const val NOTICE_XX = 8
    const val NOTICE_FW = 10
    const val NOTICE_FX = 9
    const val NOTICE_DCGC = 13
    const val NOTICE_ZNRJ = 14
    const val NOTICE_LTZJ = 15

    const val DET_QDC = 5
    const val DET_SFC = 4
    const val DET_DQC = 3
    //展示的顺序
    val SORT_NOTICE =
        arrayOf(
            NOTICE_XX,
            NOTICE_FX,
            NOTICE_RK,
            NOTICE_ZNRJ,
            NOTICE_DCGC,
            NOTICE_LTZJ,
            NOTICE_FW,
            DET_QDC,
            DET_SFC,
            DET_DQC
        )

    //消息只有单个按钮的
    val ONE_BUTTON =
        arrayOf(
            NOTICE_MSG,
            NOTICE_RK,
            NOTICE_XX,
            NOTICE_FX,
            NOTICE_FW,
            NOTICE_DCGC,
            NOTICE_ZNRJ,
            NOTICE_LTZJ
        )


    /**
     * 3 * 24 * 60 * 60 = 259200 seconds.
     */
    private const val THREE_DAY = 3 * 24 * 60 * 60

    // The stored value is kept for the setter, but reads always return three days in seconds
    var THREE_DAY_COUNT = THREE_DAY
        get() = THREE_DAY

    internal val GUIDE_XIAOJUE_XUESHI by lazy(GUIDE_XIAOJUE_XUESHI_INIT)
    internal val GUIDE_MAIN_XUESHI by lazy(GUIDE_MAIN_XUESHI_INIT)
    internal val GUIDE_STUDY_MANAGER_XUESHI by lazy(GUIDE_STUDY_MANAGER_XUESHI_INIT)
    internal val GUIDE_MENTAL_HINT_XUESHI by lazy(GUIDE_MENTAL_HINT_XUESHI_INIT)
    internal val GUIDE_BUBBLES_XUESHI by lazy(GUIDE_BUBBLES_XUESHI_INIT)
    internal val GUIDE_PERSON_CENTER_XUESHI by lazy(GUIDE_PERSON_CENTER_XUESHI_INIT)
    internal val GUIDE_MYREST_XUESHI by lazy(GUIDE_MYREST_XUESHI_INIT)
    internal val GUIDE_PERSON_MODEL_XUESHI by lazy(GUIDE_PERSON_MODEL_XUESHI_INIT)
    internal val GUIDE_PSYCHTRIAL_XUESHI by lazy(GUIDE_PSYCHTRIAL_XUESHI_INIT)

    internal val GUIDE_XIAOJUE_XIUSHI by lazy(GUIDE_XIAOJUE_XIUSHI_INIT)
    internal val GUIDE_MAIN_XIUSHI by lazy(GUIDE_MAIN_XIUSHI_INIT)
    internal val GUIDE_STUDY_MANAGER_XIUSHI by lazy(GUIDE_STUDY_MANAGER_XIUSHI_INIT)
    internal val GUIDE_MENTAL_HINT_XIUSHI by lazy(GUIDE_MENTAL_HINT_XIUSHI_INIT)
    internal val GUIDE_BUBBLES_XIUSHI by lazy(GUIDE_BUBBLES_XIUSHI_INIT)
    internal val GUIDE_PERSON_CENTER_XIUSHI by lazy(GUIDE_PERSON_CENTER_XIUSHI_INIT)
    internal val GUIDE_MYREST_XIUSHI by lazy(GUIDE_MYREST_XIUSHI_INIT)
    internal val GUIDE_PERSON_MODEL_XIUSHI by lazy(GUIDE_PERSON_MODEL_XIUSHI_INIT)
    internal val GUIDE_PSYCHTRIAL_XIUSHI by lazy(GUIDE_PSYCHTRIAL_XIUSHI_INIT)

    internal val GUIDE_XIAOJUE_SHENGSHI by lazy(GUIDE_XIAOJUE_SHENGSHI_INIT)
    internal val GUIDE_MAIN_SHENGSHI by lazy(GUIDE_MAIN_SHENGSHI_INIT)
    internal val GUIDE_STUDY_MANAGER_SHENGSHI by lazy(GUIDE_STUDY_MANAGER_SHENGSHI_INIT)
    internal val GUIDE_MENTAL_HINT_SHENGSHI by lazy(GUIDE_MENTAL_HINT_SHENGSHI_INIT)
    internal val GUIDE_BUBBLES_SHENGSHI by lazy(GUIDE_BUBBLES_SHENGSHI_INIT)
    internal val GUIDE_PERSON_CENTER_SHENGSHI by lazy(GUIDE_PERSON_CENTER_SHENGSHI_INIT)
    internal val GUIDE_MYREST_SHENGSHI by lazy(GUIDE_MYREST_SHENGSHI_INIT)
    internal val GUIDE_PERSON_MODEL_SHENGSHI by lazy(GUIDE_PERSON_MODEL_SHENGSHI_INIT)
    internal val GUIDE_PSYCHTRIAL_SHENGSHI by lazy(GUIDE_PSYCHTRIAL_SHENGSHI_INIT)

    internal val GUIDE_XIAOJUE_ZHISHI by lazy(GUIDE_XIAOJUE_ZHISHI_INIT)
    internal val GUIDE_MAIN_ZHISHI by lazy(GUIDE_MAIN_ZHISHI_INIT)
    internal val GUIDE_STUDY_MANAGER_ZHISHI by lazy(GUIDE_STUDY_MANAGER_ZHISHI_INIT)
    internal val GUIDE_MENTAL_HINT_ZHISHI by lazy(GUIDE_MENTAL_HINT_ZHISHI_INIT)
    internal val GUIDE_BUBBLES_ZHISHI by lazy(GUIDE_BUBBLES_ZHISHI_INIT)
    internal val GUIDE_PERSON_CENTER_ZHISHI by lazy(GUIDE_PERSON_CENTER_ZHISHI_INIT)
    internal val GUIDE_MYREST_ZHISHI by lazy(GUIDE_MYREST_ZHISHI_INIT)
    internal val GUIDE_PERSON_MODEL_ZHISHI by lazy(GUIDE_PERSON_MODEL_ZHISHI_INIT)
    internal val GUIDE_PSYCHTRIAL_ZHISHI by lazy(GUIDE_PSYCHTRIAL_ZHISHI_INIT)

    val GUIDE_XIAOJUE_LIST by lazy(GUIDE_XIAOJUE_LIST_INIT)
    val GUIDE_MAIN_LIST by lazy(GUIDE_MAIN_LIST_INIT)
    val GUIDE_STUDY_MANAGER_LIST by lazy(GUIDE_STUDY_MANAGER_LIST_INIT)
    val GUIDE_MENTAL_HINT_LIST by lazy(GUIDE_MENTAL_HINT_LIST_INIT)
    val GUIDE_BUBBLES_LIST by lazy(GUIDE_BUBBLES_LIST_INIT)
    val GUIDE_PERSON_CENTER_LIST by lazy(GUIDE_PERSON_CENTER_LIST_INIT)
    val GUIDE_MYREST_LIST by lazy(GUIDE_MYREST_LIST_INIT)
    val GUIDE_PERSON_MODEL_LIST by lazy(GUIDE_PERSON_MODEL_LIST_INIT)
    val GUIDE_PSYCHTRIAL_LIST by lazy(GUIDE_PSYCHTRIAL_LIST_INIT)

    val WEEK_LIST: ArrayList<BottomEntity> by lazy(WEEK_LIST_INIT)

    const val GUIDE_ANIM_DURATION = 2000L

    /**
     * A new array is built on every read, so callers never share or mutate one instance. The pair
     * is keyed "ids".
     */
    val COURSE_IDENTITY: Pair<String, Any>
        get() = "ids" to arrayOf("8", "9", "10", "20", "21")

    val HEAD_ICON: Array<Int> by lazy(HEAD_ICON_INIT)

    val STUDY_TIMER_IMG: Array<Int> by lazy(STUDY_TIMER_IMG_INIT)

    //录音最长10分钟（秒）
    const val MAX_RECORDER_DURATION = 10 * 60

    val BUTTOM_MC: Array<Int> by lazy(BUTTOM_MC_INIT)

    val QMH_LIST: Array<Int> by lazy(QMH_LIST_INIT)
    val USER_CENTER_SHIP: Array<Int> by lazy(USER_CENTER_SHIP_INIT)
    val USER_CENTER_ZB: Array<Int> by lazy(USER_CENTER_ZB_INIT)
    val USER_CENTER_ZB_LIGHT: Array<Int> by lazy(USER_CENTER_ZB_LIGHT_INIT)
    val MEDAL_DK: ArrayList<Int> by lazy(MEDAL_DK_INIT)
    val MEDAL_ZX: ArrayList<Int> by lazy(MEDAL_ZX_INIT)
    val MEDAL_ZUX: ArrayList<Int> by lazy(MEDAL_ZUX_INIT)
    val MEDAL_FW: ArrayList<Int> by lazy(MEDAL_FW_INIT)
    val MEDAL_ZN: ArrayList<Int> by lazy(MEDAL_ZN_INIT)
    val MEDAL_TL: ArrayList<Int> by lazy(MEDAL_TL_INIT)

    val MEDAL_DK_NOT_0: ArrayList<Int> by lazy(MEDAL_DK_NOT_0_INIT)
    val MEDAL_ZX_NOT_0: ArrayList<Int> by lazy(MEDAL_ZX_NOT_0_INIT)
    val MEDAL_ZUX_NOT_0: ArrayList<Int> by lazy(MEDAL_ZUX_NOT_0_INIT)
    val MEDAL_FW_NOT_0: ArrayList<Int> by lazy(MEDAL_FW_NOT_0_INIT)
    val MEDAL_ZN_NOT_0: ArrayList<Int> by lazy(MEDAL_ZN_NOT_0_INIT)
    val MEDAL_TL_NOT_0: ArrayList<Int> by lazy(MEDAL_TL_NOT_0_INIT)

    /**
     * Six level-5 icons, one per medal category, in fixed order.
     */
    val MEDAL_LV5_RES = arrayOf(
        R.drawable.ic_lv5_dk,
        R.drawable.ic_lv5_zx,
        R.drawable.ic_lv5_gx,
        R.drawable.ic_lv5_yg,
        R.drawable.ic_lv5_zn,
        R.drawable.ic_lv5_lt
    )
    /**
     * Built eagerly when the object is first touched, so it forces all six MEDAL_* lazy lists at
     * that moment. It must stay below their declarations; reading a delegated property before its
     * delegate is set up throws. It holds six entries, like MEDAL_LV5_RES.
     */
    val MEDAL_RES_LIST = arrayOf(
        MEDAL_DK,
        MEDAL_ZX,
        MEDAL_ZUX,
        MEDAL_FW,
        MEDAL_ZN,
        MEDAL_TL
    )
    val XLJC_GTJC_RES by lazy(XLJC_GTJC_RES_INIT)
    val XLJC2_GTJC_RES by lazy(XLJC2_GTJC_RES_INIT)
    val RGMX_GTJC_RES by lazy(RGMX_GTJC_RES_INIT)

    val XLJC_JTXL_RES by lazy(XLJC_JTXL_RES_INIT)
    val XLJC2_JTXL_RES by lazy(XLJC2_JTXL_RES_INIT)
    val RGMX_JTXL_RES by lazy(RGMX_JTXL_RES_INIT)

    val XLJC_CBXL_RES by lazy(XLJC_CBXL_RES_INIT)
    val XLJC2_CBXL_RES by lazy(XLJC2_CBXL_RES_INIT)
    val RGMX_CBXL_RES by lazy(RGMX_CBXL_RES_INIT)

    val XLJC_LHXL_RES by lazy(XLJC_LHXL_RES_INIT)
    val XLJC2_LHXL_RES by lazy(XLJC2_LHXL_RES_INIT)
    val RGMX_LHXL_RES by lazy(RGMX_LHXL_RES_INIT)

    internal val GUIDE_ZNRJ_XUESSHI by lazy(GUIDE_ZNRJ_XUESSHI_INIT)
    internal val GUIDE_LTZJ_XUESHI by lazy(GUIDE_LTZJ_XUESHI_INIT)
    internal val GUIDE_ZNRJ_XIUSHI by lazy(GUIDE_ZNRJ_XIUSHI_INIT)
    internal val GUIDE_LTZJ_XIUSHI by lazy(GUIDE_LTZJ_XIUSHI_INIT)
    internal val GUIDE_ZNRJ_SHEGNSHI by lazy(GUIDE_ZNRJ_SHEGNSHI_INIT)
    internal val GUIDE_LTZJ_SHENGSHI by lazy(GUIDE_LTZJ_SHENGSHI_INIT)
    internal val GUIDE_ZNRJ_ZHISHI by lazy(GUIDE_ZNRJ_ZHISHI_INIT)
    internal val GUIDE_LTZJ_ZHISHI by lazy(GUIDE_LTZJ_ZHISHI_INIT)

    val GUIDE_ZNRJ_LIST by lazy(GUIDE_ZNRJ_LIST_INIT)
    val GUIDE_LTZJ_LIST by lazy(GUIDE_LTZJ_LIST_INIT)

    val STR_DC_GC: String by lazy(STR_DC_GC_INIT)

    const val YRJ_PACKAGE_RELEASE = "com.yrj.app"
    const val YRJ_PACKAGE_TEST = "com.yrjtest.app"
    const val YRJ_PACKAGE_PRE = "com.yrjtestpre.app"

    @JvmField
    internal val EXCLUDE_NAVIGATION_CLASS = arrayOf(
     TestActivity::class
    )

    val EXCLUDE_NAVIGATION: List<String> by lazy(EXCLUDE_NAVIGATION_INIT)

    val TITLE_BAR_HEIGHT: Int by lazy(TITLE_BAR_HEIGHT_INIT)

    val ROOT_AUDIO_PATH: File by lazy(ROOT_AUDIO_PATH_INIT)

    val SMALL_AUDIO_SIZE: Int by lazy(SMALL_AUDIO_SIZE_INIT)
}
