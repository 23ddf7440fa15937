/*
 * Record holding service element, elements, method, log and service list as plain string columns.
 */
package com.lanvavia.app.offline.model

class ServiceDBEntity : BaseDBEntity() {

    /**
     * 服务条目元素
     */
    var serviceElement: String = ""

    var elements: String = ""

    /**
     * 方法
     */
    var method: String = ""

    /**
     * 日志
     */
    var litaLog: String = ""

    var serviceList: String = ""

}
