/*
 * type defaults to 0 and prompts stays null until set.
 */
package com.lanvavia.app.model

/**
 * 离线心理提示：每个五处用心类型一组提示
 */
class SincereAllEntity {
    var type = 0
    var prompts: ArrayList<SincereEntity>? = null
}
