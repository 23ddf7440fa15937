/*
 * Pages through a fixed list of ready-made views by adding them to and removing them from the
 * pager container.
 */
package com.lanvavia.app.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * View 分页适配器，每页是一个已创建好的视图
 */
class ViewPagerAdapter(private val views: List<View>) : PagerAdapter() {

    override fun getCount() = views.size

    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        // A view can have only one parent, so it is added only when it is not already attached.
        if (view.parent == null) container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
