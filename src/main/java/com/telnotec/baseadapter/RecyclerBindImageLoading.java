/*
 * Lets callers load an image into an ImageView either from a URL string or from a resource id,
 * with a Context supplied.
 */
package com.telnotec.baseadapter;

import android.content.Context;
import android.widget.ImageView;

/**
 * 列表图片加载，由使用方实现后交给 RecyclerAdapterConfig
 */
public interface RecyclerBindImageLoading {
    void displayImage(Context context, ImageView view, String url);

    void displayImage(Context context, ImageView imageView, Integer resId);
}
