/*
 * Returns a new four-element array of ConstantsResources myrest guide arrays on each call, ordered
 * xueshi, xiushi, shengshi, zhishi.
 */
package com.lanvavia.app.constant

internal object GuideMyrestListProvider : () -> Array<Array<Int>> {
    override fun invoke(): Array<Array<Int>> = arrayOf(
        ConstantsResources.GUIDE_MYREST_XUESHI,
        ConstantsResources.GUIDE_MYREST_XIUSHI,
        ConstantsResources.GUIDE_MYREST_SHENGSHI,
        ConstantsResources.GUIDE_MYREST_ZHISHI
    )
}
