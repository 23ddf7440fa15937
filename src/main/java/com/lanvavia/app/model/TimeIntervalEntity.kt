package com.lanvavia.app.model

/**
 * Switches use 1 for on and 0 for off, so the default 0 leaves each one off until set.
 */
class TimeIntervalEntity {
    var xiaojue_open = 0 //小絮开关，1开启  0关闭
    var xiaojue_title = "" //小絮管理标题
    var zijian_open = 0 //教室班级开关，1开启  0关闭
    var zijian_title = "" //自建体醒题
    var zhengnian_clock_text = "" //打卡，认证环节文言文

    var user_clock_open = 0 //用户打卡开关 1展示   0不展示

}
