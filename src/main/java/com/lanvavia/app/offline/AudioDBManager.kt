/*
 * Keeps a LitePal table of AudioDBEntity rows that map an audio URL to a local file, keyed by file
 * name. The two save methods update the row with the same fileName or create one; the read methods
 * also require the file to exist on disk.
 */
package com.lanvavia.app.offline

import com.orhanobut.logger.Logger
import com.lanvavia.app.model.AudioDBEntity
import com.lanvavia.app.task.download.DownloadHelper
import java.io.File
import org.litepal.LitePal

/**
 * 音频表管理缓存
 */
object AudioDBManager {

    fun isAudioCached(fileName: String, file: File): Boolean {
        // A row whose file is gone from disk counts as not cached.
        if (!file.exists()) return false
        return getAudioByFileName(fileName) != null
    }

    fun saveAudioCache(key: String, filePath: String, audioLong: Int) {
        val fileName = DownloadHelper.getUrlFileName(key)
        // Reusing the row with this fileName updates it in place instead of adding a second row
        // for the same name.
        val tab: AudioDBEntity = getAudioByFileName(fileName) ?: AudioDBEntity()
        tab.audioUrl = key
        tab.filePath = filePath
        tab.fileName = fileName
        tab.audioLong = audioLong
        tab.save()
        Logger.e("音频缓存表更新 key=$key filePath=$filePath")
    }

    /**
     * 下载完成后记录音频 url 与本地文件（dir/fileName）的对应
     */
    fun insertAudioInfo(fileName: String, audioUrl: String, dir: String) {
        val tab: AudioDBEntity = getAudioByFileName(fileName) ?: AudioDBEntity()
        tab.audioUrl = audioUrl
        // The stored path is absolute, e.g. dir "/a" and "x.mp3" give "/a/x.mp3"; audioLong is
        // left as it was.
        tab.filePath = File(dir, fileName).absolutePath
        tab.fileName = fileName
        tab.save()
    }

    private fun getAudioByFileName(fileName: String): AudioDBEntity? {
        // A blank name matches no row, so callers see it as uncached.
        if (fileName.isBlank()) return null
        // If several rows share the name, only the first found is used.
        return LitePal.where("fileName = ?", fileName).find(AudioDBEntity::class.java).firstOrNull()
    }

    /**
     * 获取本地音频文件播放地址
     */
    fun getPlayUrlByFileName(fileName: String): String {
        // An empty string means there is no playable local file: no row, a blank path, or a
        // missing file.
        val tab: AudioDBEntity = getAudioByFileName(fileName) ?: return ""
        if (tab.filePath.isBlank()) return ""
        val file = File(tab.filePath)
        return if (file.exists()) {
            tab.filePath
        } else {
            ""
        }
    }
}
