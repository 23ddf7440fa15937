/*
 * Turns captcha images into Bitmaps, either from base64 text or from a drawable resource, with no
 * caching.
 */
package com.lanvavia.app.library.captcha.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * 验证码图片工具
 */
public class ImageUtil {

    /** base64 图片（可带 data:image 前缀）转 Bitmap，无法解码时为 null */
    public static Bitmap base64ToBitmap(String base64) {
        // Only the text after the first comma is decoded, so a prefix such as
        // data:image/png;base64, is dropped.
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static Bitmap getBitmap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
