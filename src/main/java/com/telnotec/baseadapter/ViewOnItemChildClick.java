/*
 * Receives taps and long presses on chosen child views, with the row's adapter position.
 */
package com.telnotec.baseadapter;

import android.view.View;

/**
 * 列表条目中子控件的点击与长按
 */
public interface ViewOnItemChildClick {
    void setOnChildClick(View view, int position);

    void setOnChildLongClick(View view, int position);
}
