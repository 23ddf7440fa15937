/*
 * Both item click and long-click have empty bodies, so a subclass overrides only the one it uses.
 */
package com.lanvavia.app.listener;

import android.view.View;

import com.telnotec.baseadapter.ViewOnItemClick;

/**
 * 条目点击与长按，两者都可按需重写
 */
public abstract class ViewOnClick implements ViewOnItemClick {
    @Override
    public void setOnItemClickListener(View view, int position) {
    }

    public void setOnItemLongClickListener(View view, int position) {
    }
}
