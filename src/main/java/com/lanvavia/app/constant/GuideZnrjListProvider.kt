/*
 * Collects the four znrj arrays from ConstantsResources, indexed 0 xueshi, 1 xiushi, 2 shengshi
 * and 3 zhishi, as in GuideXiaojueListProvider.
 */
package com.lanvavia.app.constant

object GuideZnrjListProvider : () -> Array<Array<Int>> {
    override  operator fun invoke(): Array<Array<Int>> {
        return  arrayOf(
                ConstantsResources.GUIDE_ZNRJ_XUESSHI,
                ConstantsResources.GUIDE_ZNRJ_XIUSHI,
                ConstantsResources.GUIDE_ZNRJ_SHEGNSHI,
                ConstantsResources.GUIDE_ZNRJ_ZHISHI
        )
    }
}
