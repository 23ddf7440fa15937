package com.lanvavia.app.ui.view.videoplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/**
 * 视频宽度铺满父布局，高度按视频比例
 */
class FitWidthVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    VideoView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // VideoView measures to the video's aspect ratio; scale that to the full width.
        if (measuredWidth > 0 && width > 0) {
            setMeasuredDimension(width, measuredHeight * width / measuredWidth)
        }
    }
}
