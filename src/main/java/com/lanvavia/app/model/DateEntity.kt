/*
 * Describes one colored arc segment by its start and sweep angles, and also carries several
 * study-length totals that the constructors never set.
 */
package com.lanvavia.app.model

class DateEntity {

     var startAngle = 0f

     var sweepAngle = 0f

     var all_length: Long = 0

     var user_daily_length: Long = 0

     var user_service_length: Long = 0

     var user_fixedcourse_length: Long = 0

     var user_selfstudy_length: Long = 0

     var user_allstudy_length: Long = 0

     var color = 0 //颜色

     // 读取时总是返回起始角度与扫过角度之和
     var angle = 0f
          get() = startAngle + sweepAngle

     constructor() {}


     override fun toString(): String {
          return "DateEntity(startAngle=$startAngle, sweepAngle=$sweepAngle, color=$color)"
     }

     /**
      * Sets only the arc fields and leaves every length total at 0; for example, (90f, 45f, c)
      * reads back an angle of 135f.
      */
     constructor(startAngle: Float, sweepAngle: Float, color: Int) {
          this.startAngle = startAngle
          this.sweepAngle = sweepAngle
          this.color = color
     }


}
