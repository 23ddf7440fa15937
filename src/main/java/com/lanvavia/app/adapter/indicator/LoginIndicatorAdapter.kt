/*
 * Builds a two-tab MagicIndicator for a ViewPager from two fixed labels, with a line indicator
 * that wraps the text width. Clicking a title bolds only that title, smoothly switches the pager,
 * tells the FragmentContainerHelper about the selection and hides the soft keyboard. Every title
 * view created goes into textList, so a click can update all of them.
 */
package com.lanvavia.app.adapter.indicator

import android.content.Context
import android.graphics.Color
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.lanvavia.app.R
import com.telnotec.utils.cmhlibrary.CommonContext
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Desc: 登录的指示器
 *
 */
open class LoginIndicatorAdapter(indicator: MagicIndicator, private val viewPager: ViewPager) : CommonNavigatorAdapter() {

    private val indicatorText = arrayOf("验证码登录", "密码登录")
    /**
     * Helper bound to the indicator passed to the constructor. Clicks call handlePageSelected on
     * it, and it is exposed as a public property.
     */
    val helper = FragmentContainerHelper(indicator)
    private val textList = arrayListOf<TextView>()

    override fun getCount() = indicatorText.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = ColorTransitionPagerTitleView(context)
        commonPagerTitleView.text = indicatorText[index]
        commonPagerTitleView.normalColor = Color.WHITE
        commonPagerTitleView.selectedColor = context.getColor(R.color.color_32cd)
        commonPagerTitleView.textSize = 16f
        commonPagerTitleView.letterSpacing = 0.1f
        // At first the second title is bold and the first is not.
        commonPagerTitleView.paint.isFakeBoldText = index != 0
        textList.add(commonPagerTitleView)

        commonPagerTitleView.setOnClickListener { view ->
            textList.forEach {
                // The views are compared with ==, so only the clicked title stays bold and every
                // other title in textList is reset.
                it.paint.isFakeBoldText = view == it
                it.invalidate()
            }

            viewPager.setCurrentItem(index, true)
            helper.handlePageSelected(index)

            // Hides the keyboard using the clicked title's window token.
            val imm: InputMethodManager = CommonContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(commonPagerTitleView.windowToken, 0)

            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }


        return commonPagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(context.getColor(R.color.color_32cd))
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        return indicator
    }
}
