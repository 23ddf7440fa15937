/*
 * Supplies MagicIndicator titles built from a list of LevelEntity items, each showing its
 * mind_practice_intro text, with a small rounded line indicator. Clicking a title posts a
 * SCROLL_TO_HEART_POSITION event carrying its index instead of moving a pager. Every title view
 * created is kept, so getTextWidth can add up their measured widths.
 */
package com.lanvavia.app.adapter.indicator

import android.content.Context
import android.view.Gravity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.LevelEntity
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Desc: 心经文档
 *
 */
open class HeartIndicatorAdapter : CommonNavigatorAdapter() {

    private val chartData = arrayListOf<LevelEntity>()
    /**
     * Title views in creation order. setData clears the list, so getTextWidth counts only views
     * built for the current data.
     */
    private val chartView = arrayListOf<ColorTransitionPagerTitleView>()

    override fun getCount() = chartData.size

    fun setData(data: ArrayList<LevelEntity>) {
        chartData.clear()
        chartData.addAll(data)

        chartView.clear()
        notifyDataSetChanged()
        notifyDataSetInvalidated()
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val commonPagerTitleView = ColorTransitionPagerTitleView(context)
        val data = chartData[index]
        commonPagerTitleView.text = data.mind_practice_intro
        commonPagerTitleView.normalColor = AppContext.getColor(R.color.color_ffff_90)
        commonPagerTitleView.selectedColor = AppContext.getColor(R.color.color_32cd)
        commonPagerTitleView.textSize = 13f
        commonPagerTitleView.gravity = Gravity.CENTER
        commonPagerTitleView.setOnClickListener {
            postEvent(EventData("SCROLL_TO_HEART_POSITION", index))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        chartView.add(commonPagerTitleView)
        return commonPagerTitleView
    }

    fun getTextWidth(action: (Int) -> Unit) {
        var textWidthLength = 0
        // measuredWidth is 0 for a view that has not been measured yet, so the total is meaningful
        // only after the titles have been laid out.
        chartView.forEach {
            textWidthLength += it.measuredWidth
        }
        action(textWidthLength)
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        val indicator = LinePagerIndicator(context)
        indicator.setColors(indicator.resources.getColor(R.color.color_01b9))
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        // Width and height both take the same toPx(4f) value and the corner radius is half the
        // height, so the line draws as a round dot.
        indicator.lineHeight = indicator.toPx(4f)
        indicator.lineWidth = indicator.toPx(4f)
        indicator.roundRadius = indicator.lineHeight / 2
        return indicator
    }
}
