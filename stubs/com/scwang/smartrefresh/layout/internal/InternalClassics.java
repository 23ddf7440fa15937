// Stand-in for SmartRefreshLayout 1.x's InternalClassics (com.scwang.smartrefresh.layout.internal): base of the classic
// header/footer (title, arrow and progress views, which the subclass supplies). The progress view shows and, when its
// drawable is animated, runs while the layout is busy.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics<?>> extends RelativeLayout implements RefreshInternal {
    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected int mFinishDuration = 500;

    public InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T setPrimaryColor(int primaryColor) {
        setBackgroundColor(primaryColor);
        return (T) this;
    }

    public T setAccentColor(int accentColor) {
        if (mTitleText != null) mTitleText.setTextColor(accentColor);
        if (mArrowView != null) mArrowView.setColorFilter(accentColor);
        return (T) this;
    }

    /** In sp. */
    public T setTextSizeTitle(float size) {
        if (mTitleText != null) mTitleText.setTextSize(size);
        return (T) this;
    }

    public T setProgressDrawable(Drawable drawable) {
        if (mProgressView != null) mProgressView.setImageDrawable(drawable);
        return (T) this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) setPrimaryColor(colors[0]);
        if (colors.length > 1) setAccentColor(colors[1]);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mProgressView == null) return;
        mProgressView.setVisibility(VISIBLE);
        Drawable drawable = mProgressView.getDrawable();
        // When the drawable is not Animatable, this stub only shows the progress view, still; the
        // library's classic header rotates such a view instead while the layout is busy.
        if (drawable instanceof Animatable) ((Animatable) drawable).start();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mProgressView != null) {
            Drawable drawable = mProgressView.getDrawable();
            if (drawable instanceof Animatable) ((Animatable) drawable).stop();
            mProgressView.setVisibility(GONE);
        }
        return mFinishDuration;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
