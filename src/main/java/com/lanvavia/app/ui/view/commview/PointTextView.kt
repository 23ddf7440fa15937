/*
 * Inflates view_text_point into this frame and styles its main text tvText and subtitle tvSubTitle
 * from XML attributes, once, during construction. Only the main text can change afterwards,
 * through setText. The point is the compound drawable of tvText: it is tinted when shown, and
 * otherwise reset with its padding removed. The subtitle is shown and styled only when subText is
 * given.
 */
package com.lanvavia.app.ui.view.commview

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.lanvavia.app.R
import com.telnotec.utils.vhlibrary.VShow
import com.telnotec.utils.vhlibrary.setDrawablesBounds
import org.jetbrains.anko.textColor

class PointTextView @JvmOverloads constructor(
	context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	private lateinit var tvText: TextView

	init {

		// Inflated with a null root, so the root's own layout_ attributes are dropped and addView
		// gives it FrameLayout default params.
		val view: View = View.inflate(context, R.layout.view_text_point, null)
		addView(view)

		val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.PointTextView)
		tvText = view.findViewById<TextView>(R.id.tvText)
		val tvSubTitle = view.findViewById<TextView>(R.id.tvSubTitle)

		val textSize = obtainStyledAttributes.getFloat(R.styleable.PointTextView_textSize, 17F)
		val subTextColor =
			obtainStyledAttributes.getColor(R.styleable.PointTextView_subTextColor, resources.getColor(R.color.color_ffff))
		// -1 means no limit. Any other value replaces tvText's filters with a LengthFilter. The
		// XML text is set before the filter, so it is not cut, but later setText calls are: with
		// maxLength 5, setText("abcdefg") shows "abcde".
		val maxLength = obtainStyledAttributes.getInt(R.styleable.PointTextView_maxLength, -1)

		tvText.text = obtainStyledAttributes.getString(R.styleable.PointTextView_text)
		tvText.textSize = textSize
		tvText.textColor = subTextColor
		if (maxLength != -1) {
			val filter = InputFilter.LengthFilter(maxLength)
			tvText.filters = arrayOf(filter)
		}

		//设置点的颜色
		val pointShow = obtainStyledAttributes.getBoolean(R.styleable.PointTextView_pointShow, true)

		// pointColor is read as a colour resource id (default color_01b9) and applied as the
		// compound drawable tint.
		if (pointShow) {
			val pointShowColor =
				obtainStyledAttributes.getResourceId(R.styleable.PointTextView_pointColor, R.color.color_01b9)
			tvText.compoundDrawableTintList = resources.getColorStateList(pointShowColor)
		} else {
			tvText.setDrawablesBounds()
			tvText.compoundDrawablePadding = 0
		}

		//赋值subText
		val subText = obtainStyledAttributes.getString(R.styleable.PointTextView_subText)
		// VShow receives whether subText is non-empty; an empty string still enters the let below
		// and sets the subtitle's text.
		tvSubTitle.VShow { subText.isNullOrEmpty().not() }

		subText?.let {
			val subTextSize = obtainStyledAttributes.getFloat(R.styleable.PointTextView_subTextSize, 12F)
			val subTextColor =
				obtainStyledAttributes.getColor(R.styleable.PointTextView_subTextColor, resources.getColor(R.color.color_ffff_80))
			tvSubTitle.text = it
			tvSubTitle.setTextColor(subTextColor)
			tvSubTitle.textSize = subTextSize
		}
		// Recycled only after the reads inside the let above, so this must stay last.
		obtainStyledAttributes.recycle()

	}


	fun setText(text: String) {
		tvText.text = text
	}

}
