/*
 * Receives a tap on a whole row with its adapter position.
 */
package com.telnotec.baseadapter;

import android.view.View;

/**
 * 列表条目点击
 */
public interface ViewOnItemClick {
    void setOnItemClickListener(View view, int position);
}
