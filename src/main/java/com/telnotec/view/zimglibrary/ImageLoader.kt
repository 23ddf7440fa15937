package com.telnotec.view.zimglibrary

import android.widget.ImageView

/**
 * 图片加载
 */
interface ImageLoader{
    /**
     * 加载网络图片
     * @param path 网络图片地址
     * @param imageView 显示ImageView
     * @return 无
     */
    fun displayImage(path: String, imageView: ImageView)

    /**
     * 加载网络图片背景图
     * @param path 网络图片地址
     * @param imageView 显示ImageView
     * @return 无
     */
    fun displayImageBackground(path: String, imageView: ImageView)

    /**
     * 加载本地图片
     * @param resId 图片id
     * @param imageView 显示ImageView
     * @return 无
     */
    fun displayImage(resId:Int,imageView: ImageView)
}
