/*
 * Groups a list of SincereEntity items under an optional subtitle, together with show flags and a
 * top value.
 */
package com.lanvavia.app.model

class StudyContentEntity(var data: ArrayList<SincereEntity>,var subTitle:String="") {

    var isShow=false
    var top:Int=0
    var autoShow:Boolean=true //默认全开

}
