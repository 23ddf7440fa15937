package com.lanvavia.app.u

import android.graphics.Bitmap

/**
 * 图片工具
 */
object BitmapUtils {

    /** 把整张图缩放到 width x height */
    fun scaleImage(bitmap: Bitmap, width: Int, height: Int): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, true)
}
