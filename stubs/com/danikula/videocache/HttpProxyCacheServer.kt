// Stand-in for VideoCache (com.danikula:videocache), not served by the registry. getProxyUrl gives
// a file:// URL once the media is cached; until then it gives the original URL (which plays from
// the network) and downloads the media into the cache with okhttp, keeping the cache under its
// size limit by dropping the least recently used files.
package com.danikula.videocache

import android.content.Context
import android.net.Uri
import com.danikula.videocache.file.FileNameGenerator
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.Collections
import java.util.concurrent.Executors

class HttpProxyCacheServer private constructor(
    private val cacheRoot: File,
    private val maxCacheSize: Long,
    private val fileNameGenerator: FileNameGenerator
) {
    private val client = OkHttpClient()
    private val executor = Executors.newSingleThreadExecutor()
    private val loading = Collections.synchronizedSet(HashSet<String>())

    fun getProxyUrl(url: String): String {
        val file = File(cacheRoot, fileNameGenerator.generate(url))
        if (file.isFile) {
            file.setLastModified(System.currentTimeMillis())
            return Uri.fromFile(file).toString()
        }
        if (loading.add(url)) executor.execute { cache(url, file) }
        return url
    }

    private fun cache(url: String, file: File) {
        val part = File(file.path + ".download")
        try {
            cacheRoot.mkdirs()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return
                part.outputStream().use { out -> response.body!!.byteStream().copyTo(out) }
            }
            if (part.renameTo(file)) trim()
        } catch (e: Exception) {
            // Left uncached; a later getProxyUrl tries again.
        } finally {
            part.delete()
            loading.remove(url)
        }
    }

    private fun trim() {
        val files = cacheRoot.listFiles { f -> f.isFile && !f.name.endsWith(".download") } ?: return
        var total = files.sumOf { it.length() }
        for (f in files.sortedBy { it.lastModified() }) {
            if (total <= maxCacheSize) break
            total -= f.length()
            f.delete()
        }
    }

    class Builder(context: Context) {
        private var cacheRoot = File(context.cacheDir, "video-cache")
        private var maxCacheSize = 512L * 1024 * 1024
        private var fileNameGenerator = FileNameGenerator { url -> Integer.toHexString(url.hashCode()) }

        fun cacheDirectory(file: File) = apply { cacheRoot = file }
        fun maxCacheSize(maxSize: Long) = apply { maxCacheSize = maxSize }
        fun fileNameGenerator(generator: FileNameGenerator) = apply { fileNameGenerator = generator }
        fun build() = HttpProxyCacheServer(cacheRoot, maxCacheSize, fileNameGenerator)
    }
}
