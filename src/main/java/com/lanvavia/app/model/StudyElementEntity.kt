/*
 * A DivideEntity subclass that carries one study element with its method, example and object text,
 * plus a selection flag.
 */
package com.lanvavia.app.model

import com.lanvavia.app.u.enter
import com.lanvavia.app.ui.view.divideview.DivideEntity

open class StudyElementEntity :DivideEntity() {

    var study_element_id:Int=0
    /**
     * Reads pass the stored name through enter(), so callers never get the raw field value.
     */
    var study_element_name:String=""
        get() = field.enter()

    var study_element_intro:String=""

    var study_element_index:Int=0

    var study_method_id:Int=0
    var study_method_title:String =""
    var study_method_intro:String=""
    var study_method_example:String=""

    var study_object_name:String=""
    var study_object_content:String=""

    var select=false

}
