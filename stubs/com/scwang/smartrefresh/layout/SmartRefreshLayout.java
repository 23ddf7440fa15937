// Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout (com.scwang.smartrefresh.layout): a plain FrameLayout that
// shows its content. A downward swipe at the top calls the refresh listener, an upward swipe at the bottom the load-more
// listener (or autoRefresh/autoLoadMore in code); finishRefresh/finishLoadMore end them. The footer, if set, shows only
// while loading.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.ScrollBoundaryDecider;

/**
 * Runs refresh and load-more as a small state machine: a finished swipe or
 * autoRefresh/autoLoadMore starts them, the finish calls end them, and the footer is told of each
 * change. Unlike the library, there is no header, nothing follows the finger, the content never
 * moves, and the listener is called at once.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private RefreshFooter mFooter;
    private ScrollBoundaryDecider mBoundaryDecider = new ScrollBoundaryDeciderAdapter();
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableNestedScroll = true;
    private boolean mEnableScrollContentWhenLoaded = true;
    private boolean mNoMoreData = false;
    private float mFooterInsetStart = 0f;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The first child that is not the footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mFooter == null || child != mFooter.getView()) return child;
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mState == RefreshState.None) {
            float dy = ev.getY() - mDownY;
            float pull = 48 * getResources().getDisplayMetrics().density;
            float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (dy > pull && mEnableRefresh && mBoundaryDecider.canRefresh(getContent())) {
                autoRefresh();
            } else if (-dy > (mEnableAutoLoadMore ? slop : pull) && mBoundaryDecider.canLoadMore(getContent())) {
                autoLoadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (mFooter != null && old != state) mFooter.onStateChanged(this, old, state);
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) removeView(mFooter.getView());
        mFooter = footer;
        View view = footer.getView();
        view.setVisibility(GONE);
        view.setTranslationY(-mFooterInsetStart * getResources().getDisplayMetrics().density);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    /** In dp: how far above the bottom edge the footer sits. */
    public SmartRefreshLayout setFooterInsetStart(float insetDp) {
        mFooterInsetStart = insetDp;
        if (mFooter != null) mFooter.getView().setTranslationY(-insetDp * getResources().getDisplayMetrics().density);
        return this;
    }

    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        mBoundaryDecider = decider;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    /**
     * Stored but never read in this stub, so it has no effect.
     */
    public SmartRefreshLayout setEnableNestedScroll(boolean enabled) {
        mEnableNestedScroll = enabled;
        return this;
    }

    /**
     * Stored but never read in this stub, so it has no effect.
     */
    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        mEnableScrollContentWhenLoaded = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.setNoMoreData(noMoreData);
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) return false;
        setState(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) return false;
        setState(RefreshState.Loading);
        if (mFooter != null) {
            View view = mFooter.getView();
            view.setVisibility(VISIBLE);
            mFooter.onStartAnimator(this, view.getHeight(), view.getHeight());
        }
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) setState(RefreshState.None);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState != RefreshState.Loading) return this;
        if (mFooter != null) {
            final View view = mFooter.getView();
            int delay = mFooter.onFinish(this, success);
            postDelayed(() -> {
                if (mState != RefreshState.Loading) view.setVisibility(GONE);
            }, Math.max(0, delay));
        }
        setState(RefreshState.None);
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }
}
