/*
 * Base for custom views that builds its ViewBinding by reflection from its type argument, adds the
 * binding root as a child, then runs editMode in a layout editor or initView otherwise.
 */
package com.lanvavia.app.base

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding

/**
 * 自定义组件基类
 */
abstract class BindBaseView<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /**
     * 单层扩展，一层泛型传递
     */
    companion object {
        /**
         * Shared by every subclass because it lives in the companion object: true reads the
         * binding type from the direct superclass, false searches the hierarchy up to
         * BindBaseView.
         */
        var monolayerExtends = true//单层扩展或双层扩展
    }

    private var _binding: VB? = null


    fun getBinding(): VB {
        return  _binding!!
    }

    val binding: VB
        @JvmName("bindingValue") get() = _binding!!

    override fun getLayoutId(): Int = 0

    override fun createView() {
        // The binding must be set before addView and before initView, so initView can use it.
        _binding = ViewBindFactory.createBindingDependViewGroup(this,monolayerExtends)
        addView(getBinding().root)
        if (isInEditMode) {
            editMode()
        } else {
            initView()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
