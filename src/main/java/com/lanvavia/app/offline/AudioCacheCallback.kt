/*
 * Stores a finished audio download in the database and then runs a follow-up action; FileCallback
 * first writes the file into destFileDir and destFileName.
 */
package com.lanvavia.app.offline

import com.lzy.okhttputils.callback.FileCallback
import com.lanvavia.app.model.AudioEntity
import java.io.File
import okhttp3.Call
import okhttp3.Response

/**
 *  描述：下载完音频，写入数据库的回调
 */
class AudioCacheCallback(
    private val key: String,//数据库存储的唯一索引
    private val audio: AudioEntity,//音频实体，提供音频长度
    private val action: (() -> Unit),//扩展对所下载后执行操作的回调
    destFileDir: String?/*文件的缓存目录*/,
    destFileName: String?
) : FileCallback(destFileDir, destFileName) {
    override fun onSuccess(f: File, call: Call, response: Response) {
        // Records the key, the saved file's absolute path and the audio length taken from audio.
        AudioDBManager.saveAudioCache(key, f.absolutePath, audio.audio_long)
        action.invoke()
    }

    override fun downloadProgress(
        currentSize: Long,
        totalSize: Long,
        progress: Float,
        networkSpeed: Long
    ) {
    }

    /**
     * Failure runs action too, so a countdown passed in still advances.
     */
    override fun onError(call: Call?, response: Response?, e: Exception) {
        action.invoke()
    }

}
