/*
 * Groups four ConstantsResources arrays into one array indexed 0 to 3 in the order xueshi, xiushi,
 * shengshi, zhishi, which is the order MainPathProvider uses.
 */
package com.lanvavia.app.constant

object GuideXiaojueListProvider : () -> Array<Array<Int>> {
    override operator fun invoke(): Array<Array<Int>> {
        return arrayOf(
                ConstantsResources.GUIDE_XIAOJUE_XUESHI,
                ConstantsResources.GUIDE_XIAOJUE_XIUSHI,
                ConstantsResources.GUIDE_XIAOJUE_SHENGSHI,
                ConstantsResources.GUIDE_XIAOJUE_ZHISHI
        )
    }
}
