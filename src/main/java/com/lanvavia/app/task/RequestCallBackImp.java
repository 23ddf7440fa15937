/*
 * No-op RequestCallBack to subclass, overriding only the methods needed. Views passed in are made
 * unclickable at construction and are re-enabled by updateState, which OkHttpListener calls from
 * onSuccess and onError.
 */
package com.lanvavia.app.task;

import android.view.View;

import com.orhanobut.logger.Logger;

/**
 * <pre>
 *     desc   : 请求回调接口实现类
 * </pre>
 */
public class RequestCallBackImp<T> implements RequestCallBack<T> {

    public View[] bindViews = null;

    /**
     * With no arguments the varargs give an empty array, so nothing is disabled.
     */
    public RequestCallBackImp(View... bindViews) {
        this.bindViews = bindViews;
        changeClickable(false);
    }

    public RequestCallBackImp() {
    }

    void changeClickable(boolean isClickable) {
        if (bindViews != null) {
            for (View v : bindViews) {
                v.setClickable(isClickable);
                Logger.e("禁用点击事件 " + v.isClickable());
            }
        }
    }

    @Override
    public void updateState() {
        changeClickable(true);
    }

    @Override
    public void onHttpSuccess(T data) {

    }

    @Override
    public void onEmptyData(T data) {

    }

    @Override
    public void onJsonError(String json) {

    }

    @Override
    public void onJsonString(String json) {

    }

    @Override
    public void onHttpError(Exception e) {

    }

    @Override
    public void onStateError(int stateCode, String errorMsg) {

    }

    @Override
    public void onError(int stateCode, String errorMsg) {

    }
}
