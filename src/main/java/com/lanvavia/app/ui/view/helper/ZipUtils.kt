/*
 * Extracts a zip archive into a working folder on a background thread once write permission is
 * granted, then copies each extracted file into a second folder, deletes the extracted files and
 * notifies the listener. The file lists and the copy position are held in the object itself and
 * shared by every step of that chain. unZip clears them before a run and delFiles clears them
 * after it. The object also offers a one-shot file copy and a routine that empties a folder tree.
 */
package com.lanvavia.app.ui.view.helper

import android.util.Log
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.u.FileUtils
import com.lanvavia.app.u.permissions.PermissionsHelper
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.zip.ZipFile

/**
 * @des    解压工具,需要加权限
 */
object ZipUtils {
    /**
     * Every file found under the extraction folder by getFileList, in the order it was found.
     */
    private val fromList = ArrayList<File>()
    /**
     * The destination for each file, at the same position as its source in fromList.
     */
    private val toList = ArrayList<File>()
    /**
     * Position of the file that copy is currently transferring.
     */
    private var index = 0

    /**
     * Called once when a chain ends, whether it succeeded or failed.
     */
    interface OnFileResultListener {
        /**
         * 文件操作结束
         */
        fun onFinish()
    }

    /**
     * 解压
     *
     * @param resPath 包的压缩文件的地址
     * @param toPath 压缩包内文件放到软件的哪个文件夹，如 getExternalFilesDir(null).path+ File.separator+"video"
     * @param copyPath 压缩包内文件放 下载选择保存的位置 ,如 Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + File.separator + "video"
     */
    fun unZip(activity: BaseActivity, resPath: String, toPath: String, copyPath: String, listener: ZipUtils.OnFileResultListener) {
        PermissionsHelper.requestWrite(activity) {
            Thread(Runnable {
                // Locking on the object keeps two runs from sharing and mixing the same lists and
                // index.
                synchronized(ZipUtils) {
                    fromList.clear()
                    toList.clear()
                    index = 0
                    unZips(resPath, toPath, copyPath, listener)
                }
            }).start()
        }
    }

    /**
     * Entries are written under toPath. An IOException while reading the archive logs the error
     * and calls onFinish without copying anything. Otherwise the zip is closed and the copy step
     * starts.
     */
    private fun unZips(resPath: String, toPath: String, copyPath: String, listener: ZipUtils.OnFileResultListener) {
        FileUtils.createNewFile(toPath)
        val zipFile = ZipFile(resPath)
        try {
            val entries = zipFile.entries()
            while (entries.hasMoreElements()) {
                val entry = entries.nextElement()
                val zipName = entry.name
                // Entry names containing "../" are skipped and never written.
                if (zipName.contains("../")) {
                    continue
                }
                if (entry.isDirectory) {
                    //获取部件的文件夹名
                    val folderPath = zipName.substring(0, zipName.length - 1)
                    val folder = File(toPath + File.separator + folderPath)
                    folder.mkdirs()
                    continue
                }
                val outputFile = File(toPath + File.separator + zipName)
                if (!outputFile.exists()) {
                    outputFile.parentFile.mkdirs()
                    outputFile.createNewFile()
                }
                // Opening the stream truncates any file that is already at this path.
                val out = FileOutputStream(outputFile)
                try {
                    val buf = ByteArray(1024)
                    val input = zipFile.getInputStream(entry)
                    var len: Int
                    val bis = BufferedInputStream(input)
                    try {
                        while (true) {
                            len = bis.read(buf)
                            if (len == -1) {
                                break
                            }
                            out.write(buf, 0, len)
                        }
                        out.flush()
                    } finally {
                        bis.close()
                    }
                } finally {
                    out.close()
                }
            }
        } catch (e: IOException) {
            Log.e("unZips================", "解压失败", e)
            listener.onFinish()
            return
        } finally {
            zipFile.close()
        }
        copyDir(toPath, copyPath, listener)
    }

    /**
     * Files from nested folders are collected first. Each destination is then created empty so
     * that toList lines up with fromList by index.
     */
    private fun copyDir(fromPath: String, copyPath: String, listener: ZipUtils.OnFileResultListener) {
        getFileList(fromPath)
        for (i in fromList) {
            val path = i.path
            // Every occurrence of fromPath in the path string is replaced. For example,
            // "/a/x/f.mp4" with fromPath "/a/x" and copyPath "/d/v" gives "/d/v/f.mp4".
            val newPath = path.replace(fromPath, copyPath)
            val file = File(newPath)
            file.parentFile.mkdirs()
            file.createNewFile()
            toList.add(file)
        }
        // If no files were extracted, the chain skips copying and goes straight to cleanup and
        // onFinish.
        if (fromList.isEmpty()) delFiles(listener) else copy(listener)
    }

    /**
     * Copies the whole source into copyPath, truncating what was there, with a single transfer
     * from position 0.
     */
    fun copyFile(fromPath: String, copyPath: String, listener: ZipUtils.OnFileResultListener) {
        val fromFileChannel = FileInputStream(File(fromPath)).channel
        var outFileChannel: FileChannel? = null
        try {
            outFileChannel = FileOutputStream(File(copyPath)).channel
            outFileChannel.transferFrom(fromFileChannel, 0, fromFileChannel.size())
        } finally {
            fromFileChannel.close()
            outFileChannel?.close()
        }
    }

    /**
     * Each call copies one file and then calls itself for the next one. With 3 files, index runs
     * 0, 1, 2 and then delFiles runs. The advance and the next step sit in finally, so they run
     * after each transfer attempt.
     */
    private fun copy(listener: ZipUtils.OnFileResultListener) {
        var fromFileChannel: FileChannel? = null
        var outFileChannel: FileChannel? = null
        try {
            fromFileChannel = FileInputStream(fromList[index]).channel
            outFileChannel = FileOutputStream(toList[index]).channel
            outFileChannel.transferFrom(fromFileChannel, 0, fromFileChannel.size())
        } finally {
            fromFileChannel?.close()
            outFileChannel?.close()
            index++
            if (index < fromList.size) {
                copy(listener)
            } else {
                delFiles(listener)
            }
        }
    }

    /**
     * Only the extracted files are deleted; their folders remain. The state is then reset for the
     * next unZip.
     */
    private fun delFiles(listener: ZipUtils.OnFileResultListener?) {
        for (i in fromList) {
            i.delete()
        }
        fromList.clear()
        toList.clear()
        index = 0
        listener?.onFinish()
        Log.e("delFiles================", "解压完成")
    }

    /**
     * 删除指定文件中的所有文件
     */
    fun delAllRes(path: String, listener: OnFileResultListener?) {
        // The first pass deletes files at every depth. The second pass removes the folders, which
        // are then empty, bottom up. If path is not a folder, listFiles returns null and !!
        // throws.
        val file = File(path)
        val files = file.listFiles()
        for (file1 in files!!) {
            del(file1)
        }
        for (file1 in files) {
            delDir(file1)
        }
        listener?.onFinish()
    }

    /**
     * 删除所有文件
     */
    private fun del(file: File) {
        if (file.isDirectory) {
            val files = file.listFiles()
            for (file1 in files!!) {
                del(file1)
            }
        } else {
            file.delete()
        }
    }

    /**
     * 最后删除剩余的空文件夹
     */
    private fun delDir(file: File) {
        // A folder's children are visited first; the folder is then deleted, which succeeds only
        // once it is empty.
        if (file.isDirectory) {
            for (file1 in file.listFiles()!!) {
                delDir(file1)
            }
            file.delete()
        }
    }

    /**
     * 删除文件
     */
    private fun delZip(zipPath: String) {
        val toDelFile = File(zipPath)
        toDelFile.delete()
    }

    /**
     * Walks the tree depth-first and appends files to the shared fromList. It returns that same
     * list, not a copy.
     */
    private fun getFileList(fromPath: String) :List<File> {
        val file = File(fromPath)
        file.listFiles()?.let { files ->
            for (value in files) {
                if (value.isFile) {
                    fromList.add(value)
                } else {
                    getFileList(value.path)
                }
            }
        }
        return  fromList
    }
}
