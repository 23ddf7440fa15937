/*
 * A SmartRefresh load-more footer that inflates its own layout, wires its progress, arrow and
 * title views into the InternalClassics base, and reads ClassicsFooter attributes for finish
 * delay, spinner style, colors and state texts. A single flag, mNoMoreData, decides how the footer
 * behaves. While the flag is false, onStartAnimator and onFinish defer to the base class. Once it
 * is true, the animation is skipped and onFinish returns 0. setNoMoreData clears the title or
 * restores mTextPulling when the flag changes. onStateChanged is empty, so state transitions never
 * rewrite the title.
 */
package com.lanvavia.app.ui.view.message.auxiliary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import com.scwang.smartrefresh.layout.internal.InternalClassics
import com.lanvavia.app.R

class ChatClassicsFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    InternalClassics<ChatClassicsFooter>(context, attrs, 0), RefreshFooter {

    protected var mTextPulling: String? = ""
    protected var mTextRelease: String?
    protected var mTextLoading: String
    protected var mTextRefreshing: String?
    protected var mTextFinish: String = ""
    protected var mTextFailed: String?
    protected var mNoMoreData = false
    protected var mTextNothing: String?

    init {
        // Inflating must come first, because the findViewById calls below read from the inflated
        // layout and fill the base fields that InternalClassics animates.
        inflate(context, R.layout.chat_classics_footer, this)
        mProgressView = findViewById<ImageView>(R.id.srl_classics_progress)
        mArrowView = findViewById<ImageView>(R.id.ivArrow)
        mTitleText = findViewById<TextView>(R.id.srl_classics_title)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter)
        mFinishDuration =
            ta.getInt(R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration)//数据完成还原延时
        // The attribute holds an ordinal that indexes SpinnerStyle.values, and it defaults to the
        // current style's ordinal, so an absent attribute keeps the inherited style.
        val spinnerStyleIndex = ta.getInt(R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)
        mSpinnerStyle = SpinnerStyle.values[spinnerStyleIndex];//加载动画显示样式
        // Each color is applied only when the attribute is present, so the base defaults survive
        // otherwise.
        if (ta.hasValue(R.styleable.ClassicsFooter_srlPrimaryColor)) {
            super.setPrimaryColor(ta.getColor(R.styleable.ClassicsFooter_srlPrimaryColor, 0))
        }
        if (ta.hasValue(R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(R.styleable.ClassicsFooter_srlAccentColor, 0))
        }
        // Each text takes the XML value when set and otherwise the string resource; ta.getString
        // may return null, which is why these fields are nullable.
        mTextRelease = if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRelease))
            ta.getString(R.styleable.ClassicsFooter_srlTextRelease) else context.getString(R.string.srl_footer_release)
        // mTextLoading is always empty, so the edit-mode preview in the next steps shows a blank
        // title.
        mTextLoading = ""
        mTextRefreshing = if (ta.hasValue(R.styleable.ClassicsFooter_srlTextRefreshing))
            ta.getString(R.styleable.ClassicsFooter_srlTextRefreshing) else context.getString(R.string.srl_footer_refreshing)
        mTextFailed = if (ta.hasValue(R.styleable.ClassicsFooter_srlTextFailed)) ta.getString(R.styleable.ClassicsFooter_srlTextFailed) else context.getString(R.string.srl_footer_failed)
        mTextNothing = if (ta.hasValue(R.styleable.ClassicsFooter_srlTextNothing))
            ta.getString(R.styleable.ClassicsFooter_srlTextNothing) else context.getString(R.string.srl_footer_nothing)
        // Recycle only after the last attribute read, since the TypedArray cannot be used
        // afterwards.
        ta.recycle()
        mProgressView.animate().interpolator = null
        mTitleText.text = if (this.isInEditMode) mTextLoading else mTextPulling//显示加载文字和提示文字
        // At runtime the progress view starts hidden until the base class shows it during loading.
        if (!this.isInEditMode) {
            mProgressView.visibility = View.GONE
        }
    }


    @Deprecated("")
    override fun setPrimaryColors(vararg colors: Int) {
        // Primary colors are forwarded only for FixedBehind, so in every other spinner style this
        // footer ignores colors pushed by the layout.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(*colors)
        }
    }

    /**
     * 开始动画
     * Start animation
     * @param refreshLayout     RefreshLayout
     * @param height     Drag the view height of Header or Footer
     * @param maxDragHeight Drag to Max height
     */
    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // With no more data the progress animation is never started.
        if (!mNoMoreData) super.onStartAnimator(refreshLayout, height, maxDragHeight)
    }

    /**
     * 动画结束
     * End animation
     * @param layout       RefreshLayout
     * @param success True 刷新被成功完成  False刷新完成但失败
     * @return 延迟之后恢复的时间
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        // Returning 0 asks the layout for no extra delay before it restores the footer.
        return if (!mNoMoreData) {
            // mTextFinish is empty, so a successful load leaves a blank title and only a failure
            // shows text.
            mTitleText.text = if (success) mTextFinish else mTextFailed
            super.onFinish(layout, success)
        } else {
            0
        }
    }

    /**
     * 尾部状态改变
     * on status change
     */
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    /**
     * 没有更多数据时清空标题文字
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        // The title is touched only when the flag actually changes; the method returns true either
        // way.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData
            if (noMoreData) {
                mTitleText.text = ""
            } else {
                mTitleText.text = mTextPulling
            }
        }
        return true
    }

}
