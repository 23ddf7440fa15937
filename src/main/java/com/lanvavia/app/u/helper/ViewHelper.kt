/*
 * Loads an image Uri into an ImageView with Glide, bound to the application context and using
 * ImageConfig.mPlaceOptions as default request options.
 */
package com.lanvavia.app.u.helper

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lanvavia.app.AppContext
import com.telnotec.view.zimglibrary.ImageConfig

object ViewHelper {
    /**
     * Uri
     */
    fun loadUri(imageView: ImageView, uri: Uri) {
        // mPlaceOptions must be set beforehand; a null value throws here.
        Glide.with(AppContext).applyDefaultRequestOptions(ImageConfig.mPlaceOptions!!)
            .load(uri)
            .into(imageView)
    }
}
