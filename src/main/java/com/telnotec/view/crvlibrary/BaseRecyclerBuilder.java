/*
 * Holds a RecyclerView, a RecyclerOperation made for it, and the last data list. setRecyclerView
 * must run before setData, which reads the view's adapter.
 */
package com.telnotec.view.crvlibrary;

import androidx.recyclerview.widget.RecyclerView;

import com.telnotec.baseadapter.RecyclerAdapter;

import java.util.List;

/**
 * 列表的数据与操作入口
 */
public class BaseRecyclerBuilder {
    private RecyclerView recyclerView;
    private RecyclerOperation recyclerOperation;
    private List<?> data;

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Each call makes a fresh RecyclerOperation, so any divider the previous one tracked is no
        // longer known here.
        recyclerOperation = new RecyclerOperation(recyclerView);
    }

    public RecyclerOperation getRecyclerOperation() {
        return recyclerOperation;
    }

    public List<?> getData() {
        return data;
    }

    /**
     * 数据交给 RecyclerData 适配器并刷新
     */
    public BaseRecyclerBuilder setData(List<?> data) {
        this.data = data;
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // The list is stored in every case, but only an adapter that carries the RecyclerData
        // marker and is a RecyclerAdapter receives it.
        if (adapter instanceof RecyclerData && adapter instanceof RecyclerAdapter) {
            ((RecyclerAdapter) adapter).update(data);
        }
        return this;
    }
}
