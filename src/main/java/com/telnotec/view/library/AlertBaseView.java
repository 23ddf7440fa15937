/*
 * Base view for the content of an overlay alert: a subclass gives a layout id, which the
 * constructor inflates, or adds its own view, then reads the button texts and fires the stored
 * callbacks through mZhListenerImp. GraceAlertDialog wraps the view and calls setDialog. It reads
 * getOutside, getMargins and getBackGround when it builds or shows the overlay, and calls
 * initData, onShow and onDismiss around each show and dismiss. Button texts start from
 * GraceAlertManager's defaults and are replaced, together with their actions, by onPositive,
 * onNegative and onNeutral.
 */
package com.telnotec.view.library;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 弹窗内容的基类，由 GraceAlertBuilder 放进 GraceAlertDialog 显示。
 * 按钮文字与回调由 onPositive/onNegative/onNeutral 设置，子类在点击时调用 mZhListenerImp 的 perform*。
 */
public abstract class AlertBaseView extends FrameLayout implements OnConfirmListener {
    protected final ZhListenerImp mZhListenerImp = new ZhListenerImp();
    /**
     * Defaults are copied from GraceAlertManager when the view is constructed, so later changes
     * there reach only views built afterwards.
     */
    private String textOk = GraceAlertManager.textOk;
    private String textNo = GraceAlertManager.textNo;
    private String textOther = GraceAlertManager.textOther;
    private GraceAlertDialog dialog;
    private boolean outside = true;
    /**
     * Left, top, right, bottom in dp; GraceAlertDialog.show turns them into pixels on every show,
     * so a change takes effect at the next show.
     */
    private final float[] margins = {40f, 0f, 40f, 0f};
    private int backGround;
    private boolean comparableFold;

    public AlertBaseView(Context context) {
        super(context);
        // Both calls run inside this constructor, before a subclass's own field initializers have
        // run, so initView must not rely on fields those initializers set.
        if (getLayoutId() != 0) {
            createLayoutCustom(LayoutInflater.from(context).inflate(getLayoutId(), this, false));
            initView();
        }
    }

    /**
     * 内容布局，0 时由子类调用 createLayoutCustom
     */
    public int getLayoutId() {
        return 0;
    }

    public abstract void initView();

    /**
     * 每次显示前调用
     */
    public abstract void initData();

    public void onShow() {
    }

    public void onDismiss() {
    }

    protected void createLayoutCustom(View view) {
        addView(view);
    }

    public GraceAlertDialog getDialog() {
        return dialog;
    }

    void setDialog(GraceAlertDialog dialog) {
        this.dialog = dialog;
    }

    public boolean getOutside() {
        return outside;
    }

    /**
     * 点击弹窗外部是否关闭
     */
    public void setOutside(boolean outside) {
        this.outside = outside;
    }

    /**
     * 左、上、右、下边距 dp
     */
    public float[] getMargins() {
        // Returns the live array, so writes through it change what the next show uses.
        return margins;
    }

    /**
     * 四周边距 dp
     */
    public void setMargin(float margin) {
        Arrays.fill(margins, margin);
    }

    public float getMargin() {
        return margins[0];
    }

    public void setMarginLeft(float margin) {
        margins[0] = margin;
    }

    public void setMarginTop(float margin) {
        margins[1] = margin;
    }

    public void setMarginRight(float margin) {
        margins[2] = margin;
    }

    public void setMarginBottom(float margin) {
        margins[3] = margin;
    }

    public int getBackGround() {
        return backGround;
    }

    /**
     * 遮罩颜色资源
     */
    public void setBackGround(int colorRes) {
        backGround = colorRes;
        // An overlay that already exists recolours at once; otherwise GraceAlertDialog reads the
        // colour when it is constructed.
        if (dialog != null) dialog.applyBackground();
    }

    /**
     * 大屏时靠左并取当前屏幕宽度
     */
    public AlertBaseView setComparableFold(boolean comparableFold) {
        this.comparableFold = comparableFold;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Acts only when the parent gave FrameLayout params, as GraceAlertDialog does; the view is
        // then pinned left and made as wide as the screen in pixels.
        if (comparableFold && getLayoutParams() instanceof FrameLayout.LayoutParams) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            params.width = metrics.widthPixels;
            setLayoutParams(params);
        }
    }

    public String getTextOk() {
        return textOk;
    }

    public String getTextNo() {
        return textNo;
    }

    public String getTextOther() {
        return textOther;
    }

    @Override
    public void onPositive(String text, Function0<Unit> action) {
        textOk = text;
        // A null action is allowed: the matching perform method then does nothing.
        mZhListenerImp.ok = action;
    }

    public void onNegative(String text, Function0<Unit> action) {
        textNo = text;
        mZhListenerImp.no = action;
    }

    public void onNeutral(String text, Function0<Unit> action) {
        textOther = text;
        mZhListenerImp.other = action;
    }

    /**
     * 按钮回调
     */
    public static class ZhListenerImp {
        private Function0<Unit> ok;
        private Function0<Unit> no;
        private Function0<Unit> other;

        public void performOk() {
            if (ok != null) ok.invoke();
        }

        public void performNo() {
            if (no != null) no.invoke();
        }

        public void performOther() {
            if (other != null) other.invoke();
        }
    }
}
