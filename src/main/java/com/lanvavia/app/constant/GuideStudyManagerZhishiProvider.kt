/*
 * Returns the five zhishi study guide mipmap ids as a new array on each call, with indices 0
 * through 4 holding images 1 through 5.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.R

object GuideStudyManagerZhishiProvider : () -> Array<Int> {
    override operator fun invoke(): Array<Int> {
        return arrayOf(
                R.mipmap.guide_study_1_zhishi,
                R.mipmap.guide_study_2_zhishi,
                R.mipmap.guide_study_3_zhishi,
                R.mipmap.guide_study_4_zhishi,
                R.mipmap.guide_study_5_zhishi
        )
    }
}
