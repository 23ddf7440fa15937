/*
 * Blurs a bitmap for display or for reuse by shrinking it first and then running several box-blur
 * passes, which together look close to a Gaussian blur. Both public blur overloads clamp the
 * sampling factor, scale down when it is above 1, and hand the result to boxBlur. boxBlur writes
 * its result back into the bitmap it is given, so with sampling 1 the caller's own bitmap is
 * changed.
 */
package com.lanvavia.app.u

import android.graphics.Bitmap
import android.widget.ImageView

import com.orhanobut.logger.Logger
import kotlin.math.max

/**
 * 通用模糊工具
 */
object BlurHelper {

    /**
     * 模糊图像-直接修改
     * @param bitmap 原图（Bitmap）
     * @param radius 模糊半径（像素）
     * @param sampling 采样缩放（1~4，越大越快；4=1/4尺寸）
     */
    fun blur(imageView: ImageView, bitmap: Bitmap?, radius: Int = 10, sampling: Int = 8) {
        if (bitmap == null) return
        // The default of 8 is clamped to 4, so a 400x300 source is blurred at 100x75.
        val sampling = sampling.coerceIn(1, 4)
        val scaled = if (sampling > 1) scaleDown(bitmap, sampling) else bitmap
        // The ImageView gets the smaller blurred copy and scales it up when drawing it.
        imageView.setImageBitmap(boxBlur(scaled, radius, passes = 3))
        Logger.e("模糊")
    }

    /**
     * 模糊图像
     */
    fun blur(bitmap: Bitmap?, radius: Int = 10, sampling: Int = 8):Bitmap? {
        if (bitmap == null) return null
        val sampling = sampling.coerceIn(1, 4)
        val scaled = if (sampling > 1) scaleDown(bitmap, sampling) else bitmap
        return boxBlur(scaled, radius, passes =  3)//3-4次可得到接近预期的高斯效果
    }


    private fun scaleDown(src: Bitmap, sampling: Int): Bitmap {
        // Integer division rounds down, and the floor of 1 keeps tiny images valid; for example, a
        // 3x2 bitmap with sampling 4 becomes 1x1.
        val w = (src.width / sampling).coerceAtLeast(1)
        val h = (src.height / sampling).coerceAtLeast(1)
        return Bitmap.createScaledBitmap(src, w, h, true)
    }

    /**
     * 多次方框模糊：得到接近高斯的效果，速度较快
     */
    private fun boxBlur(src: Bitmap, radius: Int, passes: Int): Bitmap {
        val w = src.width
        val h = src.height
        // Radius is capped at half the longer side (but never below 1), e.g. a 100x60 bitmap allows r up to 50.
        var r = radius.coerceIn(1, max(1, max(w, h) / 2))

        val pixels = IntArray(w * h)
        src.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = IntArray(w * h)

        // Each pass blurs pixels horizontally into out, then blurs out vertically back into
        // pixels, so the next pass starts from the previous result.
        repeat(passes) {
            // 横向
            var yi = 0
            for (y in 0 until h) {
                var ti = yi
                for (x in 0 until w) {
                    var rr = 0
                    var gg = 0
                    var bb = 0
                    var c = 0
                    for (ix in -r..r) {
                        // Clamping repeats the edge pixel, so c always ends as 2r+1; with r=2 at
                        // x=0 the samples are columns 0,0,0,1,2.
                        val xx = (x + ix).coerceIn(0, w - 1)
                        val px = pixels[yi + xx]
                        rr += px shr 16 and 0xff
                        gg += px shr 8 and 0xff
                        bb += px and 0xff
                        c++
                    }
                    // Alpha is forced to fully opaque, so any transparency in the source is lost.
                    out[ti] = (0xff shl 24) or ((rr / c) shl 16) or ((gg / c) shl 8) or (bb / c)
                    ti++
                }
                yi += w
            }
            // 纵向
            for (x in 0 until w) {
                for (y in 0 until h) {
                    var rr = 0
                    var gg = 0
                    var bb = 0
                    var c = 0
                    for (iy in -r..r) {
                        val yy = (y + iy).coerceIn(0, h - 1)
                        val px = out[yy * w + x]
                        rr += px shr 16 and 0xff
                        gg += px shr 8 and 0xff
                        bb += px and 0xff
                        c++
                    }
                    pixels[y * w + x] = (0xff shl 24) or ((rr / c) shl 16) or ((gg / c) shl 8) or (bb / c)
                }
            }
            // 下一轮使用已更新的结果
        }
        // Writes into src itself rather than into a new bitmap.
        src.setPixels(pixels, 0, w, 0, 0, w, h)
        return src
    }
}
