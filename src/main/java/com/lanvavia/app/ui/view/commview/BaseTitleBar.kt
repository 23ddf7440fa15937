/*
 * Builds a title bar from XML attributes. The init block reads the BaseTitleBar styleable once and
 * applies the title text, size and colour, the optional right-hand text, the helper and add icons,
 * the back icon and the root background, then recycles the attribute array. After construction,
 * callers change the bar through public setters that write straight to the binding's views. Click
 * handlers for the back, add and helper icons are registered through onClickPro. Both the title
 * property and setTitle end up writing binding.tvTitle.
 */
package com.lanvavia.app.ui.view.commview

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.lanvavia.app.R
import com.lanvavia.app.base.BaseActivity
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.databinding.BaseTitleBarBinding
import com.lanvavia.app.extend.BaseActivityEX
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.toPx
import com.telnotec.utils.cmhlibrary.getScreenStatusBarHeight
import com.telnotec.utils.vhlibrary.VShow
import org.jetbrains.anko.leftPadding

class BaseTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BindBaseView<BaseTitleBarBinding>(context, attrs, defStyleAttr) {

    var title: String = ""
        /**
         * The JVM setter is renamed because setTitle(String) below would otherwise clash with the
         * property's generated setter, which has the same signature.
         */
        @JvmName("updateTitle") set(value) {
            field = value
            binding.tvTitle.text = value
        }

    fun setTitle(text: String) {
        title = text
    }

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar)
        val autoTitleBar = array.getBoolean(R.styleable.BaseTitleBar_autoTitleBar, true)
        val showLine = array.getBoolean(R.styleable.BaseTitleBar_showLine, true)//弃用
        val layoutParam = FrameLayout.LayoutParams(-1, -2)
        if (!isInEditMode && autoTitleBar) {
            getScreenStatusBarHeight()
        }
        val titleText: String? = array.getString(R.styleable.BaseTitleBar_titleText)
        val titlePosition: String? = array.getString(R.styleable.BaseTitleBar_titlePosition)
        val textSize = array.getFloat(R.styleable.BaseTitleBar_textSize, 18f)
        val textColor = array.getColor(R.styleable.BaseTitleBar_textColor, resources.getColor(R.color.color_ffff))
        // leftRes defaults to 0, which is later read as "keep the back icon from the layout";
        // addRes and helperRes instead fall back to bundled drawables.
        val leftRes = array.getResourceId(R.styleable.BaseTitleBar_leftRes, 0)
        val leftResShow = array.getBoolean(R.styleable.BaseTitleBar_leftResShow, true)
        val helperShow = array.getBoolean(R.styleable.BaseTitleBar_helperShow, true)
        val addShow = array.getBoolean(R.styleable.BaseTitleBar_addShow, false)
        val rightTextShow = array.getBoolean(R.styleable.BaseTitleBar_rightTextShow, false)
        val rightText = array.getString(R.styleable.BaseTitleBar_rightText)
        val rightTextSize = array.getFloat(R.styleable.BaseTitleBar_rightTextSize, 16f)
        val rightTextColor = array.getColor(R.styleable.BaseTitleBar_rightTextColor, resources.getColor(R.color.color_ffff))
        val backCall = array.getBoolean(R.styleable.BaseTitleBar_backCall, false)
        val addRes = array.getResourceId(R.styleable.BaseTitleBar_addRes, R.drawable.ic_add)
        val helperRes = array.getResourceId(R.styleable.BaseTitleBar_helperRes, R.drawable.icon_helper)

        val titleDrawable = array.getResourceId(R.styleable.BaseTitleBar_titleDrawable, 0)
        // titleDrawable is applied before bgColor, so if both are set the colour replaces the
        // drawable as the root background.
        if (titleDrawable != 0) setRootDrawable(titleDrawable)

        // When bgColor is not given, the root keeps whatever background the layout
        // gives it.
        val bgColor = array.getColor(R.styleable.BaseTitleBar_bgColor, -1)
        // Because of the hasValue check, the -1 default is never applied; only an explicit colour
        // changes the root.
        if (array.hasValue(R.styleable.BaseTitleBar_bgColor)) {
            setRootBackgroundColor(bgColor)
        }


        binding.tvTitle.text = titleText
        binding.tvTitle.textSize = textSize
        binding.tvTitle.setTextColor(textColor)

        binding.tvRight.VShow { rightTextShow }
        binding.tvRight.text = rightText
        binding.tvRight.textSize = rightTextSize
        binding.tvRight.setTextColor(rightTextColor)
        // Only when both the right text and the helper icon are shown does the text get a right
        // margin of toPx(60); otherwise the layout's margin stays.
        if (rightTextShow && helperShow) {
            val lp = binding.tvRight.layoutParams as ViewGroup.MarginLayoutParams
            lp.rightMargin = context.toPx(60)
            binding.tvRight.layoutParams = lp
        }
        // Only the exact string "left" switches alignment; null or any other value keeps the
        // layout's default title placement.
        if (titlePosition == "left")
            textLeft()
        binding.ivHelper.VShow { helperShow }
        binding.ivHelper.setImageResource(helperRes)
        binding.ivRight.VShow { addShow }
        binding.ivRight.setImageResource(addRes)
        if (!isInEditMode) {
            val activity = context as BaseActivity
        }
        if (leftRes != 0) binding.ivBack.setImageResource(leftRes)
        binding.ivBack.VShow { leftResShow }
        // With backCall set, the back icon's click is wired to backHome at construction; otherwise
        // this class attaches no back handler until coverBack is called.
        if (backCall) backHome()
        // The array is recycled only after every attribute has been read; it must not be read
        // after this point.
        array.recycle()
    }

    /**
     * Returns this so that calls can be chained.
     */
    fun setRootDrawable(resId: Int): BaseTitleBar {
        //drawable 为0的时候 清除掉背景图片
        if (resId == 0) binding.flRoot.background = null
        else
            binding.flRoot.setBackgroundResource(resId)
        return this
    }

    //背景颜色设置
    fun setRootBackgroundColor(color: Int) {
        binding.flRoot.setBackgroundColor(color)
    }

    //判断颜色
    private fun isColorResource(color: Int): Boolean {
        // ResourcesCompat.getColor throws NotFoundException for an id that has no colour resource,
        // so that exception is the only path to false.
        try {
            ResourcesCompat.getColor(resources, color, null)
        } catch (e: Resources.NotFoundException) {
            return false
        }
        return true
    }

    fun setRootHeight(height: Int) {
        // The height is written in pixels into flRoot's existing layout params, so flRoot must
        // already have params.
        binding.flRoot.layoutParams.height = height
    }

    fun coverBack(action: () -> Unit) {
        binding.ivBack.onClickPro {
            action()
        }
    }

    fun backPerformClick() {
        // Runs whatever click handler coverBack or backHome put on ivBack, so back can be
        // triggered from code.
        binding.ivBack.performClick()
    }

    /**
     * 回到首页
     */
    private fun backHome() {
        coverBack {
            BaseActivityEX.closeAllActivityEx(true)
        }
    }

    /**
     * 右侧客服图片 隐藏显示
     */
    fun showHelper(show: Boolean = true) {
        binding.ivHelper.VShow { show }
    }
    /**
     * 右侧客服图片 隐藏显示
     */
    private fun changeHelperVisible(show: Boolean) {
        binding.ivHelper.VShow { show }
    }

    /**
     * 设置右侧图片
     */
    fun setRightImg(res: Int) {
        // Despite the name, this sets the image of ivHelper and calls VShow without a flag.
        binding.ivHelper.setImageResource(res)
        binding.ivHelper.VShow()
    }

    private fun textLeft() {
        // The padding and left margin are dropped so the text starts at the container edge. The
        // params are edited in place, which takes effect because this runs from init before the
        // first layout. The letterSpacing value of 0.02 is measured in ems.
        binding.tvTitle.gravity = Gravity.LEFT
        binding.tvTitle.leftPadding = 0
        val layoutParams = binding.tvTitle.layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = 0
        binding.tvTitle.letterSpacing = 0.02f

    }


    /**
     * 设置右侧图片
     */
    fun setBackRes(res: Int) {
        // Despite the name, this replaces the drawable of ivRight, the add icon that onAddClick
        // listens to.
        binding.ivRight.setImageDrawable(resources.getDrawable(res))
    }

    /**
     * 右侧图片点击
     */
    fun onAddClick(action: (View) -> Unit) {
        binding.ivRight.onClickPro { action(it) }
    }

    /**
     * 清除 bottomMargin
     */
    fun clearPaddingBottom() {
        // The params are reassigned after editing because setLayoutParams requests a new layout,
        // which an in-place change alone does not.
        val lp = binding.rlTitleContent.layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = 0
        binding.rlTitleContent.layoutParams = lp
    }

    /**
     * 右侧客服点击
     */
    fun onHelperClick(action: () -> Unit) {
        // Registers the click on ivHelper; setRightImg changes that view's image but does not
        // touch this handler.
        binding.ivHelper.onClickPro {
            action()
        }
    }
}
