/*
 * Binds each UserEntity to a month calendar card. It sets the title to the entity's year and
 * month, scrolls a CalendarView to rYear/rMonth/rDay, uses the RestCalendar month view and turns
 * scrolling off. A posted step then copies the month pager's current height into the calendar's
 * own layout height. Date taps go to one OnDateClick listener held in mClick. The listener reads
 * mClick only when a tap happens, so a listener registered through setOnDateClick after binding
 * still takes effect.
 */
package com.lanvavia.app.adapter

import android.content.Context
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.orhanobut.logger.Logger
import com.lanvavia.app.R
import com.lanvavia.app.model.UserEntity
import com.lanvavia.app.ui.view.RestCalendar
import com.telnotec.baseadapter.RecyclerAdapter
import com.telnotec.baseadapter.RecyclerViewHolder
import com.telnotec.view.crvlibrary.RecyclerData

/**
 *  日历适配器
 */
class RestCalendarAdapter(any: Any) : RecyclerAdapter(any), RecyclerData {
    override fun getLayoutResId(): Int = R.layout.item_rest_calendar
    override fun convert(holder: RecyclerViewHolder, position: Int, context: Context) {
        val entity = getEntity(position) as UserEntity
        val typeTextView = holder.getTextView(R.id.tvMonth)
        val cvCalendar = holder.getTView<CalendarView>(R.id.cvCalendar)
        cvCalendar.apply {
            scrollToCalendar(entity.rYear, entity.rMonth, entity.rDay)
            // An instance is built only to pass its class, since the calendar takes a month view
            // class rather than an object.
            setMonthView(RestCalendar(context).javaClass)//绘制主题
            setMonthViewScrollable(false)//不允许滚动
            Logger.e("日历数据 ${entity.rYear} ${entity.rMonth} ${entity.rDay}")
            typeTextView.text = "${entity.rYear}年${entity.rMonth}月"
            // Size the calendar to the month pager's current height, which is only readable via reflection
            post {
                // This runs after the view is laid out, so the pager's height field holds a
                // measured value. getDeclaredField throws if the pager class has no field of that
                // name.
                val layoutParams = layoutParams
                val clazz = monthViewPager.javaClass
                val mCurrentViewHeightField = clazz.getDeclaredField("mCurrentViewHeight")
                mCurrentViewHeightField.isAccessible = true
                layoutParams.height = mCurrentViewHeightField.getInt(monthViewPager)
                this.layoutParams = layoutParams
            }
            setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: Calendar?) {

                }

                override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                    // Only user clicks are forwarded; selections made in code, such as the scroll
                    // above, are ignored. If no listener has been set, clicks are dropped.
                    if (isClick)
                        mClick?.click(calendar, isClick)
                }

            })
        }
    }

    private var mClick: OnDateClick? = null

    interface OnDateClick {
        fun click(calendar: Calendar, isClick: Boolean)
    }

    fun setOnDateClick(click: OnDateClick) {
        this.mClick = click
    }
}
