/*
 * Keys for Intent extras; DET_TYPE is the lowercase string "type", while the others repeat their
 * own names.
 */
package com.lanvavia.app.constant

object IntentKey {
    const val INTENT_ENTITY = "INTENT_ENTITY"

    const val FROM_SPLASH = "FROM_SPLASH"
    const val FROM_VIDEO_GUIDE = "FROM_VIDEO_GUIDE"

    const val DET_TYPE = "type"
    const val IDENTITY_ID = "IDENTITY_ID"
}
