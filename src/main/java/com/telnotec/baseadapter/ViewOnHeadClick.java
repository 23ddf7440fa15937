/*
 * Receives header taps with their section index, and item taps with section and item index.
 */
package com.telnotec.baseadapter;

import android.view.View;

/**
 * 分段列表的头部与条目点击，position 为段内位置
 */
public interface ViewOnHeadClick {
    void setOnHeadClick(View view, int section);

    void setOnItemClick(View view, int section, int position);
}
