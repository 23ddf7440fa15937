/*
 * List builder bound to a SmartRefreshLayout: a SimpleRefreshListener receives both
 * pull-to-refresh and load-more, and each setData ends both states, whichever was running, after
 * the base builder takes the list.
 */
package com.telnotec.view.refreshlibrary;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telnotec.view.crvlibrary.BaseRecyclerBuilder;

import java.util.List;

/**
 * 带下拉刷新、上拉加载的列表builder；新数据到达时结束刷新/加载状态
 */
public class RefreshBuilder extends BaseRecyclerBuilder {
    private final SmartRefreshLayout refreshLayout;

    public RefreshBuilder(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RefreshBuilder setLoadListener(SimpleRefreshListener listener) {
        refreshLayout.setOnRefreshLoadMoreListener(listener);
        return this;
    }

    /**
     * 结束刷新与加载
     */
    public RefreshBuilder loadOrPullComplete() {
        // Both are ended so callers need not track which gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        return this;
    }

    @Override
    public RefreshBuilder setData(List<?> data) {
        super.setData(data);
        return loadOrPullComplete();
    }
}
