/*
 * Looks up child views with findViewById once per id and keeps them in a SparseArray, and wires
 * item and child click listeners that report the holder's adapter position at click time.
 */
package com.telnotec.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 通用 ViewHolder：按 id 缓存子控件；obj 为 ViewOnItemClick 时条目点击回调给它
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView, Object obj) {
        super(itemView);
        if (obj instanceof ViewOnItemClick) setOnItemClick((ViewOnItemClick) obj);
    }

    public void setOnItemClick(ViewOnItemClick click) {
        // The position is read on click, not when the listener is set, so it follows moves; it is
        // RecyclerView.NO_POSITION for a row being removed.
        itemView.setOnClickListener(v -> click.setOnItemClickListener(v, getBindingAdapterPosition()));
    }

    public void setOnChildClick(ViewOnItemChildClick click, int... viewIds) {
        if (click == null || viewIds == null) return;
        for (int id : viewIds) {
            View view = getView(id);
            // Ids not found in the row are skipped.
            if (view == null) continue;
            view.setOnClickListener(v -> click.setOnChildClick(v, getBindingAdapterPosition()));
            view.setOnLongClickListener(v -> {
                click.setOnChildLongClick(v, getBindingAdapterPosition());
                // Returning true consumes the long press, so no click follows it.
                return true;
            });
        }
    }

    public void setRecyclable(boolean recyclable) {
        setIsRecyclable(recyclable);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getTView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id caches null, so each later lookup of that id searches the row again.
            views.put(id, view);
        }
        return (T) view;
    }

    public View getView() {
        return itemView;
    }

    public View getView(int id) {
        return getTView(id);
    }

    public TextView getTextView(int id) {
        return getTView(id);
    }

    public ImageView getImageView(int id) {
        return getTView(id);
    }
}
