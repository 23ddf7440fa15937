/*
 * Base for preview views that hand their capture container to the parent through getScreenshots;
 * after super.createView runs, that container gets get16Than9Size as its minimum height, so it is
 * never shorter than that size.
 */
package com.lanvavia.app.ui.view.person.wcyx

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.u.get16Than9Size

/**
 * 预览基类
 * 图片写死16：9
 *
 */
abstract class BasePreview<VB : ViewBinding> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BindBaseView<VB>(context, attrs, defStyleAttr) {
    abstract fun getScreenshots(): ViewGroup
    override fun createView() {
        super.createView()
        getScreenshots().apply {
            // 确保是必须的尺寸
            this.minimumHeight = get16Than9Size()
        }
    }
}
