/*
 * Saves images that come from a WebView into the gallery. For blob URLs, injected JavaScript reads
 * the blob inside the page, turns it into a data URL and passes it to window.Android.saveImage
 * when the page exposes that. saveImageFromJs accepts either a full data URL or bare base64.
 * handleDataUrl decodes the data into a Bitmap and hands it to DownloadHelper.
 */
package com.lanvavia.app.extend

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.webkit.WebView
import com.orhanobut.logger.Logger
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.task.download.DownloadHelper
import com.lanvavia.app.u.centerToast

/**
 * Base64 图片保存工具
 */
object WebViewImageSaver {

    /**
     * 处理 base64 图片 DataURL 并保存到相册
     */
    fun handleDataUrl(context: BaseActivity, dataUrl: String) {
        try {
            // 格式: data:image/xxx;base64,数据
            val parts = dataUrl.split(",")
            // The string is split on every comma; only the header and the first segment are used,
            // and input without a comma is rejected.
            if (parts.size < 2) {
                Logger.e("DataURL 格式错误")
                return
            }

            val header = parts[0]
            val base64Data = parts[1]

            // 检查是否是 base64 格式
            if (header.contains(";base64")) {
                // Invalid base64 makes decode throw IllegalArgumentException, which the catch
                // below only logs.
                val imageBytes = Base64.decode(base64Data, Base64.DEFAULT)

                // decodeByteArray returns null for bytes that are not a supported image; nothing
                // is then saved and no message is shown.
                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                if (bitmap != null) {
                    saveBitmap(context, bitmap)
                }
            }

        } catch (e: Exception) {
            Logger.e("处理 DataURL 异常: $e")
        }
    }

    /**
     * 通过传入的 WebView 处理 Blob URL
     */
    fun handleBlobUrl(webView: WebView, blobUrl: String) {
        Logger.e("开始处理 Blob URL: $blobUrl")
        extractImageFromBlob(webView, blobUrl)
    }

    // 在页面中读取 blob 数据并转成 DataURL 回传给 JS 接口
    private fun extractImageFromBlob(webView: WebView, blobUrl: String) {
        Logger.e("尝试从 Blob URL 提取图片: $blobUrl")

        // The fetch runs inside the page because a blob URL can only be read from the page's own
        // context. Status 0 is accepted as well as 200, and request errors are swallowed.
        val script = """
            (function() {
                if ('$blobUrl'.startsWith('blob:')) {
                    var xhr = new XMLHttpRequest();
                    xhr.open('GET', '$blobUrl', true);
                    xhr.responseType = 'blob';
                    xhr.onload = function() {
                        if (xhr.status === 200 || xhr.status === 0) {
                            var blob = xhr.response;
                            var reader = new FileReader();
                            reader.onload = function(e) {
                                var dataUrl = e.target.result;
                                if (window.Android && window.Android.saveImage) {
                                    window.Android.saveImage(dataUrl);
                                    
                                }
                            };
                            reader.readAsDataURL(blob);
                        }
                    };
                    xhr.onerror = function(err) {
                        // console.error('XHR 请求错误:', err);
                    };
                    xhr.send();
                }
            })()
        """.trimIndent()

        // With a null callback, the result arrives only later, through the JavaScript interface
        // call.
        webView.evaluateJavascript(script, null)
    }


    /**
     * 保存 Bitmap 到相册
     */
    private fun saveBitmap(context: BaseActivity, bitmap: Bitmap) {
        // Only the SUCCESS state gets user feedback; any other state produces no toast.
        DownloadHelper.saveBitmapName(context, bitmap) { state, _ ->
            if (state == DownloadHelper.DownloadState.SUCCESS) {
                centerToast("保存成功")
            }
        }
    }

    /**
     * 供 JavaScript 调用的接口方法
     */
    fun saveImageFromJs(context: BaseActivity, base64Data: String) {
        Logger.e("JS 接口被调用，保存图片")

        // For example, the input "abc" becomes "data:image/png;base64,abc"; its header contains
        // ";base64", so "abc" is what gets decoded.
        if (base64Data.startsWith("data:image")) {
            handleDataUrl(context, base64Data)
        } else {
            handleDataUrl(context, "data:image/png;base64,$base64Data")
        }
    }


}
