/*
 * Holds one process-wide RecyclerBindImageLoading in an eagerly created singleton;
 * getBindImageLoading returns null until setBindImageLoading is called.
 */
package com.telnotec.baseadapter;

/**
 * 适配器全局配置
 */
public class RecyclerAdapterConfig {
    private static final RecyclerAdapterConfig INSTANCE = new RecyclerAdapterConfig();
    private RecyclerBindImageLoading bindImageLoading;

    public static RecyclerAdapterConfig getInstance() {
        return INSTANCE;
    }

    public RecyclerBindImageLoading getBindImageLoading() {
        return bindImageLoading;
    }

    public void setBindImageLoading(RecyclerBindImageLoading loading) {
        bindImageLoading = loading;
    }
}
