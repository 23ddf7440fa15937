/*
 * Builds the directory paths and file names used for downloads and saved images. Media folders
 * come from the app's external files directory for each type and fall back to the external cache
 * directory when that is null. The generated file names are based on millisecond timestamps.
 */
package com.lanvavia.app.task.download

import android.os.Environment
import com.lanvavia.app.AppContext
import java.io.File

object DownloadConstants {

    val CACHE_DEFAULT = AppContext.getExternalCacheDir().toString() + File.separator

    /**
     * Every path ends with a separator so that a file name can be appended directly.
     */
    private fun pathNotNull(path: File?) = (path?.toString() ?: AppContext.getExternalCacheDir().toString()) + File.separator

    fun getMusicPath() = pathNotNull(AppContext.getExternalFilesDir(Environment.DIRECTORY_MUSIC))

    /**
     * This is lazy, so the folder is resolved on first access and then reused.
     */
    val VIDEO_PATH by lazy { pathNotNull(AppContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES)) }

    val PDF_PATH by lazy { pathNotNull(AppContext.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)) }


    val imagePath = "${CACHE_DEFAULT}sjxxImage"

    /**
     * This is a getter, so each read produces a new name, and two reads in the same millisecond
     * give the same name.
     */
    val mp3Name get() = "${System.currentTimeMillis()}.mp3"

    val videoName get() = "${System.currentTimeMillis()}.mp4"

    private var imageName = ""

    fun setImageName(name: String) {
        imageName = name
    }

    fun getImageName() = "${System.currentTimeMillis()}.jpg"

}
