/*
 * Resolves 114 Drawables by name at runtime and returns them in ascending order, loading all of
 * them again on every call.
 */
package com.lanvavia.app.constant

import android.content.res.Resources
import android.graphics.drawable.Drawable

import com.lanvavia.app.AppContext

import java.util.ArrayList

object LoadingImageProvider : () -> ArrayList<Drawable> {
    override operator fun invoke(): ArrayList<Drawable> {
        val mFrameList = ArrayList<Drawable>()
        // Frames are looked up by name: mipmap pt_loading_1 .. pt_loading_114
        for (i in 1..114) {
            val resources: Resources = AppContext.resources
            // A missing name gives id 0, and getDrawable(0) then throws
            // Resources.NotFoundException.
            val id = resources.getIdentifier("pt_loading_$i", "mipmap", AppContext.packageName)
            mFrameList.add(resources.getDrawable(id))
        }
        return mFrameList
    }
}
