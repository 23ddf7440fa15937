/*
 * Bitmap helpers that scale or rotate into a new bitmap through a Matrix, read a photo file's EXIF
 * rotation, and write a bitmap as a JPEG file. The degree from readPictureDegree can be passed to
 * rotatingImageView to turn a photo upright.
 */
package com.telnotec.utils.cmhlibrary

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream

/**
 * 图片缩放、旋转与保存
 */
fun compressImage(bitmap: Bitmap, scale: Float): Bitmap {
    val matrix = Matrix().apply { setScale(scale, scale) }
    // filter set to true smooths the result. Scale 0.5 on an 800x600 bitmap gives 400x300.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/** 照片的旋转角度 */
fun readPictureDegree(path: String): Int = runCatching {
    // Mirrored or unknown orientations, and any failure to read the file, give 0.
    when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90
        ExifInterface.ORIENTATION_ROTATE_180 -> 180
        ExifInterface.ORIENTATION_ROTATE_270 -> 270
        else -> 0
    }
}.getOrDefault(0)

fun rotatingImageView(degree: Int, bitmap: Bitmap): Bitmap {
    val matrix = Matrix().apply { postRotate(degree.toFloat()) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * 保存为 JPEG 文件 dir/fileName，scale 不为 1 时先缩放
 */
fun Bitmap.save(dir: String, fileName: String, quality: Int = 100, scale: Float = 1f): Boolean = runCatching {
    // The mkdirs result is ignored. If the directory is still missing, opening the stream throws,
    // and runCatching turns that into false.
    File(dir).mkdirs()
    val bitmap = if (scale == 1f) this else compressImage(this, scale)
    // Returns compress's own result. quality runs from 0 to 100.
    FileOutputStream(File(dir, fileName)).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
}.getOrDefault(false)
