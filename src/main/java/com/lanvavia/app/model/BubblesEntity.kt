/*
 * Describes one practice item for display and serialization, with getters that reshape or clamp
 * values on every read. The short name passes through enter() when read, and the two-line name is
 * built from that result. The three percentages are capped at 1, and the pre-test level is floored
 * at 0.
 */
package com.lanvavia.app.model

import com.lanvavia.app.u.enter
import com.lanvavia.app.ui.view.divideview.DivideEntity
import java.io.Serializable

class BubblesEntity : Serializable, DivideEntity() {

    var mind_practice_id: String = ""
    var mind_practice_short_name: String = ""
        get() {
            return field.enter()
        }
    var mind_practice_short_name2: String=""
        get() {
            // Example: if the read name, with line breaks removed, is ABCDEF (length 6), the
            // result is AB then a line break then CDEF; names under 5 characters come back with
            // only their line breaks removed.
            var string = mind_practice_short_name.replace("\n","")
            if (string.length>=5){
                val name = string.subSequence(0, 2).toString()
                // This replaces only the leading occurrence of the two-character prefix.
                string = string.replaceFirst(name,"$name\n")
            }
            return string
        }
    var mind_practice_second_name: String = ""
    var mind_practice_intro: String = ""
    var mind_practice_intro_url: String = ""
    var percentage: Float = 0F
        get() {
            // Values of 1 or more read back as 1; lower values, including negatives, pass through
            // unchanged.
            return if (field < 1) field else 1F
        }
    var percentage2: Float = 0F
        get() {
            return if (field < 1) field else 1F
        }
    var percentage3:Float = 0F
        get() {
            return if (field < 1) field else 1F
        }
    var total_num: Int = 0//学习次数
    var level: Int = 2//熟悉程度
    var selected: Boolean = false
    var mind_standard_score:Int =0//完成次数阈值
    var detection_score:Int = 0//有效心轨分数标准
    var detection_score2:Int = 0//优秀心轨分数标准
    var detection_level:Int = 0//检测等级
    var before_detection_level:Int = 0//前测检测等级
        get() {
            return if (field>=0) field else 0
        }
    var is_zdc:Int = 0//是否是重点测试初始项目  0:否  1:是
    var mp_tag_id:Int = 0//积极消极标签id
    var mp_tag_name:String=""//积极消极标签名字
    var status:Int = 0//积极消极情况 0积极1不积极
        var study_element_index:Int = 0
    var isHas:Int = 1//解析:1整体 2碎片没有
    var positive:Boolean = true//是否是积极
        get() = mp_tag_id < 4//1-3/4-7
    var mind_practice:ArrayList<BubblesEntity>? = null

    var content: String = ""

}
