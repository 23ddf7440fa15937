/*
 * Builds MagicIndicator titles from a label array supplied by the caller, with white text in both
 * states and a white line indicator that wraps the text width. Because the normal and selected
 * colours are equal, bold text is the only thing that marks the chosen title. A click bolds only
 * the clicked title and, when a ViewPager was given, scrolls it smoothly to that index.
 */
package com.lanvavia.app.adapter.indicator

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Desc: 个人中心指示器
 *
 */
open class PMIndicatorAdapter(private val indicator: Array<String>, private val viewPager: ViewPager?) : CommonNavigatorAdapter() {

    private val textList = arrayListOf<TextView>()

    override fun getCount() = indicator.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = ColorTransitionPagerTitleView(context)
        commonPagerTitleView.text = indicator[index]
        commonPagerTitleView.normalColor = Color.WHITE
        commonPagerTitleView.selectedColor = Color.WHITE
        commonPagerTitleView.textSize = 18f
        // The first title starts bold and the rest start normal.
        commonPagerTitleView.paint.isFakeBoldText = index == 0
        textList.add(commonPagerTitleView)

        // textList grows by one on each getTitleView call. With a null viewPager, a click changes
        // only the bold state and records the tracking event.
        commonPagerTitleView.setOnClickListener { view ->
            textList.forEach {
                it.paint.isFakeBoldText = view == it
                it.invalidate()
            }

            viewPager?.setCurrentItem(index, true)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        return commonPagerTitleView
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(Color.WHITE)
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        return indicator
    }
}
