/*
 * Uses one fixed layout and lets data binding fill each row: the row view is bound once at
 * creation, and each bind passes the item at that position to the binding and runs its pending
 * bindings at once.
 */
package com.telnotec.baseadapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 数据绑定布局的列表适配器：每个条目的数据交给布局中的变量（变量 id 1，即 item）
 */
public class RecyclerBindAdapter extends RecyclerAdapter {
    private static final int VARIABLE_ITEM = 1;
    private final int layoutRes;

    public RecyclerBindAdapter(Object obj, int layoutRes) {
        super(obj);
        this.layoutRes = layoutRes;
    }

    @Override
    public int getLayoutResId() {
        return layoutRes;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        DataBindingUtil.bind(holder.itemView);
        return holder;
    }

    @Override
    public void convert(RecyclerViewHolder holder, int position, Context context) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // A layout without a data binding wrapper gives no binding, and the row is left unfilled.
        if (binding == null) return;
        binding.setVariable(VARIABLE_ITEM, getEntity(position));
        // Running the bindings now rather than on the next frame keeps a recycled row from briefly
        // showing its previous item.
        binding.executePendingBindings();
    }
}
