/*
 * Divider and scroll operations on one RecyclerView. It tracks the one decoration it added, so a
 * new decoration replaces it. It moves the list by position, using LinearLayoutManager methods
 * when that manager is set.
 */
package com.telnotec.view.crvlibrary;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表的分割线与滚动
 */
public class RecyclerOperation {
    public final RecyclerView mRecyclerView;
    private RecyclerView.ItemDecoration divider;

    public RecyclerOperation(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public RecyclerView.ItemDecoration getDivider() {
        return divider;
    }

    /**
     * 替换分割线
     */
    public RecyclerOperation setDivider(RecyclerView.ItemDecoration decoration) {
        // The tracked decoration is removed first, so this object keeps at most one on the view.
        // Passing null just removes it, and decorations added elsewhere stay.
        if (divider != null) mRecyclerView.removeItemDecoration(divider);
        divider = decoration;
        if (decoration != null) mRecyclerView.addItemDecoration(decoration);
        return this;
    }

    /**
     * 第一个可见条目的位置
     */
    public int getCurrentPosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grids also get a position here, or
            // -1 when no item is visible.
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        // Other layout managers, or none, give NO_POSITION.
        return RecyclerView.NO_POSITION;
    }

    /**
     * 把该位置的条目移到顶部
     */
    public RecyclerOperation setCurrentPosition(int position) {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // Offset 0 aligns the item with the list's start edge. Plain scrollToPosition only scrolls
        // until the item is visible, which may leave it at the bottom.
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        return this;
    }

    public RecyclerOperation scrollToPosition(int position) {
        mRecyclerView.scrollToPosition(position);
        return this;
    }

    public RecyclerOperation scrollToBottom() {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        // With no adapter or an empty list, nothing scrolls; with 5 items, the list scrolls to
        // position 4.
        if (adapter != null && adapter.getItemCount() > 0) mRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
        return this;
    }
}
