/*
 * Returns a new four-element array of ConstantsResources person-center guide arrays on each call,
 * ordered xueshi, xiushi, shengshi, zhishi, so index 2 is shengshi.
 */
package com.lanvavia.app.constant

internal object GuidePersonCenterListProvider : () -> Array<Array<Int>> {
    override fun invoke(): Array<Array<Int>> = arrayOf(
        ConstantsResources.GUIDE_PERSON_CENTER_XUESHI,
        ConstantsResources.GUIDE_PERSON_CENTER_XIUSHI,
        ConstantsResources.GUIDE_PERSON_CENTER_SHENGSHI,
        ConstantsResources.GUIDE_PERSON_CENTER_ZHISHI
    )
}
