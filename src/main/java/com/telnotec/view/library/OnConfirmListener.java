package com.telnotec.view.library;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 弹窗确认按钮
 */
public interface OnConfirmListener {
    /**
     * @param text 确认按钮文字
     * @param action 点击确认时执行
     */
    void onPositive(String text, Function0<Unit> action);
}
