/*
 * Returns a new four-element array of ConstantsResources psychtrial guide arrays on each call,
 * ordered xueshi, xiushi, shengshi, zhishi, so index 0 is xueshi.
 */
package com.lanvavia.app.constant

internal object GuidePsytrialListProvider : () -> Array<Array<Int>> {
    override fun invoke(): Array<Array<Int>> = arrayOf(
        ConstantsResources.GUIDE_PSYCHTRIAL_XUESHI,
        ConstantsResources.GUIDE_PSYCHTRIAL_XIUSHI,
        ConstantsResources.GUIDE_PSYCHTRIAL_SHENGSHI,
        ConstantsResources.GUIDE_PSYCHTRIAL_ZHISHI
    )
}
