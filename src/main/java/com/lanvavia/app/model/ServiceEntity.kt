/*
 * Holds one service record; its service_date getter derives a year from user_service_time only
 * while no date is stored.
 */
package com.lanvavia.app.model

import com.telnotec.utils.cmhlibrary.stampToDate

class ServiceEntity {

    var head=false
    var lita_week_num=0
    var service_week_num=0


    var service_id:String=""
    var service_name:String=""
    var user_service_time:String=""//时间戳
    var user_service_note:String=""

    // 未设置日期时由时间戳生成年份
    var service_date: String=""
        get() {
            // A stored date that is not empty is returned unchanged.
            if (field.length>0) return field
            return  stampToDate(user_service_time,"yyyy年")}

}
