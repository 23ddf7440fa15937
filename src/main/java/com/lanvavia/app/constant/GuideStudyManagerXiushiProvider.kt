/*
 * Supplies the five xiushi study guide mipmap ids in order 1 to 5; as a function object it is
 * called as GuideStudyManagerXiushiProvider().
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideStudyManagerXiushiProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_study_1_xiushi,
                R.mipmap.guide_study_2_xiushi,
                R.mipmap.guide_study_3_xiushi,
                R.mipmap.guide_study_4_xiushi,
                R.mipmap.guide_study_5_xiushi
        )
    }
}
