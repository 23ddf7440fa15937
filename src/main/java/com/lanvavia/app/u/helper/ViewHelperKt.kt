/*
 * View extensions for four tasks: tinting drawables with the skin color, resizing through layout
 * params, fading views with alpha animators, and applying a fixed WebView configuration. The
 * sizing helpers return the view so calls can be chained, and the fade helpers return their
 * running animator.
 */
@file:JvmName("ViewHelperKt")

package com.lanvavia.app.u.helper

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.lanvavia.app.manager.SkinManager
import com.telnotec.utils.cmhlibrary.simple.onEnd
import com.telnotec.utils.cmhlibrary.simple.onStart
import com.telnotec.utils.vhlibrary.VDismiss
import com.telnotec.utils.vhlibrary.VShow

//绘制公共色
fun Context.drawComColor(res: Int, color: Int): Drawable {
    // mutate gives this drawable its own state, so the tint does not spread to other drawables
    // loaded from the same resource.
    var drawable = this.resources.getDrawable(res).mutate()
    drawable.setTint(color)
    return drawable
}

fun View.drawComColor(res: Int, color: Int): Drawable = this.context.drawComColor(res, color)
//设置公共色
fun View.commonColor(res: Int): Drawable = this.drawComColor(res, SkinManager.bottomColor())
/**
 * Tints with SkinManager.bottomColor and sets the result as the background.
 */
fun View.setCommonColor(res: Int) {
    this.background = this.commonColor(res)
}

//设置控件宽度
fun View.setWidth(width: Int): View {
    // layoutParams must be non-null, so the view needs params from its parent or an earlier set;
    // writing them back requests a new layout.
    val layoutParams = this.layoutParams
    layoutParams.width = width
    this.layoutParams = layoutParams
    return this
}
fun View.setWidth2(width: Int): View {
    return setWidth(width)
}

//设置控件高度
fun View.setHeight(height: Int): View {
    val layoutParams = this.layoutParams
    layoutParams.height = height
    this.layoutParams = layoutParams
    return this
}
fun View.setHeight2(height: Int): View {
    return setHeight(height)
}

/**
 * Writes width and then height as two separate layout-param updates.
 */
fun View.setWidthHeight(width: Int, height: Int): View {
    setWidth(width)
    setHeight(height)
    return this
}

fun View.aDismiss2(
    durations: Long = 500,
    action: (() -> Unit)? = null
): ObjectAnimator {
    // Fades alpha from 1 to 0 over durations; when it ends, VDismiss runs and then the callback.
    val animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    animator.onEnd {
        VDismiss()
        action?.invoke()
    }
    animator.duration = durations
    animator.start()
    return animator
}

fun View.aShow2(
    durations: Long = 500,
    action: (() -> Unit)? = null
):ObjectAnimator {
    // Fades alpha from 0 to 1; VShow runs at start and the callback runs at end.
    val animator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    animator.onStart { VShow() }
    animator.onEnd {
        action?.invoke()
    }
    animator.duration = durations
    animator.start()
    return animator
}

/**
 * Turns on JavaScript, DOM storage and the database, disables caching with LOAD_NO_CACHE and fits
 * content to the viewport width. It also makes the view's background transparent so whatever is
 * behind it shows through.
 */
fun WebView.commonSetting():WebSettings{
    val webSettings: WebSettings = settings
    webSettings.useWideViewPort = true
    webSettings.loadWithOverviewMode = true
    webSettings.allowFileAccess = true
    webSettings.javaScriptCanOpenWindowsAutomatically = true
    webSettings.loadsImagesAutomatically = true
    webSettings.defaultTextEncodingName = "utf-8"
    webSettings.javaScriptEnabled = true
    webSettings.cacheMode = WebSettings.LOAD_NO_CACHE;
    webSettings.domStorageEnabled = true
    webSettings.databaseEnabled = true
    webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
    webSettings.useWideViewPort = true
   setBackgroundColor(Color.TRANSPARENT);
    return webSettings
}
