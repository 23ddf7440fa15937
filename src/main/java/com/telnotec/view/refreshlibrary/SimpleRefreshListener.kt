/*
 * Routes pull-to-refresh to onFusion(true) and load-more to onFusion(false); subclasses override
 * onFusion, which does nothing by default.
 */
package com.telnotec.view.refreshlibrary

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 刷新与加载合并为 onFusion(isRefresh)
 */
open class SimpleRefreshListener : OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) = onFusion(true)

    override fun onLoadMore(refreshLayout: RefreshLayout) = onFusion(false)

    open fun onFusion(isRefresh: Boolean) {}
}
