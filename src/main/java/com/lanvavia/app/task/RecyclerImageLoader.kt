/*
 * Routes the base adapter library's image binding to loaderImp. Creating an instance registers it
 * in RecyclerAdapterConfig. URL loads go to loaderImp.displayImage, and the resource-id overload
 * does nothing.
 */
package com.lanvavia.app.task

import android.content.Context
import android.widget.ImageView
import com.telnotec.baseadapter.RecyclerAdapterConfig
import com.telnotec.baseadapter.RecyclerBindImageLoading
import com.telnotec.view.zimglibrary.loaderImp

class RecyclerImageLoader: RecyclerBindImageLoading {
    init {
        RecyclerAdapterConfig.getInstance().setBindImageLoading(this);
    }



    override fun displayImage(context: Context?, view: ImageView, url: String) {
        loaderImp?.displayImage(url,view)
    }

    override fun displayImage(
        context: Context?,
        imageView: ImageView?,
        resId: Int?,
    ) {

    }


}
