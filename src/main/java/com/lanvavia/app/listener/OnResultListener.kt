package com.lanvavia.app.listener

import com.lanvavia.app.model.HeartEntity

/**
 * 检测选项结果；isFromUser 为 true 表示由用户拖动产生
 */
interface OnResultListener {
    fun result(entity: HeartEntity, isFromUser: Boolean)
}
