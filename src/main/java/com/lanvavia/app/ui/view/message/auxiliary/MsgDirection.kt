/*
 * Enumerates two directions, LEFT and RIGHT.
 */
package com.lanvavia.app.ui.view.message.auxiliary

enum class MsgDirection {
    LEFT, RIGHT
}
