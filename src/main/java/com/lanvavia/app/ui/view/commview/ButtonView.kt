/*
 * A composite button whose inner text view tvButton and frame fLayout come from the bound layout.
 * XML attributes set the text, size, background and colour once, plus an optional frame
 * background. Later calls can swap the frame background (directly or by skin index), the text, or
 * the text background. Clicks always land on tvButton: performClick forwards to it, and
 * onClick/onClickScale register handlers on it. When the button is attached with a fixed height,
 * its own size is copied onto tvButton.
 */
package com.lanvavia.app.ui.view.commview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.lanvavia.app.R
import com.lanvavia.app.base.BindBaseView
import com.lanvavia.app.constant.ConstantsResources
import com.lanvavia.app.databinding.ViewButtonLayoutBinding
import com.lanvavia.app.manager.SkinManager
import com.lanvavia.app.u.onClickPro
import com.lanvavia.app.u.onClickScale
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

/**
 * @describe 自定义按钮
 */
class ButtonView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindBaseView<ViewButtonLayoutBinding>(context, attrs, defStyleAttr) {

	init {
		// Every value is read before the recycle below, so any new attribute read must go above
		// it.
		val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ButtonView)
		val text = obtainStyledAttributes.getString(R.styleable.ButtonView_text)
		// Read as a plain float (default 15) and passed to the textSize setter, which treats it as
		// sp.
		val textSize = obtainStyledAttributes.getFloat(R.styleable.ButtonView_textSize, 15f)
		val background =
			obtainStyledAttributes.getResourceId(R.styleable.ButtonView_background, R.drawable.bg_comm_blue)
		val textColor =
			obtainStyledAttributes.getColor(R.styleable.ButtonView_textColor, resources.getColor(R.color.color_ffff))
		// 0 means the attribute is absent, and the check below then leaves the layout's own frame
		// background in place.
		val layoutBackground = obtainStyledAttributes.getResourceId(R.styleable.ButtonView_layoutBackground, 0)
		obtainStyledAttributes.recycle()

		binding.tvButton.text = text
		binding.tvButton.textSize = textSize
		binding.tvButton.backgroundResource = background
		binding.tvButton.textColor = textColor

		if (layoutBackground != 0) {
			binding.fLayout.backgroundResource = layoutBackground
		}

	}


	override fun initView() {

	}

	fun setLayoutResource(res: Int){
		binding.fLayout.backgroundResource = res
	}

	fun setSkinResource(){
		// userIndex() is used directly as an index into BUTTOM_MC, so it must be within that
		// array's bounds.
		setLayoutResource(ConstantsResources.BUTTOM_MC[SkinManager.userIndex()])
	}

	//高度不是自适应时, 按钮跟随自身的宽高
	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// Both width and height are copied, including constants, e.g. width MATCH_PARENT (-1) and
		// height 48px give tvButton width -1 and height 48px. With WRAP_CONTENT height, tvButton
		// keeps its layout-defined size.
		if (this.layoutParams.height != LinearLayout.LayoutParams.WRAP_CONTENT){
			val layoutParams = binding.tvButton.layoutParams
			layoutParams.width = this.layoutParams.width
			layoutParams.height = this.layoutParams.height
			binding.tvButton.layoutParams = layoutParams
		}
	}

	/**
	 * Returns true whether or not tvButton has a listener.
	 */
	override fun performClick(): Boolean {
		binding.tvButton.performClick()
		return true
	}


	/**
	 * The action runs with this ButtonView as receiver, so this inside the lambda is the button,
	 * not tvButton.
	 */
	fun onClickScale(action: ButtonView.() -> Unit) { binding.tvButton.onClickScale { action() } }
	fun onClick(action: ButtonView.() -> Unit) { binding.tvButton.onClickPro { action() } }

	fun setText(text: String) {
		binding.tvButton.text = text
	}

	fun setBackground(res: Int) {
		binding.tvButton.backgroundResource = res
	}


}
