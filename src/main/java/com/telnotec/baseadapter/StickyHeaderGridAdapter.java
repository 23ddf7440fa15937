/*
 * Flattens sections into one list in which each section is a header row followed by its items,
 * working out the mapping from the abstract counts on every call. Item count, view type, binding
 * and clicks all go through locate, which walks the sections from the first one, so each lookup
 * grows with the number of sections.
 */
package com.telnotec.baseadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 分段列表：每段一个头部加若干条目。构造参数实现 ViewOnHeadClick 时接收头部与条目点击。
 */
public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private final Object any;

    public StickyHeaderGridAdapter(Object any) {
        this.any = any;
    }

    public abstract int getHeadLayoutResId();

    public abstract int getItemLayoutResId();

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public abstract void onBindHeaderViewHolder(RecyclerViewHolder holder, int section);

    public abstract void onBindItemViewHolder(RecyclerViewHolder holder, int section, int offset);

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // Example: sections with 2 and 0 items give (1 + 2) + (1 + 0) = 4 rows; an empty section
        // still shows its header.
        for (int s = 0; s < getSectionCount(); s++) count += 1 + getSectionItemCount(s);
        return count;
    }

    /**
     * @return {段, 段内位置}，头部的段内位置为 -1
     */
    private int[] locate(int position) {
        for (int s = 0; s < getSectionCount(); s++) {
            int size = 1 + getSectionItemCount(s);
            // Example with sections of 2 and 3 items: position 4 skips section 0's 3 rows, leaving
            // 1, so it is section 1, item 0; position 3 leaves 0, which is section 1's header with
            // offset -1.
            if (position < size) return new int[]{s, position - 1};
            position -= size;
        }
        // A position past the end gives section -1 and offset -1, which getItemViewType treats as
        // a header.
        return new int[]{-1, -1};
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeadLayoutResId() : getItemLayoutResId();
        // Passing null means the holder sets no item click of its own; clicks are wired below
        // instead.
        RecyclerViewHolder holder = new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), null);
        if (any instanceof ViewOnHeadClick) {
            ViewOnHeadClick click = (ViewOnHeadClick) any;
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                // Ignores taps on a row that is being removed or has no adapter position yet.
                if (pos == RecyclerView.NO_POSITION) return;
                int[] at = locate(pos);
                // A position that maps to no section is dropped.
                if (at[0] < 0) return;
                if (at[1] < 0) click.setOnHeadClick(v, at[0]);
                else click.setOnItemClick(v, at[0], at[1]);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) onBindHeaderViewHolder(holder, at[0]);
        else onBindItemViewHolder(holder, at[0], at[1]);
    }
}
