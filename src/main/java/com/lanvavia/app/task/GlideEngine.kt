/*
 * Adapts Matisse's ImageEngine to the shared loaderImp. Every thumbnail, image and GIF request
 * center-crops the view and passes the URI as a string to loaderImp.displayImage. The context,
 * resize and placeholder arguments are not used. When loaderImp is null, nothing is loaded. The
 * GIF methods make the same call as the still-image ones.
 */
package com.lanvavia.app.task

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.zhihu.matisse.engine.ImageEngine
import com.telnotec.view.zimglibrary.loaderImp

//glide加载引擎
class GlideEngine : ImageEngine {
    override fun loadThumbnail(
        context: Context?,
        resize: Int,
        placeholder: Drawable?,
        imageView: ImageView,
        uri: Uri
    ) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        loaderImp?.displayImage(uri.toString(), imageView)

    }

    override fun loadGifThumbnail(
        context: Context?,
        resize: Int,
        placeholder: Drawable?,
        imageView: ImageView,
        uri: Uri
    ) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        loaderImp?.displayImage(uri.toString(), imageView)
    }

    override fun loadImage(
        context: Context?,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView,
        uri: Uri
    ) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        loaderImp?.displayImage(uri.toString(), imageView)
    }

    override fun loadGifImage(
        context: Context,
        resizeX: Int,
        resizeY: Int,
        imageView: ImageView,
        uri: Uri
    ) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        loaderImp?.displayImage(uri.toString(), imageView)
    }

    /**
     * Reported as true, although the GIF paths above do nothing different from still images.
     */
    override fun supportAnimatedGif(): Boolean {
        return true
    }
}
