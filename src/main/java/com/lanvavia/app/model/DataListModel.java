/*
 * Response model whose payload is a list, with null-safe access to the list's first and last
 * items.
 */
package com.lanvavia.app.model;

import java.util.ArrayList;

public class DataListModel<T> extends BaseBeanModel {
    private ArrayList<T> data;

    @Override
    public ArrayList<T> getData() {
        return data;
    }

    public void setData(ArrayList<T> data) {
        this.data = data;
    }

    /**
     * Returns null when the list is null or empty; for a list of three items, getFirst gives index
     * 0 and getLast gives index 2.
     */
    public T getFirst() {
        T temp = null;
        if (data != null && !data.isEmpty()) {
            temp = data.get(0);
        }
        return temp;
    }
    public T getLast() {
        T temp = null;
        if (data != null && !data.isEmpty()) {
            temp = data.get(data.size() - 1);
        }
        return temp;
    }
}
