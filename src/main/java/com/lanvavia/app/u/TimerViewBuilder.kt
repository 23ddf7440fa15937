/*
 * Generic over a View type; doSome returns this same builder for chaining.
 */
package com.lanvavia.app.u

import android.view.View

/*
*计时器 + view
*/
class TimerViewBuilder<T: View>(builder:TimerBuilder) {
    // 传入一个动作
    fun doSome(action:()->Unit):TimerViewBuilder<T>{
        return this
    }
}
