// Stand-in for haibin CalendarView's MonthViewPager (com.haibin.calendarview): holds the month view of the shown month
// (no paging between months). mCurrentViewHeight is the shown month's height, which callers read.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

public class MonthViewPager extends FrameLayout {
    private int mCurrentViewHeight;
    private MonthView mMonthView;

    public MonthViewPager(Context context) {
        super(context);
    }

    MonthView getMonthView() {
        return mMonthView;
    }

    void setMonthView(MonthView view, int year, int month) {
        removeAllViews();
        mMonthView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setup(year, month);
    }

    void setup(int year, int month) {
        if (mMonthView == null) return;
        mMonthView.setup(year, month);
        mCurrentViewHeight = mMonthView.getContentHeight();
    }
}
