/*
 * Yields 50.dp, recomputed through the dp extension on every call.
 */
package com.lanvavia.app.constant

import com.lanvavia.app.u.helper.dp

val SmallAudioSizeProvider:()-> Int = {
    50.dp
}
