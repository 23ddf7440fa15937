// Stand-in for haibin CalendarView's MonthView (com.haibin.calendarview): one month as a 7-column grid (weeks start on
// Sunday; leading and trailing days of the next months fill the rows). Subclasses draw each day through onDrawSelected,
// onDrawScheme and onDrawText; a tap on a day of the month selects it.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a month out as rows of whole weeks and draws each day through the abstract hooks, drawing
 * the scheme of a selected day only when onDrawSelected allows it. In the library the app sets the
 * first day of the week and the text colours; here the week always starts on Sunday and the paints
 * use fixed colours and a 14sp size.
 */
public abstract class MonthView extends View {
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected final Paint mCurDayTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mOtherMonthTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    CalendarView mCalendarView;
    private final List<Calendar> mItems = new ArrayList<>();
    private int mLineCount;

    public MonthView(Context context) {
        super(context);
        mItemHeight = (int) (46 * context.getResources().getDisplayMetrics().density);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        for (Paint p : new Paint[]{mCurDayTextPaint, mOtherMonthTextPaint}) {
            p.setTextSize(textSize);
            p.setTextAlign(Paint.Align.CENTER);
        }
        mCurDayTextPaint.setColor(Color.WHITE);
        mOtherMonthTextPaint.setColor(0xFFB0B0B0);
    }

    /** Called before each draw, once the item sizes are known. */
    protected void onPreviewHook() {
    }

    /** Returns whether the scheme is drawn too. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    /** Fills the grid for the month (1 to 12). */
    void setup(int year, int month) {
        mItems.clear();
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.util.Calendar today = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int offset = c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        mLineCount = (offset + c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -offset);
        for (int i = 0; i < mLineCount * 7; i++) {
            Calendar day = new Calendar();
            day.setYear(c.get(java.util.Calendar.YEAR));
            day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            day.setCurrentMonth(day.getYear() == year && day.getMonth() == month);
            day.setCurrentDay(day.getYear() == today.get(java.util.Calendar.YEAR)
                    && day.getMonth() == today.get(java.util.Calendar.MONTH) + 1
                    && day.getDay() == today.get(java.util.Calendar.DAY_OF_MONTH));
            mItems.add(day);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    int getContentHeight() {
        return mLineCount * mItemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), getContentHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurDayTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        onPreviewHook();
        Calendar selected = mCalendarView == null ? null : mCalendarView.getSelectedCalendar();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            int x = i % 7 * mItemWidth, y = i / 7 * mItemHeight;
            boolean isSelected = day.isCurrentMonth() && day.equals(selected);
            boolean hasScheme = day.hasScheme();
            if (isSelected) {
                if (onDrawSelected(canvas, day, x, y, hasScheme) && hasScheme) onDrawScheme(canvas, day, x, y);
            } else if (hasScheme) {
                onDrawScheme(canvas, day, x, y);
            }
            onDrawText(canvas, day, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int col = Math.min(6, (int) (event.getX() / mItemWidth));
            int index = (int) (event.getY() / mItemHeight) * 7 + col;
            if (index >= 0 && index < mItems.size() && mItems.get(index).isCurrentMonth() && mCalendarView != null) {
                mCalendarView.onDayClick(mItems.get(index));
            }
        }
        return true;
    }
}
