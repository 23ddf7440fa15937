/*
 * Study event model whose @Expose flags set the Gson direction for each field: orderModel, select
 * and front are local UI state and are neither read nor written, the id, sort and size fields are
 * read but not written, and the name, intro, lengths, audio URL and duration go both ways. The
 * audio methods keep audio_url, audio_long and audio_url_show in step.
 */
package com.lanvavia.app.model

import com.google.gson.annotations.Expose
import com.lanvavia.app.u.helper.getInt
import com.lanvavia.app.u.helper.getStr
import com.lanvavia.app.ui.view.divideview.DivideEntity

class StudyEventEntity :DivideEntity(){
    /**
     * 是否是排序模型
     */
    @Expose(serialize = false,deserialize =false)
    var orderModel=false

    @Expose(serialize = false,deserialize =false)
    var select=false

    @Expose(serialize = false,deserialize =true)
    var study_event_size: Int =0

    @Expose(serialize = false,deserialize =true)
    var study_event_sort:Int=0

        @Expose
        var study_event_length=0

    @Expose(serialize = false,deserialize =true)
    var study_event_id:Int=0

        @Expose
        var study_event_name:String=""

    @Expose
    var study_event_intro:String=""



    @Expose
    var audio_url:String=""
    @Expose
    var audio_long:String=""

    @Expose(serialize = false,deserialize =true)
    var audio_url_show:String=""

    @Expose(serialize = true,deserialize =true)
    var create_at:String=""



    @Expose(serialize = true,deserialize =true)
    var study_event_xzlength=0



    /**
     * 是否是正面，默认正面
     */
    @Expose(serialize = false,deserialize =false)
    var front=true
    fun hasAudio()=audio_url.isNotBlank()

    fun audioEntity(): AudioEntity? {
        // A blank URL means no audio, which matches hasAudio; otherwise the string duration is
        // converted to an Int.
        if (audio_url.isBlank()) return null
        with(AudioEntity()){
            audio_url=this@StudyEventEntity.audio_url
            audio_long=getInt( this@StudyEventEntity.audio_long)
            audio_url_show=this@StudyEventEntity.audio_url_show
            return this
        }
    }

    fun setAudio(url: String,length:Int){
        audio_url=url
        audio_long= getStr(length)
        // Reset so that a display value left from earlier audio does not linger.
        audio_url_show=""
    }
    fun clearAudio() {
        // The duration resets to the string 0 while both URLs are emptied.
        audio_long="0"
        audio_url=""
        audio_url_show=""
    }


}
