/*
 * Holds one chat entry, made of an untyped message payload, its display direction, and flags and
 * lists used when rendering answers, categories and knowledge items. The companion constants give
 * numeric codes for entry kinds, and the class is open for subclassing.
 */
package com.lanvavia.app.model

import com.lanvavia.app.ui.view.message.auxiliary.MsgDirection

open class ChatEntity {
    /**
     * 用于区分UI显示消息的方向，包括有居中、居左、居右
     */
    var oriType = MsgDirection.RIGHT

    /**
     * 消息内容 (0客户，1咨询师，2满意度评价，3温馨提示,4机器人问答，5更多机器人问答，6热门问题推荐，7未知，8：从已咨询出去，9：转技能组/人工客服，10：人工客服已下线)
     */
    var text = ""
    var qiyu_session_id = ""
    var knowledge_answer = ""
    var isEvaluation = ""
    var queExpand: Boolean = false //是否需要扩展问题
    var interface_type: Int = 0//0界面 1遮罩
    var maxWidth: Int = 0
    var loadHint: Boolean = false//是否显示加载
    var noData: Boolean = false//是否显示新数据 true无
    var evaluate: Boolean = false//是否评价过true已评价
    var htmlText = ""
    var showTime = 0
    var time = ""

    var history: Boolean = false
    var checksum = ""
    var welcome: String? = null
    /**
     * Typed as Any so it can hold any payload; it defaults to an empty string and is replaced by
     * the one- and two-argument constructors.
     */
    var message: Any = ""
    var categorys: ArrayList<CategoryEntity>? = null
    var knowledges: ArrayList<KnowledgeEntity>? = null
    var msg_type = ""
    var precise_list: Int = 0//是否要点精准推荐
    var maxWidthText = ""

    /**
     * Keeps every default, including the RIGHT direction.
     */
    constructor() {}

    /**
     * @param type 界面类型
     */
    constructor(type: Int) {
        interface_type = type
    }

    /**
     * An Int argument picks the Int constructor above, which sets interface_type instead of
     * message; an Int payload must be passed as a value typed Any.
     */
    constructor(message: Any) {
        this.message = message
    }

    constructor(message: Any, oriType: MsgDirection) {
        this.oriType = oriType
        this.message = message
    }

    companion object {
        /**
         * 我
         */
        const val ME = 0

        /**
         * 咨询师
         */
        const val ROBOT_1 = 1

        /**
         * 满意度评价(废弃)
         */
        const val ROBOT_2 = 2

        /**
         * 温馨提示
         */
        const val ROBOT_3 = 3

        /**
         * 机器人回复
         */
        const val ANSWER = 4

        /**
         * 精准游标
         * 30.5好问题下面是否再分
         * 30.3好问题类别类型
         * 30.2是否需要点精准的好问题
         * 30.1
         */
        const val PRECISE = 5

        /**
         * 热门问题
         */
        const val RECOMMEND = 6

        /**
         * 未知反馈
         */
        const val UNKNOWN = 7

        /**
         * 9转技能组~人工客服
         */
        const val ROBOT_9 = 9

        /**
         * 10人工客服1-2分钟后下线后会出现这个界面
         */
        const val STAFF_OFFLINE = 10

        const val STAFF_LINEUP = 11

        const val STAFF_ACCESS = 12

        /**
         * 有新消息
         */
        const val STAFF_NEW_MESSAGE = 13

        /**
         * LOADING and PRECISE_LIST use large values, which keeps them apart from the small codes
         * above.
         */
        const val LOADING = 10086//加载条
        /**
         * 扩展问题加载
         */
        const val PRECISE_LIST = 100862

    }

}
