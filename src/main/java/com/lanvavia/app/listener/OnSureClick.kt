/*
 * Confirms a work-rest entry, with separate calls for adding and for editing.
 */
package com.lanvavia.app.listener

import com.lanvavia.app.model.WorkRestEntity

/**
 * 作息时间设置确认：sure 为新增，edit 为修改
 */
interface OnSureClick {
    fun sure(entity: WorkRestEntity)

    fun edit(entity: WorkRestEntity)
}
