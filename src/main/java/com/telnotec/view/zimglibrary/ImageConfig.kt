/*
 * init keeps the application context, builds two Glide option sets whose placeholder and error
 * image are the same resource, and creates the global loaderImp; before init, reading context
 * throws and loaderImp is null.
 */
package com.telnotec.view.zimglibrary

import android.content.Context
import com.bumptech.glide.request.RequestOptions

/**
 * 图片加载配置，使用前调用 init
 */
object ImageConfig {
    lateinit var context: Context
    var mPlaceOptions: RequestOptions? = null
    var mPlaceBackGroundOptions: RequestOptions? = null

    /**
     * @param placeholder 图片占位图（0 为无）
     * @param backgroundPlaceholder 背景图占位图（0 为无）
     */
    fun init(context: Context, placeholder: Int = 0, backgroundPlaceholder: Int = 0) {
        // Only the application context is kept, so a passed Activity is not held here.
        this.context = context.applicationContext
        mPlaceOptions = RequestOptions().placeholder(placeholder).error(placeholder)
        mPlaceBackGroundOptions = RequestOptions().placeholder(backgroundPlaceholder).error(backgroundPlaceholder)
        loaderImp = ImageLoaderImp(this.context)
    }
}

/**
 * 全局图片加载，ImageConfig.init 后可用
 */
var loaderImp: ImageLoader? = null
