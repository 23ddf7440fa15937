/*
 * Holds study schedule figures, and week_days can nest further StudyEntity instances of the same
 * shape.
 */
package com.lanvavia.app.model

class StudyEntity{



        var start_time:String=""
        var end_time:String=""

        /**
         * Both is_has and is_today start at 2 rather than 0 until they are set.
         */
        var is_has=2
        var event_content=""
        var prev_week_day=""


        var is_today=2
        var study_event_length=0


        var study_event_xzlength=0
        var selfstudy_week_length=0
        var selfstudy_week_num=0


        var standard_times=0
        var week_days:ArrayList<StudyEntity>?=null

            var week_day=""

            var remind_status=0

            var remind_type=0
}
