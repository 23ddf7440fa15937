/*
 * Supplies the five shengshi study guide mipmap ids, so index i holds image i+1 for i from 0 to 4.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideStudyManagerShengshiProvider : () -> Array<Int> {
    /**
     * Each call builds and returns a new array.
     */
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_study_1_shengshi,
                R.mipmap.guide_study_2_shengshi,
                R.mipmap.guide_study_3_shengshi,
                R.mipmap.guide_study_4_shengshi,
                R.mipmap.guide_study_5_shengshi
        )
    }
}
