/*
 * Keeps one shared HttpProxyCacheServer, built on first use of proxy, that caches audio in an
 * audio-cache folder under the app's external music directory. Each cached file is named from its
 * URL.
 */
package com.lanvavia.app.task

import com.danikula.videocache.HttpProxyCacheServer
import com.danikula.videocache.file.FileNameGenerator
import com.lanvavia.app.AppContext
import com.lanvavia.app.u.getUrlFileName
import java.io.File

object AudioCacheServer {
    /**
     * This is 1 GiB held as an Int. initServer converts it to Long before doubling it to 2 GiB,
     * because 2^31 would overflow Int.
     */
    private val maxCache= 1024*1024*1024
    val proxy: HttpProxyCacheServer by lazy {
        initServer()
    }

    private fun initServer(): HttpProxyCacheServer {
        val builder = HttpProxyCacheServer.Builder(AppContext)
            //设置缓存路径
            .cacheDirectory(getAudioCacheDir())
            //设置最大缓存容量（2GB）
            .maxCacheSize(maxCache.toLong()*2)
            .fileNameGenerator(MyFileNameGenerator())
        return builder.build()
    }
    private fun getAudioCacheDir(): File {
        return File(AppContext.getExternalFilesDir(
            "music"),"audio-cache")
    }
    private class MyFileNameGenerator : FileNameGenerator {
        override fun generate(url: String): String {
           return "${getUrlFileName(url)}"
        }

    }

}
