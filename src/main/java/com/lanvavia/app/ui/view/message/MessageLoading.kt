/*
 * Shows a frame-by-frame loading animation built from the MSG_LOADING_IMAGE frames and started as
 * soon as the view is created.
 */
package com.lanvavia.app.ui.view.message

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.lanvavia.app.constant.ConstantsResources

class MessageLoading@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int=0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val view = ImageView(context)
        val drawable = AnimationDrawable()
        ConstantsResources.MSG_LOADING_IMAGE.forEach {
            // Each frame is shown for 30 ms.
            drawable.addFrame(it, 30)
        }
        view.background = drawable
        drawable.start()
        addView(view)
    }
}
