/*
 * Holds the app-wide constants: animation frame drawables, notice type codes and their display
 * rules, guide and medal resource tables, package names and a few derived values. Most resource
 * tables are declared `by lazy`, with a provider object or a block as the initializer, so each is
 * built on first read and then cached for the process. A few properties have custom getters that
 * compute their value on every read, so what callers assign to them never changes what they read.
 * The plain vals are filled when the object is first touched, in the order they are declared.
 */
package com.lanvavia.app.constant

import android.graphics.drawable.Drawable
import com.lanvavia.app.R
import com.lanvavia.app.UserManager
import com.lanvavia.app.model.BottomEntity
import com.lanvavia.app.ui.activity.TestActivity
import java.io.File

object ConstantsResources {

    /**
     * The default `lazy` mode is synchronized, so concurrent first reads build the list only once,
     * and every caller then shares the same mutable list.
     */
    val LOADING_IMAGE: ArrayList<Drawable> by lazy(LoadingImageProvider)

    val MSG_LOADING_IMAGE: ArrayList<Drawable> by lazy(MsgLoadingImageProvider)

    /**
     * Twenty frame resource IDs in playback order, from `sucess_00001` to `sucess_00020`, built
     * eagerly when the object is first initialized.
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
     * A mutable list shared by every reader, so adding to it or removing from it changes the
     * labels for all users.
     */
    val QUICK_TEXT: ArrayList<String> = arrayListOf("自助查询", "意见反馈")

    // The stored value is kept for the setter, but reads always return the fixed name
    var SENSORS_NAME = ""
        get() = "androidUser"

    /**
     * Works like `SENSORS_NAME`: reads always return the fixed project name, whatever was
     * assigned.
     */
    var SENSORS_PROJECT = ""
        get() = "app_tracking"

    /**
     * Used as a prefix, not as a full ID.
     */
    const val SENSORS_DISTINCT_ID = "mem_"

    /**
     * Reads `UserManager.gateData.websocketurl` on each access, so it always follows the latest
     * gate data; assigning a value has no visible effect.
     */
    var CHAT_LINK = ""
        get() = UserManager.gateData.websocketurl

    val MAIN_BOATS: Array<Int> by lazy(MainBoatsProvider)

    val MAIN_BG: Array<Int> by lazy(MainBgProvider)

    val MAIN_SHADOW_TOP: Array<Int> by lazy(MainShadowTopProvider)
    val MAIN_SHADOW_BOTTOM: Array<Int> by lazy(MainShadowBottomProvider)

    val MAIN_PATH: Array<Int> by lazy(MainPathProvider)
    val MAIN_DATE_BG: Array<Int> by lazy(MainDateBgProvider)
    /**
     * The block returns an existing value, which is captured on first read and reused after that.
     */
    val GLOBAL_IMAGE: Array<Int> by lazy { GlobalImageLazy }
    val BG_IMAGE_COLOR: Array<Int> by lazy { BgImageColorLazy }
    val PERSON_MODEL_SIMPLE: Array<Int> by lazy(PersonModelSimpleProvider)
    val BOTTOM_SHEET_COLOR: Array<Int> by lazy { BottomSheetColorLazy }
    val INPUT_COLOR: Array<Int> by lazy(InputColorProvider)
    val HELPER_SHADOW_TOP: Array<Int> by lazy(HelperShadowTopProvider)
    val HELPER_SHADOW_BOTTOM: Array<Int> by lazy(HelperShadowBottomProvider)


    /**
     * The codes are not contiguous or in name order: FX is 9 and FW is 10, and 11 and 12 are
     * unused.
     */
    const val NOTICE_MSG = 6
    const val NOTICE_RK = 7
    const val NOTICE_XX = 8
    const val NOTICE_FW = 10
    const val NOTICE_FX = 9
    const val NOTICE_DCGC = 13
    const val NOTICE_ZNRJ = 14
    const val NOTICE_LTZJ = 15

    /**
     * DET codes share the integer space with the notice codes, so no value may repeat across the
     * two groups. In the display order below the DET codes come after all notice codes. NOTICE_MSG
     * appears only in the one-button list, and no DET code appears there.
     */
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
     * 3 × 24 × 60 × 60 = 259200 seconds.
     */
    private const val THREE_DAY = 3 * 24 * 60 * 60

    // The stored value is kept for the setter, but reads always return three days in seconds
    var THREE_DAY_COUNT = THREE_DAY
        get() = THREE_DAY

    /**
     * Four groups (XUESHI, XIUSHI, SHENGSHI, ZHISHI) each cover the same nine screens. `internal`
     * keeps these per-group values inside the module, while the `_LIST` values below are public.
     */
    internal val GUIDE_XIAOJUE_XUESHI by lazy(GuideXiaojueXueshiProvider)
    internal val GUIDE_MAIN_XUESHI by lazy { GuideMainXueshiLazy }
    internal val GUIDE_STUDY_MANAGER_XUESHI by lazy(GuideStudyManagerXueshiProvider)
    internal val GUIDE_MENTAL_HINT_XUESHI by lazy { GuideMentalHintXueshiLazy }
    internal val GUIDE_BUBBLES_XUESHI by lazy { GuideBubblesXueshiLazy }
    internal val GUIDE_PERSON_CENTER_XUESHI by lazy(GuidePersonCenterXueshiProvider)
    internal val GUIDE_MYREST_XUESHI by lazy(GuideMyrestXueshiProvider)
    internal val GUIDE_PERSON_MODEL_XUESHI by lazy(GuidePersonModelXueshiProvider)
    internal val GUIDE_PSYCHTRIAL_XUESHI by lazy(GuidePsytrialXueshiProvider)

    internal val GUIDE_XIAOJUE_XIUSHI by lazy(GuideXiaojueXiushiProvider)
    internal val GUIDE_MAIN_XIUSHI by lazy { GuideMainXiushiLazy }
    internal val GUIDE_STUDY_MANAGER_XIUSHI by lazy(GuideStudyManagerXiushiProvider)
    internal val GUIDE_MENTAL_HINT_XIUSHI by lazy { GuideMentalHintXiushiLazy }
    internal val GUIDE_BUBBLES_XIUSHI by lazy { GuideBubblesXiushiLazy }
    internal val GUIDE_PERSON_CENTER_XIUSHI by lazy(GuidePersonCenterXiushiProvider)
    internal val GUIDE_MYREST_XIUSHI by lazy(GuideMyrestXiushiProvider)
    internal val GUIDE_PERSON_MODEL_XIUSHI by lazy(GuidePersonModelXiushiProvider)
    internal val GUIDE_PSYCHTRIAL_XIUSHI by lazy(GuidePsytrialXiushiProvider)

    internal val GUIDE_XIAOJUE_SHENGSHI by lazy(GuideXiaojueShengshiProvider)
    internal val GUIDE_MAIN_SHENGSHI by lazy { GuideMainShengshiLazy }
    internal val GUIDE_STUDY_MANAGER_SHENGSHI by lazy(GuideStudyManagerShengshiProvider)
    internal val GUIDE_MENTAL_HINT_SHENGSHI by lazy { GuideMentalHintShengshiLazy }
    internal val GUIDE_BUBBLES_SHENGSHI by lazy { GuideBubblesShengshiLazy }
    internal val GUIDE_PERSON_CENTER_SHENGSHI by lazy(GuidePersonCenterShengshiProvider)
    internal val GUIDE_MYREST_SHENGSHI by lazy(GuideMyrestShengshiProvider)
    internal val GUIDE_PERSON_MODEL_SHENGSHI by lazy(GuidePersonModelShengshiProvider)
    internal val GUIDE_PSYCHTRIAL_SHENGSHI by lazy(GuidePsytrialShengshiProvider)

    internal val GUIDE_XIAOJUE_ZHISHI by lazy(GuideXiaojueZhishiProvider)
    internal val GUIDE_MAIN_ZHISHI by lazy { GuideMainZhishiLazy }
    internal val GUIDE_STUDY_MANAGER_ZHISHI by lazy(GuideStudyManagerZhishiProvider)
    internal val GUIDE_MENTAL_HINT_ZHISHI by lazy { GuideMentalHintZhishiLazy }
    internal val GUIDE_BUBBLES_ZHISHI by lazy { GuideBubblesZhishiLazy }
    internal val GUIDE_PERSON_CENTER_ZHISHI by lazy(GuidePersonCenterZhishiProvider)
    internal val GUIDE_MYREST_ZHISHI by lazy(GuideMyrestZhishiProvider)
    internal val GUIDE_PERSON_MODEL_ZHISHI by lazy(GuidePersonModelZhishiProvider)
    internal val GUIDE_PSYCHTRIAL_ZHISHI by lazy(GuidePsytrialZhishiProvider)

    /**
     * Each list comes from its own provider and is built independently of the `internal` values
     * above.
     */
    val GUIDE_XIAOJUE_LIST by lazy(GuideXiaojueListProvider)
    val GUIDE_MAIN_LIST by lazy { GuideMainListLazy }
    val GUIDE_STUDY_MANAGER_LIST by lazy(GuideStudyManagerListProvider)
    val GUIDE_MENTAL_HINT_LIST by lazy { GuideMentalHintListLazy }
    val GUIDE_BUBBLES_LIST by lazy { GuideBubblesListLazy }
    val GUIDE_PERSON_CENTER_LIST by lazy(GuidePersonCenterListProvider)
    val GUIDE_MYREST_LIST by lazy(GuideMyrestListProvider)
    val GUIDE_PERSON_MODEL_LIST by lazy(GuidePersonModelListProvider)
    val GUIDE_PSYCHTRIAL_LIST by lazy(GuidePsytrialListProvider)

    val WEEK_LIST: ArrayList<BottomEntity> by lazy(ConstantsResourcesWeekList)

    /**
     * 2000 ms, that is, two seconds per guide animation.
     */
    const val GUIDE_ANIM_DURATION = 2000L

    /**
     * The getter builds a new Pair and a new array on every read, so changing the returned array
     * affects only that caller. The array is typed as Any, so readers must cast it.
     */
    val COURSE_IDENTITY: Pair<String, Any>
        get() = "ids" to arrayOf("8", "9", "10", "20", "21")

    val HEAD_ICON: Array<Int> by lazy(HeadIconProvider)

    val STUDY_TIMER_IMG: Array<Int> by lazy(StudyTimerImgProvider)

    //录音最长10分钟（秒）
    const val MAX_RECORDER_DURATION = 10 * 60

    val BUTTOM_MC: Array<Int> by lazy { ButtomMcLazy }

    val QMH_LIST: Array<Int> by lazy(QmhListProvider)
    val USER_CENTER_SHIP: Array<Int> by lazy(ConstantsResourcesUserCenterShip)
    val USER_CENTER_ZB: Array<Int> by lazy(ConstantsResourcesUserCenterZb)
    val USER_CENTER_ZB_LIGHT: Array<Int> by lazy(ConstantsResourcesUserCenterZbLight)
    /**
     * Six medal categories, each backed by a mutable list that is shared once it has been loaded.
     */
    val MEDAL_DK: ArrayList<Int> by lazy(MedalDkProvider)
    val MEDAL_ZX: ArrayList<Int> by lazy(MedalZxProvider)
    val MEDAL_ZUX: ArrayList<Int> by lazy(MedalZuxProvider)
    val MEDAL_FW: ArrayList<Int> by lazy(MedalFwProvider)
    val MEDAL_ZN: ArrayList<Int> by lazy(MedalZnProvider)
    val MEDAL_TL: ArrayList<Int> by lazy(MedalTlProvider)

    /**
     * Separate tables for the NOT_0 case, loaded independently of the lists above.
     */
    val MEDAL_DK_NOT_0: ArrayList<Int> by lazy(MedalDkNot0Provider)
    val MEDAL_ZX_NOT_0: ArrayList<Int> by lazy(MedalZxNot0Provider)
    val MEDAL_ZUX_NOT_0: ArrayList<Int> by lazy(MedalZuxNot0Provider)
    val MEDAL_FW_NOT_0: ArrayList<Int> by lazy(MedalFwNot0Provider)
    val MEDAL_ZN_NOT_0: ArrayList<Int> by lazy(MedalZnNot0Provider)
    val MEDAL_TL_NOT_0: ArrayList<Int> by lazy(MedalTlNot0Provider)

    /**
     * Six drawable IDs, built eagerly when the object is initialized.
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
     * This eager array reads the six medal lazies when the object initializes, so it forces all
     * six to load at that point. It must stay after their declarations: placed earlier, it would
     * read delegates that have not been set up yet.
     */
    val MEDAL_RES_LIST = arrayOf(
        MEDAL_DK,
        MEDAL_ZX,
        MEDAL_ZUX,
        MEDAL_FW,
        MEDAL_ZN,
        MEDAL_TL
    )
    /**
     * Three resource sets (XLJC, XLJC2, RGMX) are given for each of four categories: GTJC, JTXL,
     * CBXL and LHXL.
     */
    val XLJC_GTJC_RES by lazy(ConstantsResourcesXljcGtjcRes)
    val XLJC2_GTJC_RES by lazy(ConstantsResourcesXljc2GtjcRes)
    val RGMX_GTJC_RES by lazy(RgmxGtjcResProvider)

    val XLJC_JTXL_RES by lazy(ConstantsResourcesXljcJtxlRes)
    val XLJC2_JTXL_RES by lazy(ConstantsResourcesXljc2JtxlRes)
    val RGMX_JTXL_RES by lazy(RgmxJtxlResProvider)

    val XLJC_CBXL_RES by lazy(ConstantsResourcesXljcCbxlRes)
    val XLJC2_CBXL_RES by lazy(ConstantsResourcesXljc2CbxlRes)
    val RGMX_CBXL_RES by lazy(RgmxCbxlResProvider)

    val XLJC_LHXL_RES by lazy(ConstantsResourcesXljcLhxlRes)
    val XLJC2_LHXL_RES by lazy(ConstantsResourcesXljc2LhxlRes)
    val RGMX_LHXL_RES by lazy(RgmxLhxlResProvider)

    /**
     * The property names keep their spelling as written (XUESSHI, SHEGNSHI), and callers must use
     * those exact names.
     */
    internal val GUIDE_ZNRJ_XUESSHI by lazy(GuideZnrjXueshiProvider)
    internal val GUIDE_LTZJ_XUESHI by lazy { GuideLtzjXueshiLazy }
    internal val GUIDE_ZNRJ_XIUSHI by lazy(GuideZnrjXiushiProvider)
    internal val GUIDE_LTZJ_XIUSHI by lazy { GuideLtzjXiushiLazy }
    internal val GUIDE_ZNRJ_SHEGNSHI by lazy(GuideZnrjShengshiProvider)
    internal val GUIDE_LTZJ_SHENGSHI by lazy { GuideLtzjShengshiLazy }
    internal val GUIDE_ZNRJ_ZHISHI by lazy(GuideZnrjZhishiProvider)
    internal val GUIDE_LTZJ_ZHISHI by lazy { GuideLtzjZhishiLazy }

    val GUIDE_ZNRJ_LIST by lazy(GuideZnrjListProvider)
    val GUIDE_LTZJ_LIST by lazy { GuideLtzjListLazy }

    val STR_DC_GC: String by lazy(StrDcGcProvider)

    /**
     * Three package names, one each for release, test and pre builds.
     */
    const val YRJ_PACKAGE_RELEASE = "com.yrj.app"
    const val YRJ_PACKAGE_TEST = "com.yrjtest.app"
    const val YRJ_PACKAGE_PRE = "com.yrjtestpre.app"

    @JvmField
    internal val EXCLUDE_NAVIGATION_CLASS = arrayOf(
     TestActivity::class
    )

    /**
     * The list allows null entries, and its contents are taken from ExcludeNavigationLazy on first
     * read.
     */
    val EXCLUDE_NAVIGATION: List<String?> by lazy { ExcludeNavigationLazy }

    /**
     * Computed once, so any later change to the source value is not reflected.
     */
    val TITLE_BAR_HEIGHT: Int by lazy(ConstantsResourcesTitleBarHeight)

    /**
     * Nullable, so callers must handle a missing directory.
     */
    val ROOT_AUDIO_PATH: File? by lazy(RootAudioPathProvider)

    val SMALL_AUDIO_SIZE: Int by lazy(SmallAudioSizeProvider)
}
