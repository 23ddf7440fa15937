/*
 * Month grid for the haibin CalendarView that draws only day numbers. onPreviewHook sizes a circle
 * from the cell and sets its colour before drawing. onDrawText puts that filled circle behind
 * today's number and draws every other day in the other-month text paint. The selected and scheme
 * hooks draw nothing, so selection and schemes change nothing visible.
 */
package com.lanvavia.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.orhanobut.logger.Logger
import com.lanvavia.app.R

class RestCalendar(context: Context) : MonthView(context) {
    private val mCurrentDayPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var  mRadius:Float = 0f
    override fun onPreviewHook() {
        // Integer division happens before the float multiply. For a 100×120 cell: min 100, 100/11
        // = 9, 9*5.0 = 45f.
        mRadius = mItemWidth.coerceAtMost(mItemHeight)/ 11*5.0f
        mCurrentDayPaint.color =
            context.resources.getColor(R.color.color_01b9)
    }

    /**
     * isSelected is also ignored in onDrawText, so a selected day looks the same as an unselected
     * one.
     */
    override fun onDrawSelected(canvas: Canvas, calendar: Calendar?, x: Int, y: Int, hasScheme: Boolean): Boolean {
        return true
    }

    override fun onDrawScheme(canvas: Canvas, calendar: Calendar?, x: Int, y: Int) {

    }

    override fun onDrawText(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean, isSelected: Boolean) {
        if (calendar.isCurrentDay){
            // x and y are the cell's top-left corner, so adding half the cell size centres the
            // circle.
            canvas.drawCircle((mItemWidth/2+x).toFloat(), (mItemHeight/2+y).toFloat(), mRadius,mCurrentDayPaint)
            canvas.drawText(calendar.day.toString(), x + mItemWidth / 2f, mTextBaseLine + y, mCurDayTextPaint)
            Logger.e("日历第一天 ${calendar.year} ${calendar.month} ${calendar.day} $isSelected 是否是今天${calendar.isCurrentDay}")
        } else{
            canvas.drawText(calendar.day.toString(), x + mItemWidth / 2f, mTextBaseLine + y, mOtherMonthTextPaint)
        }
    }

}
