package com.telnotec.view.crvlibrary

/**
 * 标记可由 builder.setData 填充数据的适配器
 */
interface RecyclerData
