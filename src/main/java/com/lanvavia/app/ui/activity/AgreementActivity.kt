/*
 * Displays one of two hosted legal pages in a WebView, chosen by the integer "type" intent extra.
 */
package com.lanvavia.app.ui.activity

import android.webkit.WebSettings
import com.lanvavia.app.base.BindBaseActivity
import com.lanvavia.app.databinding.ActivityAgreementBinding

class AgreementActivity:BindBaseActivity<ActivityAgreementBinding>() {


    //1 用户协议  其他 隐私政策
    override fun initView() {

        // These settings are applied before loadUrl, so the first page load already uses them;
        // LOAD_NO_CACHE fetches the page fresh every time.
        binding.web.settings.run {
            useWideViewPort = true
            loadWithOverviewMode = true
            allowFileAccess = true
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            defaultTextEncodingName = "utf-8"
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            databaseEnabled = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            useWideViewPort = true
        }

        // A missing extra defaults to 0, so it and any value other than 1 show the privacy policy
        // page.
        when(intent.getIntExtra("type",0)){
            1->{
                binding.web.settings.javaScriptEnabled = true
                binding.web.loadUrl("https://app-api.example/xieyi/agreement.html")
                binding.titleBar.setTitle("用户协议")
            }
            else->{
                binding.titleBar.setTitle("隐私政策")
                binding.web.loadUrl("https://app-api.example/xieyi/agreement1.html")
            }
        }
    }

    override fun initData() {
    }


    /**
     * Only delegates to the superclass; the WebView gets no extra cleanup here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

}
