// Stand-in for haibin CalendarView's CalendarView (com.haibin.calendarview): shows one month through the MonthView class
// given, and reports the day tapped (or scrolled to) to its select listener.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    private final MonthViewPager mMonthPager;
    private OnCalendarSelectListener mSelectListener;
    private Calendar mSelected;
    private boolean mMonthViewScrollable = true;
    private int mYear;
    private int mMonth;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMonthPager = new MonthViewPager(context);
        addView(mMonthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        java.util.Calendar today = java.util.Calendar.getInstance();
        mYear = today.get(java.util.Calendar.YEAR);
        mMonth = today.get(java.util.Calendar.MONTH) + 1;
    }

    public MonthViewPager getMonthViewPager() {
        return mMonthPager;
    }

    /** The class needs a public constructor taking a Context. */
    public void setMonthView(Class<?> cls) {
        try {
            MonthView view = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
            view.mCalendarView = this;
            mMonthPager.setMonthView(view, mYear, mMonth);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("MonthView " + cls + " needs a (Context) constructor", e);
        }
    }

    /**
     * The flag is stored but nothing here reads it, while the library's CalendarView turns month
     * paging by swipe on or off with it.
     */
    public void setMonthViewScrollable(boolean scrollable) {
        mMonthViewScrollable = scrollable;
    }

    /** Shows the month of the date and selects the date (reported with isClick false). */
    public void scrollToCalendar(int year, int month, int day) {
        // Any date is taken because this stub has no min or max range, while the library's
        // CalendarView ignores a date outside its range here.
        mYear = year;
        mMonth = month;
        mSelected = new Calendar();
        mSelected.setYear(year);
        mSelected.setMonth(month);
        mSelected.setDay(day);
        mMonthPager.setup(year, month);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(mSelected, false);
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    void onDayClick(Calendar calendar) {
        mSelected = calendar;
        if (mMonthPager.getMonthView() != null) mMonthPager.getMonthView().invalidate();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(calendar, true);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }
}
