/*
 * Shows a selected detection's page in a WebView, taking it from a serializable intent extra, and
 * lets images on the page be saved. Images reach WebViewImageSaver either through a JavaScript
 * bridge named Android or through the download listener for blob: and data: URLs; other download
 * URLs are ignored. Back steps through the WebView history before leaving, and the WebView is
 * destroyed on exit.
 */
package com.lanvavia.app.ui.activity

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import android.webkit.WebViewClient
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivitySelfCheckBinding
import com.lanvavia.app.extend.WebViewImageSaver
import com.lanvavia.app.model.DetectionEntity

/**
 * 第三方自检：网页载入所选检测的 detection_url，页面里的图片可保存到相册
 */
class SelfCheckActivity : BindBaseActivity<ActivitySelfCheckBinding>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // A missing or wrong-typed extra gives null, which leaves the title empty and loads
        // nothing.
        val entity = intent.getSerializableExtra("INTENT_ENTITY") as? DetectionEntity
        binding.titleBar.title = entity?.detection_name ?: ""
        binding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.webViewClient = WebViewClient()
        // The page's save-image script hands the picture back as a data URL through window.Android.
        binding.webView.addJavascriptInterface(object {
            @JavascriptInterface
            fun saveImage(dataUrl: String) {
                // JavaScript interface methods are called on a WebView background thread, so
                // saving is moved to the UI thread.
                runOnUiThread { WebViewImageSaver.saveImageFromJs(this@SelfCheckActivity, dataUrl) }
            }
        }, "Android")
        binding.webView.setDownloadListener { url, _, _, _, _ ->
            when {
                url.startsWith("blob:") -> WebViewImageSaver.handleBlobUrl(binding.webView, url)
                url.startsWith("data:") -> WebViewImageSaver.handleDataUrl(this, url)
            }
        }
        entity?.let { binding.webView.loadUrl(it.detection_url) }
    }

    override fun initData() {
    }

    override fun handleBackPressed() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.handleBackPressed()
    }

    override fun onDestroy() {
        // Destroyed before super.onDestroy, while the binding still holds the view.
        binding.webView.destroy()
        super.onDestroy()
    }
}
