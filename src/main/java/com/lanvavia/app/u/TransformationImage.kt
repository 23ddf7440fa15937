/*
 * Glide target that shows a loaded bitmap and sizes its ImageView to the screen width. It sets the
 * bitmap, keeps it in the view's tag and aligns it with FIT_START. It then gives the view and its
 * parent the same height, scaled by the bitmap's aspect ratio.
 */
package com.lanvavia.app.u

import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo

class TransformationImage(private val imageView: ImageView) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        imageView.setImageBitmap(resource)
        imageView.tag = resource
        imageView.scaleType = ImageView.ScaleType.FIT_START
        val imageWidth = resource.width//获取原图的宽高
        val imageHeight = resource.height
        // Example: screenWidth 1080 and a 540x800 bitmap give rate 2.0 and height 1600.
        val rate = FoldScreenInfo.screenWidth / imageWidth.toFloat()
        val imageViewHeight = (rate * imageHeight).toInt()
        var imgLayoutParams = imageView.layoutParams
        imgLayoutParams.height = imageViewHeight
        imageView.layoutParams = imgLayoutParams
        imgLayoutParams = (imageView.parent as ViewGroup).layoutParams
        imgLayoutParams.height = imageViewHeight
        (imageView.parent as ViewGroup).layoutParams = imgLayoutParams
    }
}
