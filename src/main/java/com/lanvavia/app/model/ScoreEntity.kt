/*
 * Holds a score with its threshold and maximum; mpTagId and finalScore are kept as strings
 * defaulting to "0".
 */
package com.lanvavia.app.model

/**
 * ScoreEntity
 * @param mpTagId String 标签id, threshold 阈值
 */
class ScoreEntity {

    var mpTagId: String = "0"
    var threshold = 0
    var maxScore = 0
    var finalScore: String = "0"
    var title = ""
    var mind_practice_id = 0

    /**
     * Prints every field except mind_practice_id.
     */
    override fun toString(): String {
        return "ScoreEntity(mpTagId='$mpTagId', threshold=$threshold, maxScore=$maxScore, finalScore='$finalScore', title='$title')"
    }

}
