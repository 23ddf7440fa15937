/*
 * Loads sixty drawables by name, dialogloading_0 through dialogloading_59, from mipmap resources,
 * keeping them in numeric order in a new list.
 */
package com.lanvavia.app.constant

import android.graphics.drawable.Drawable

import com.lanvavia.app.AppContext

val MsgLoadingImageProvider:()->ArrayList<Drawable> = {
    val loadingImages = arrayListOf<Drawable>()
    (0..59).forEach {
        val resources = AppContext.resources
        loadingImages.add(
            resources.getDrawable(
                resources.getIdentifier(
                    "dialogloading_$it",
                    "mipmap",
                    AppContext.packageName
                )
            )
        )
    }
    loadingImages
}
