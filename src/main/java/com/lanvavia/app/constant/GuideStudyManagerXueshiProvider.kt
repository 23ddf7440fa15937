/*
 * Returns the five xueshi study guide mipmap ids, with indices 0 through 4 holding images 1
 * through 5.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideStudyManagerXueshiProvider : () -> Array<Int> {
    /**
     * Each call allocates a new array.
     */
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_study_1_xueshi,
                R.mipmap.guide_study_2_xueshi,
                R.mipmap.guide_study_3_xueshi,
                R.mipmap.guide_study_4_xueshi,
                R.mipmap.guide_study_5_xueshi
        )
    }
}
