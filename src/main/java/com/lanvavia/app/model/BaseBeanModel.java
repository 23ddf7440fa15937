/*
 * Base for parsed JSON responses, holding the server message, the numeric state code and whether
 * the data came from the network rather than from cache.
 */
package com.lanvavia.app.model;

public class BaseBeanModel {
    // 判断是否为缓存数据
    public boolean isNotCacheData = false;
    /**
     * Returns an empty string here; subclasses override it with their payload, which toString
     * prints.
     */
    public Object getData(){
        return "";
    }

    private String msg = "";
    private int code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getStateCode() {
        return code;
    }

    public void setStateCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "BaseBeanModel{" +
                "errorMsg='" + msg + '\'' +
                ", stateCode=" + code + '\'' +
                ",getData='" + getData() + '\'' +
                '}';
    }
}
