/*
 * Describes one download: its URL, where to save it, under what file name, and the text of the
 * permission prompt. The save path and file name fall back to defaults when unset, so url and, if
 * needed, fileSuffix should be set before fileName is read.
 */
package com.lanvavia.app.model

import com.lanvavia.app.task.download.DownloadConstants
import com.lanvavia.app.task.download.DownloadHelper

class DownloadEntity {
    private val defPath: String = DownloadConstants.CACHE_DEFAULT

    var url: String = ""
        get() = field
        set(value) {
            field = value
        }

    private var savePathSet: String = ""

    private var fileNameSet: String = ""

    // Callers read and write these as properties; they go through the accessors below.
    var savePath: String
        @JvmName("savePathValue") get() = getSavePath()
        @JvmName("updateSavePath") set(value) = setSavePath(value)

    var fileName: String
        @JvmName("fileNameValue") get() = getFileName()
        @JvmName("updateFileName") set(value) = setFileName(value)

    var perTitle: String = ""

    var perContent: String = ""

    var fileSuffix: String = ""

    private val PNG: String = ".png"
    private val JPG: String = ".jpg"

    /**
     * Defaults to true and is read or changed only through the two methods at the end.
     */
    private var permissionShow: Boolean = true

    fun setSavePath(path: String) {
        savePathSet = path
    }

    /**
     * An empty set path falls back to DownloadConstants.CACHE_DEFAULT.
     */
    fun getSavePath(): String {
        return if (savePathSet.isNullOrEmpty()) defPath else savePathSet
    }

    fun setFileName(name: String) {
        fileNameSet = name
    }

    /**
     * Resolution order is the explicit name, then the name DownloadHelper takes from url, then the
     * current millis plus fileSuffix; for example, millis 123 with suffix .png gives "123.png".
     */
    fun getFileName(): String {
        var result = fileNameSet
        if (result.isEmpty()) {
            result = DownloadHelper.getUrlFileName(url)
            if (result.isEmpty()) {
                result = System.currentTimeMillis().toString() + fileSuffix
            }
        }
        return result
    }

    /**
     * Sets fileSuffix to .png only if no suffix is set yet, but always returns .png.
     */
    fun getPNG(): String {
        if (fileSuffix.isEmpty()) {
            fileSuffix = PNG
        }
        return PNG
    }

    fun getJPG(): String {
        if (fileSuffix.isEmpty()) {
            fileSuffix = JPG
        }
        return JPG
    }

    constructor()

    constructor(url: String) {
        this.url = url
    }

    /**
     * The first element of the pair becomes perTitle and the second becomes perContent.
     */
    constructor(url: String, permissionText: Pair<String, String>) {
        this.url = url
        perTitle = permissionText.first
        perContent = permissionText.second
    }

    fun getPermissionShow(): Boolean {
        return permissionShow
    }

    fun setPermissionShow(show : Boolean) {
        permissionShow = show
    }
}
