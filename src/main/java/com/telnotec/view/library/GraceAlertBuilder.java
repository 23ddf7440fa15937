/*
 * Holds one content view and its overlay; each setView builds a new GraceAlertDialog, and show and
 * dismiss do nothing before setView.
 */
package com.telnotec.view.library;

import android.content.Context;

/**
 * 弹窗构建：setView 后 show/dismiss
 */
public class GraceAlertBuilder<V extends AlertBaseView> {
    private final Context context;
    private V view;
    private GraceAlertDialog dialog;

    public GraceAlertBuilder(Context context) {
        this.context = context;
    }

    public V getView() {
        return view;
    }

    public GraceAlertBuilder<V> setView(V view) {
        this.view = view;
        // The dialog constructor detaches the view from any earlier parent, so a second setView
        // moves it into the new overlay.
        dialog = new GraceAlertDialog(context, view);
        return this;
    }

    public GraceAlertBuilder<V> show() {
        if (dialog != null) dialog.show();
        return this;
    }

    public GraceAlertBuilder<V> dismiss() {
        if (dialog != null) dialog.dismiss();
        return this;
    }
}
