/*
 * Returns a new four-element array of ConstantsResources study-manager guide arrays on each call,
 * ordered xueshi, xiushi, shengshi, zhishi, so index 1 is xiushi.
 */
package com.lanvavia.app.constant

internal object GuideStudyManagerListProvider : () -> Array<Array<Int>> {
    override fun invoke(): Array<Array<Int>> = arrayOf(
        ConstantsResources.GUIDE_STUDY_MANAGER_XUESHI,
        ConstantsResources.GUIDE_STUDY_MANAGER_XIUSHI,
        ConstantsResources.GUIDE_STUDY_MANAGER_SHENGSHI,
        ConstantsResources.GUIDE_STUDY_MANAGER_ZHISHI
    )
}
