/*
 * Keeps the current detection sub-type and subtitle beside the top-level detectionType mode.
 * resetDetectionType derives both from a localized title but does nothing in mode 1, where
 * resetFixCourseType sets them directly. release clears them to 0 and an empty string, and the
 * getters turn the mode or a title into display text and guide images.
 */
package com.lanvavia.app.manager

import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.constant.GuideType
import com.lanvavia.app.u.getString

object DetectionManage {
    const val CI_JING  = 1
    const val STUDY    = 2
    const val SHARE    = 3
    const val GUI_YI   = 4
    const val PU_TI    = 5
    const val ZHENG_NIAN = 6
    const val WU_NIAN  = 7
    const val RI_CHANG = 8
    const val SERVICE  = 9

    var detDetailsType = 0
    var studyManageTitle: String = ""

    /**
     * Exits before touching either field in mode 1, so the previous subtitle and sub-type stay as
     * they were.
     */
    fun resetDetectionType(str:String) {
        if (detectionType == 1){
            Logger.e("定课跳出")
            return
        }
        studyManageTitle = str

        // Only STUDY, SHARE, RI_CHANG or SERVICE can be assigned here; for instance, any unmatched
        // title gives 9.
        val type = when(str) {
            //这两项只记录标题，不改变类型
            getString(R.string.str_zhengnianriji)-> return
            getString(R.string.str_litazhouji)-> return
            getString(R.string.str_self_study) -> STUDY
            getString(R.string.str_common_study) -> SHARE
            getString(R.string.str_duchu_gongchu) -> RI_CHANG
            else -> SERVICE
        }
        detDetailsType = type
        Logger.e("设置数据A $type $studyManageTitle")
    }

    fun resetFixCourseType(type: Int, title: String) {
        studyManageTitle = title
        detDetailsType = type
        Logger.e("设置数据B $type $title")
    }

    fun getMainTitle() : String {
        // Uses the mode, not detDetailsType: 4 gives the service title, and 0 or anything above 4
        // gives daily life.
        return AppContext.getString(when(detectionType) {
            1 -> R.string.str_course
            2 -> R.string.str_self_study
            3 -> R.string.str_common_study
            4 -> R.string.str_service_people
            else -> R.string.str_daily_life
        })
    }

    fun release() {
        studyManageTitle = ""
        detDetailsType = 0
        Logger.e("清除副标题")
    }

    fun getGuideImgType(title:String) : GuideType{
        return when {
            title == getString(R.string.str_zhengnianriji) -> GuideType.GUIDE_STUDY_MANAGER_ZNRJ
            title == getString(R.string.str_litazhouji) -> GuideType.GUIDE_STUDY_MANAGER_LTZJ
            else -> GuideType.GUIDE_STUDY_MANAGER
        }
    }
}
