/*
 * A FrameLayout that, during construction, wraps the RecyclerView from bindRecycler and passes the
 * wrapper to createBuilder. The build*Layout methods then set an adapter and layout manager and
 * return the wrapper's builder. getBuilder and the build methods throw unless createBuilder has
 * set that builder.
 */
package com.telnotec.view.crvlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表容器：子类提供 RecyclerView 与 builder，布局方式由 build*Layout 决定
 */
public abstract class BaseCleverRecycler<B extends BaseRecyclerBuilder> extends FrameLayout {
    private RecyclerViewWrapper<B> viewWrapper;

    public BaseCleverRecycler(Context context) {
        this(context, null);
    }

    public BaseCleverRecycler(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseCleverRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both abstract methods run inside the superclass constructor, before the subclass's field
        // initialisers and constructor body. They cannot rely on subclass fields.
        viewWrapper = new RecyclerViewWrapper<>(bindRecycler());
        createBuilder(viewWrapper);
    }

    /**
     * 绑定RecyclerView
     */
    public abstract RecyclerView bindRecycler();

    /**
     * 创建builder并交给wrapper
     */
    public abstract void createBuilder(RecyclerViewWrapper<B> wrapper);

    public RecyclerViewWrapper<B> getViewWrapper() {
        return viewWrapper;
    }

    public B getBuilder() {
        return viewWrapper.getBaseBuilder();
    }

    public B buildVerticalLayout(RecyclerView.Adapter<?> adapter) {
        return viewWrapper.buildVerticalLayout(adapter);
    }

    public B buildHorizontalLayout(RecyclerView.Adapter<?> adapter) {
        return viewWrapper.buildHorizontalLayout(adapter);
    }

    /**
     * spanCount goes straight to GridLayoutManager, which requires at least 1.
     */
    public B buildGridLayout(RecyclerView.Adapter<?> adapter, int spanCount) {
        return viewWrapper.buildGridLayout(adapter, spanCount);
    }
}
