/*
 * Reports the selected page of a paging RecyclerView together with its raw scroll-state and scroll
 * callbacks.
 */
package com.lanvavia.app.listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 按页滑动的列表的翻页监听（滚动事件一并转发）
 */
public interface OnPageChangeListener {
    void onPageSelected(int position);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
