/*
 * Shows images by path through Glide and by resource id with a plain setImageResource. Both path
 * methods apply default options from ImageConfig, asserted non-null, and choose the load source by
 * prefix. The background variant uses ImageConfig's context instead of the constructor's context.
 */
package com.telnotec.view.zimglibrary

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide

import java.net.URL

class ImageLoaderImp(private val context: Context) : ImageLoader {
    override fun displayImage(path: String, imageView: ImageView) {

        Glide.with(context)
                .applyDefaultRequestOptions(ImageConfig.mPlaceOptions!!)
                .let {
                    // Any "https" path also starts with "http", so all such paths are wrapped in a
                    // URL, which throws MalformedURLException on bad input. Other strings go to
                    // Glide unchanged.
                    if (path.startsWith("https") or path.startsWith("http")) {
                        it.load(LoadImageUrl(URL(path)))
                    } else {
                        it.load(path)
                    }
                }
                .into(imageView)
    }

    override fun displayImageBackground(path: String, imageView: ImageView) {
        Glide.with(ImageConfig.context)
                .applyDefaultRequestOptions(ImageConfig.mPlaceBackGroundOptions!!)
                .let {
                    if (path.startsWith("https") or path.startsWith("http")) {
                        it.load(LoadImageUrl(URL(path)))
                    } else {
                        it.load(path)
                    }
                }
                .into(imageView)
    }

    override fun displayImage(resId: Int, imageView: ImageView) {
        imageView.setImageResource(resId)
    }
}
