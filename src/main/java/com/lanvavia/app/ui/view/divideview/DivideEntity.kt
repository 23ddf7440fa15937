/*
 * Grouping state that DivideLayout writes on each item: aloneLine, viewType and occupySpace, all
 * marked with @Expose as not serialized or deserialized.
 */
package com.lanvavia.app.ui.view.divideview

import com.google.gson.annotations.Expose

open class DivideEntity {

    /**
     * 是否独占一行
     */
    @Expose(deserialize = false, serialize = false)
    var aloneLine = 0

    /**
     * 类型 同一规则下只有相同type才会被分到同一区域
     */
    @Expose(deserialize = false, serialize = false)
    var viewType = 0

    /**
     * 占据分割的空间
     */
    @Expose(deserialize = false, serialize = false)
    var occupySpace = 1
}
