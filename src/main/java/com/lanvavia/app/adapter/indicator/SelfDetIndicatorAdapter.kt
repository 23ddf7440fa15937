/*
 * Supplies a MagicIndicator CommonNavigator with one coloured, clickable title per HeartEntity and
 * a small rounded line indicator. setData replaces the entries and drops the cached title views,
 * and the navigator then rebuilds its titles through getTitleView, which records each view in
 * chartView. getTextWidth adds up a per-title value over those recorded views, so its total covers
 * only the titles the navigator has already created for the current data.
 */
package com.lanvavia.app.adapter.indicator

import android.content.Context
import android.view.Gravity
import com.lanvavia.app.AppContext
import com.lanvavia.app.R
import com.lanvavia.app.model.EventData
import com.lanvavia.app.model.HeartEntity
import com.lanvavia.app.u.postEvent
import com.lanvavia.app.u.toPx
import com.telnotec.utils.cmhlibrary.getRealInfo
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class SelfDetIndicatorAdapter : CommonNavigatorAdapter() {
    /**
     * Backs getCount and getTitleView; only setData changes it.
     */
    private val chartData = arrayListOf<HeartEntity>()
    /**
     * Title views in creation order; cleared in setData so the total from getTextWidth never mixes
     * views from an older data set.
     */
    private val chartView = arrayListOf<ColorTransitionPagerTitleView>()
    override fun getCount(): Int {
        return chartData.size
    }

    fun setData(data: ArrayList<HeartEntity>) {
        chartData.clear()
        chartData.addAll(data)
        chartView.clear()
        notifyDataSetChanged()
        notifyDataSetInvalidated()
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
        val heartEntity = chartData.get(index)
        colorTransitionPagerTitleView.text = heartEntity.mind_practice_intro
        colorTransitionPagerTitleView.setNormalColor(
            AppContext.getColor(
                if (heartEntity.mind_iscan_detection == 1) {
                    R.color.color_ffff_90
                } else {
                    R.color.color_ffff_20
                }
            )
        )
        colorTransitionPagerTitleView.setSelectedColor(
            AppContext.getColor(
                R.color.color_32cd
            )
        )
        colorTransitionPagerTitleView.textSize = 13f
        colorTransitionPagerTitleView.gravity = Gravity.CENTER
        colorTransitionPagerTitleView.setOnClickListener {
            // An entry with mind_iscan_detection of 2 ignores clicks, and nothing is posted when
            // there is only one entry.
            val isLeast = heartEntity.mind_iscan_detection == 2
            if (chartData.size > 1 && !isLeast) {
                // The click is published as an app-wide event carrying the entity, not handled as
                // a page switch here.
                postEvent(EventData("SCROLL_TO_HEART_POSITION", heartEntity))
            }
        }
        chartView.add(colorTransitionPagerTitleView)
        return colorTransitionPagerTitleView
    }

    fun getTextWidth(action: (Int) -> Unit) {
        var total = 0
        chartView.forEach {
            // Adds the first element that getRealInfo returns for each view; with no views the
            // callback receives 0.
            total += it.getRealInfo().first()
        }
        action.invoke(total)
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.setColors(linePagerIndicator.resources.getColor(R.color.color_01b9))
        linePagerIndicator.setMode(2)
        linePagerIndicator.lineHeight = linePagerIndicator.toPx(4f)
        linePagerIndicator.lineWidth = linePagerIndicator.toPx(4f)
        // Width equals height, both 4 converted to px, so a radius of half the height draws the
        // line as a round dot.
        linePagerIndicator.roundRadius = (linePagerIndicator.lineHeight) / 2
        return linePagerIndicator
    }
}
