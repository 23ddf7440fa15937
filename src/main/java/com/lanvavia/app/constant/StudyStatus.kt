/*
 * Only two codes exist, 1 and 5, so any other Int matches neither entry.
 */
package com.lanvavia.app.constant

enum class StudyStatus(val v: Int) {
    STUDYING(1),
    CLOSED(5),
}
