/*
 * Holds one prompt item with its unit value, optional nested tip lists of the same type, and
 * selection and animation flags.
 */
package com.lanvavia.app.model

class SincereEntity(content: String,var unit:Float) {

    var mind_prompt_title: String =""

    var mind_prompt_content: String = content

    var tips: ArrayList<SincereEntity>? = null

    var tips2: ArrayList<SincereEntity>? = null

    var selected = false //是否是选中状态

    var performAnim = false  //是否播放动画

    var allCount=0//全部的数量

    var arr_id=0


}
