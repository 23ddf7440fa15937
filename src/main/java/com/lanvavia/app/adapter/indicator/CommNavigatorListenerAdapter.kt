/*
 * Base class for MagicIndicator navigator adapters. It forwards a selected index to an optional
 * IndicatorListener and then to a FragmentContainerHelper, if one was created. setListener
 * replaces only the listener, while setListenerHelper replaces the listener and builds a new
 * helper for the given indicator.
 */
package com.lanvavia.app.adapter.indicator

import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter

/**
 * Desc: 公用指示器控制，自带监听器
 *
 */
abstract class CommNavigatorListenerAdapter : CommonNavigatorAdapter() {

    protected var indicatorListener: IndicatorListener? = null
    var helper: FragmentContainerHelper? = null

    fun setListener(listener: IndicatorListener) {
        indicatorListener = listener
    }

    fun setListenerHelper(indicator: MagicIndicator, listener: IndicatorListener) {
        indicatorListener = listener
        helper = FragmentContainerHelper(indicator)
    }

    open fun onPageSelected(index: Int) {
        indicatorListener?.onItemClick(index)
        helper?.handlePageSelected(index)
    }

}
