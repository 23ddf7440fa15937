/*
 * An AlertBaseView whose content comes from a ViewBinding built for this view group during
 * construction and passed to createLayoutCustom. Subclasses reach their views through aBinding,
 * and requests go through OkHttpRequestUtils with the host activity.
 */
package com.lanvavia.app.base

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.lanvavia.app.task.RequestCallBack
import com.lanvavia.app.ui.view.commview.fold.FoldScreenInfo
import com.telnotec.view.library.AlertBaseView

open class BindAlertBaseView<VB : ViewBinding>(context: Context) : AlertBaseView(context) {
    var comparableFold = false
    /**
     * Resolved on first use; the context must be a BaseActivity.
     */
    val activity: BaseActivity by lazy { this.context as BaseActivity }
    private var _binding: VB? = null
    /**
     * Throws if read before init has created the binding.
     */
    val aBinding get() = _binding!!
    init {
        _binding = ViewBindFactory.createBindingDependViewGroup(this, BindBaseView.monolayerExtends)
        val view = aBinding.root
        createLayoutCustom(view)
        if (!isInEditMode) {
            initView()
        }
    }

    private fun createView() {

    }

    /**
     * Returns 0 because the content comes from the binding.
     */
    override fun getLayoutId(): Int {
       return 0
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // comparableFold must be set before the view is attached to take effect.
        if (comparableFold) {
            compatibleFoldScreen()
        }
    }

    private fun compatibleFoldScreen() {
        (layoutParams as FrameLayout.LayoutParams).let {
            it.gravity = Gravity.LEFT
            it.width = FoldScreenInfo.getScreenWidth()
            layoutParams = it
        }
    }

    fun getRequest(url: String, param: Map<String?, String?>, callBack: RequestCallBack<*>) {
        // The host activity must also be a SuperActivity for the cast to succeed.
        OkHttpRequestUtils.getInstance().getRequest(url,param,callBack,activity as SuperActivity)
    }

    fun postRequest(url: String, param: Map<String?, String?>, callBack: RequestCallBack<*>) {
        OkHttpRequestUtils.getInstance().postRequest(url,param,callBack,activity as SuperActivity)
    }
}
