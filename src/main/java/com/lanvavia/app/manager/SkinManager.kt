/*
 * Chooses skin resources from the signed-in user's identity: userIndex folds user_identity into a
 * slot from 0 to 3, and the other methods index ConstantsResources tables with that slot, turning
 * colour resource IDs into colours through AppContext.getColor.
 */
package com.lanvavia.app.manager

import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.UserManager
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.constant.GuideType

object SkinManager {
    fun userIndex() : Int{
        // For example, identity 5 gives 1 and 8 gives 3; 1, 7 and any other unlisted identity give
        // 0.
        return when (UserManager.getUserData().user_identity) {
            2, 5 -> 1
            3, 6 -> 2
            4, 8, 9 -> 3
            else -> 0
        }
    }

    fun globalBackground() = ConstantsResources.GLOBAL_IMAGE[userIndex()]

    //当前身份底部弹窗背景色
    fun bottomColor(index: Int = userIndex()): Int {
        // An explicit index overrides the user's slot, so a caller can show another identity's
        // colour; the slot is logged on each call.
        val intValue = ConstantsResources.BOTTOM_SHEET_COLOR[index]
        Logger.e("当前身份 $index")
        return AppContext.getColor(intValue)
    }

    //输入框焦点默认颜色
    fun inputColor() : Int {
        return AppContext.getColor( ConstantsResources.INPUT_COLOR[userIndex()])
    }

    //背景图边框的白色线条
    fun bgImageColor() : Int {
        return AppContext.getColor(ConstantsResources.BG_IMAGE_COLOR[userIndex()])
    }

    /**
     * Returns the current slot's image array for the guide; any GuideType without its own branch
     * gets the XIAOJUE list.
     */
    fun descriptionImage(type: GuideType) : Array<Int>{
        val index = userIndex()
        return when(type) {
            GuideType.GUIDE_PERSON_CENTER -> ConstantsResources.GUIDE_PERSON_CENTER_LIST[index]
            GuideType.GUIDE_MAIN -> ConstantsResources.GUIDE_MAIN_LIST[index]
            GuideType.GUIDE_STUDY_MANAGER -> ConstantsResources.GUIDE_STUDY_MANAGER_LIST[index]
            GuideType.GUIDE_STUDY_MANAGER_ZNRJ -> ConstantsResources.GUIDE_ZNRJ_LIST[index]
            GuideType.GUIDE_STUDY_MANAGER_LTZJ -> ConstantsResources.GUIDE_LTZJ_LIST[index]
            GuideType.GUIDE_MENTAL_HINT -> ConstantsResources.GUIDE_MENTAL_HINT_LIST[index]
            GuideType.GUIDE_BUBBLES -> ConstantsResources.GUIDE_BUBBLES_LIST[index]
            GuideType.GUIDE_PSYCHTRIAL -> ConstantsResources.GUIDE_PSYCHTRIAL_LIST[index]
            GuideType.GUIDE_PERSON_MODEL -> ConstantsResources.GUIDE_PERSON_MODEL_LIST[index]
            GuideType.GUIDE_MYREST -> ConstantsResources.GUIDE_MYREST_LIST[index]
            else -> ConstantsResources.GUIDE_XIAOJUE_LIST[index]
        }
    }
}
