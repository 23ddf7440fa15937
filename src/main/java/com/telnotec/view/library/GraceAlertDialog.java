/*
 * Full-screen overlay laid on the Activity's content view with one AlertBaseView centred inside.
 * show unwraps the context to its Activity, attaches the overlay to that Activity's content view
 * if it is not attached, applies the view's dp margins and calls initData then onShow. dismiss
 * detaches it and calls onDismiss, so the next show attaches it again.
 */
package com.telnotec.view.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 弹窗：盖在 Activity 内容之上的遮罩层，中间放 AlertBaseView
 */
public class GraceAlertDialog extends FrameLayout {
    private static final int DEFAULT_DIM = 0x99000000;
    private final AlertBaseView alertView;

    GraceAlertDialog(Context context, AlertBaseView alertView) {
        super(context);
        this.alertView = alertView;
        alertView.setDialog(this);
        // The content view consumes its own clicks so they never reach the overlay's listener,
        // which dismisses only when getOutside is true.
        alertView.setClickable(true);
        setClickable(true);
        setOnClickListener(v -> {
            if (alertView.getOutside()) dismiss();
        });
        if (alertView.getParent() instanceof ViewGroup) ((ViewGroup) alertView.getParent()).removeView(alertView);
        addView(alertView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        applyBackground();
        setVisibility(GONE);
    }

    void applyBackground() {
        int res = alertView.getBackGround();
        setBackgroundColor(res != 0 ? getContext().getColor(res) : DEFAULT_DIM);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void show() {
        if (getParent() == null) {
            Activity activity = activityOf(getContext());
            // With no Activity behind the context, show returns and nothing is shown.
            if (activity == null) return;
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        float[] margins = alertView.getMargins();
        float density = getResources().getDisplayMetrics().density;
        LayoutParams params = (LayoutParams) alertView.getLayoutParams();
        // Margins are cut to whole pixels: 15 dp at density 2.75 is 41.25, set as 41.
        params.setMargins((int) (margins[0] * density), (int) (margins[1] * density), (int) (margins[2] * density), (int) (margins[3] * density));
        alertView.setLayoutParams(params);
        setVisibility(VISIBLE);
        // Keeps the overlay above views added to the content after it.
        bringToFront();
        alertView.initData();
        alertView.onShow();
    }

    public void dismiss() {
        if (getParent() == null) return;
        setVisibility(GONE);
        ((ViewGroup) getParent()).removeView(this);
        alertView.onDismiss();
    }
}
