/*
 * Returns a new four-element array of ConstantsResources person-model guide arrays on each call,
 * ordered xueshi, xiushi, shengshi, zhishi, so index 3 is zhishi.
 */
package com.lanvavia.app.constant

internal object GuidePersonModelListProvider : () -> Array<Array<Int>> {
    override fun invoke(): Array<Array<Int>> = arrayOf(
        ConstantsResources.GUIDE_PERSON_MODEL_XUESHI,
        ConstantsResources.GUIDE_PERSON_MODEL_XIUSHI,
        ConstantsResources.GUIDE_PERSON_MODEL_SHENGSHI,
        ConstantsResources.GUIDE_PERSON_MODEL_ZHISHI
    )
}
