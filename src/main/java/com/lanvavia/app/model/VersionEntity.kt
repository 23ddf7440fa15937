package com.lanvavia.app.model

class VersionEntity {
    //版本
    var version_upredmin_number_android: String = "" //版本号
    var version_upredmin_title: String = "" //弹框title
    var version_upredmin_content: String = "" //弹框内容
    var version_upredmin_status: Int = 0 //1:检测更新 2:不检测


    //警告弹框
    var stop_ecs_open: Int = 0 //0:不开启  1:开启
    var stop_ecs_remind_open: Int = 0 //0:不开启  1:开启
    var stop_ecs_remind_time: String = ""
    var stop_ecs_remind_content: String = ""
    var stop_ecs_content: String = ""
        get() = field.replace("\\n", "\n")
}
