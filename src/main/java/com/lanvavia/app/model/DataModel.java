/*
 * A response wrapper whose getData overrides the base class's to return the typed single object.
 */
package com.lanvavia.app.model;

/**
 * data 为单个对象的返回体（列表见 DataListModel）
 */
public class DataModel<T> extends BaseBeanModel {
    private T data;

    @Override
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
