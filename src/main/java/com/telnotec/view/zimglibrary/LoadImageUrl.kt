/*
 * The cache key cuts the URL at the first '?': a.png?s=1 and a.png?s=2 share one entry.
 */
package com.telnotec.view.zimglibrary

import com.bumptech.glide.load.model.GlideUrl
import java.net.URL

/**
 * 网络图片地址；缓存键去掉查询参数，签名变化的同一张图只缓存一份
 */
class LoadImageUrl(url: URL) : GlideUrl(url) {
    override fun getCacheKey(): String = toStringUrl().substringBefore('?')
}
