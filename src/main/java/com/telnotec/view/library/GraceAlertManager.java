/*
 * Process-wide button texts that every AlertBaseView copies when it is constructed.
 */
package com.telnotec.view.library;

/**
 * 弹窗按钮的默认文字
 */
public class GraceAlertManager {
    public static String textOk = "确定";
    public static String textNo = "取消";
    public static String textOther = "其他";

    public static String getTextOk() {
        return textOk;
    }
}
