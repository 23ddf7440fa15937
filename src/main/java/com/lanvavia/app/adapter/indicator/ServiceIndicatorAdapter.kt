/*
 * Builds text titles from a fixed string array for a CommNavigatorListenerAdapter navigator, with
 * a thin line indicator under the selected title. Each title view is kept in textList. A click
 * enlarges the clicked title to 15sp, sets the others to 12sp, and forwards the index to
 * indicatorListener and helper. onPageSelected replays a click on the matching title, so paging
 * and tapping take the same path.
 */
package com.lanvavia.app.adapter.indicator

import android.content.Context
import android.widget.TextView
import com.lanvavia.app.R
import com.lanvavia.app.u.toPx
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ServiceIndicatorAdapter(private val listText: Array<String>) : CommNavigatorListenerAdapter() {
    /**
     * Filled as titles are created and indexed by page position in onPageSelected, so it relies on
     * one view per index, in creation order.
     */
    private val textList = arrayListOf<TextView>()
    override fun getCount(): Int {
        return listText.size
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
        colorTransitionPagerTitleView.text = listText[index]
        colorTransitionPagerTitleView.setNormalColor(context.getColor(R.color.color_ffff_60))
        colorTransitionPagerTitleView.setSelectedColor(
            context.getColor(R.color.color_01b9)
        )
        colorTransitionPagerTitleView.textSize = 12f
        colorTransitionPagerTitleView.includeFontPadding = false
        colorTransitionPagerTitleView.setPadding(0, 0, 0, 0)
        textList.add(colorTransitionPagerTitleView)
        colorTransitionPagerTitleView.setOnClickListener { view ->
            textList.forEach {
                // Compares each view against the clicked one by identity; for example, clicking
                // index 1 of three titles gives sizes 12, 15, 12.
                it.textSize = if (view == it) 15f else 12f
                indicatorListener?.onItemClick(index)
                helper?.handlePageSelected(index)
            }
        }
        return colorTransitionPagerTitleView
    }

    override fun onPageSelected(position: Int) {
        // Throws IndexOutOfBoundsException if a page is selected before the title at that position
        // has been created.
        textList[position].performClick()
    }

    override fun getIndicator(context: Context): LinePagerIndicator {
        val linePagerIndicator = LinePagerIndicator(context)
        linePagerIndicator.setColors(context.getColor(R.color.color_01b9))
        linePagerIndicator.setMode(1)
        linePagerIndicator.lineHeight = linePagerIndicator.toPx(1f)
        return linePagerIndicator
    }
}
