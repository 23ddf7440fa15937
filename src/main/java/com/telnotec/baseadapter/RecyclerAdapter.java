/*
 * Keeps rows in one shared list, inflates the subclass layout for each row and hands each bound
 * holder to convert together with its position and a Context. Click handlers reach holders twice:
 * at creation, from itemClick or the constructor argument, and again on every bind. Handlers set
 * after rows exist therefore reach them through the rebind that notifyDataSetChanged starts.
 */
package com.telnotec.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表适配器：子类给出条目布局与 convert。
 * 构造参数可以是 Context、View 或 Fragment（用来取 Context）；它实现 ViewOnItemClick 时作为条目点击回调，
 * 实现 ViewOnItemChildClick 时可用 setOnChildClick(ids) 直接绑定子控件点击。
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public Context mContext;
    public final List<Object> baseDatas = new ArrayList<>();
    private final Object any;
    private ViewOnItemClick itemClick;
    private ViewOnItemChildClick childClick;
    private int[] childIds;

    public RecyclerAdapter(Object any) {
        this.any = any;
        // Null when the argument is none of the three types, or is a Fragment not yet attached;
        // onBindViewHolder then takes it from the first bound row.
        mContext = contextOf(any);
    }

    static Context contextOf(Object any) {
        if (any instanceof Context) return (Context) any;
        if (any instanceof View) return ((View) any).getContext();
        if (any instanceof Fragment) return ((Fragment) any).getContext();
        return null;
    }

    public abstract int getLayoutResId();

    public abstract void convert(RecyclerViewHolder holder, int position, Context context);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutResId(), viewGroup, false);
        // itemClick wins; otherwise the holder checks whether the constructor argument is a
        // ViewOnItemClick.
        return new RecyclerViewHolder(view, itemClick != null ? itemClick : any);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        if (mContext == null) mContext = holder.itemView.getContext();
        if (itemClick != null) holder.setOnItemClick(itemClick);
        // The holder ignores a null childIds array.
        if (childClick != null) holder.setOnChildClick(childClick, childIds);
        convert(holder, position, mContext);
    }

    @Override
    public int getItemCount() {
        return baseDatas.size();
    }

    public int getListSize() {
        return baseDatas.size();
    }

    public void setOnItemClick(ViewOnItemClick itemClick) {
        this.itemClick = itemClick;
        notifyDataSetChanged();
    }

    public void setOnChildClick(ViewOnItemChildClick childClick, int... viewId) {
        this.childClick = childClick;
        this.childIds = viewId;
        notifyDataSetChanged();
    }

    /**
     * 子控件点击回调给构造参数（须实现 ViewOnItemChildClick）
     */
    public void setOnChildClick(int... viewId) {
        // If the constructor argument is not a ViewOnItemChildClick, null is stored and the holder
        // binds no child clicks.
        setOnChildClick(any instanceof ViewOnItemChildClick ? (ViewOnItemChildClick) any : null, viewId);
    }

    public void update(List<?> list) {
        baseDatas.clear();
        // A null list just clears the rows; entries are copied into baseDatas, so later changes to
        // the passed list do not show.
        if (list != null) baseDatas.addAll(list);
        notifyDataSetChanged();
    }

    public List<Object> getUpdate() {
        return baseDatas;
    }

    public void setUpdate(List<?> list) {
        update(list);
    }

    /**
     * Returns the live list, the same one getUpdate and getBaseData return; direct edits show only
     * after a notify call.
     */
    public List<Object> getData() {
        return baseDatas;
    }

    public List<Object> getBaseData() {
        return baseDatas;
    }

    /**
     * 越界时返回 null
     */
    @SuppressWarnings("unchecked")
    public <T> T getEntity(int position) {
        if (position < 0 || position >= baseDatas.size()) return null;
        // Unchecked cast: a wrong T fails with ClassCastException where the caller uses the
        // result.
        return (T) baseDatas.get(position);
    }
}
