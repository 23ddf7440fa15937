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

    private var savePath: String = ""

    private var fileName: String = ""

    var perTitle: String = ""

    var perContent: String = ""

    var fileSuffix: String = ""

    private val PNG: String = ".png"
    private val JPG: String = ".jpg"

    private var permissionShow: Boolean = true

    fun setSavePath(path: String) {
        savePath = path
    }

    fun getSavePath(): String {
        // An empty savePath falls back to DownloadConstants.CACHE_DEFAULT.
        return if (savePath.isNullOrEmpty()) defPath else savePath
    }

    fun setFileName(name: String) {
        fileName = name
    }

    /**
     * Order: explicit fileName, then the name DownloadHelper takes from url, then current millis
     * plus fileSuffix, which is empty unless set or getPNG/getJPG ran first.
     */
    fun getFileName(): String {
        var result = fileName
        if (result.isEmpty()) {
            result = DownloadHelper.getUrlFileName(url)
            if (result.isEmpty()) {
                result = System.currentTimeMillis().toString() + fileSuffix
            }
        }
        return result
    }

    /**
     * Sets fileSuffix only while it is empty, yet always returns ".png" even if fileSuffix holds
     * another suffix.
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
