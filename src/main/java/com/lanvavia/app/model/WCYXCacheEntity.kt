package com.lanvavia.app.model

class WCYXCacheEntity {
    /**
     * These are fixed states for dataType, which starts as dataNormal.
     */
    val dataNormal = 0
    val dataEmpty = 1
    val dataError = 2
    var dataType = dataNormal
    var wcyx_cache_studyid = ""

    //模式id
    var wcyx_cache_type_fc = 0

    //模式名称
    var wcyx_cache_type_fc_name = ""

    /**
     * 页面标识
     * 1, "综合课堂详情页"
     * 2, "综合课堂答题页"
     * 3, "科目学习114页"
     */
    var wcyx_cache_pagetype = 0

    /**
     * 缓存课程 总长度
     */
    var wcyx_cache_all_length = 0

    /**
     * 缓存课程 进入答题时候-为课程更新
     * 1:小课
     * 3:综合课
     * 4:综合课分课程-正念循环课程
     * 5:中学专课
     */
    var wcyx_cache_sort = 0

    /**
     * 本小节剩余时间
     */
    var wcyx_cache_length = 0

    /**
     * 1:用户需要退出
     */
    var wcyx_cache_status = 0
}
