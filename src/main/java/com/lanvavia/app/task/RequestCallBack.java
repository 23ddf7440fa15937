package com.lanvavia.app.task;

/**
 * <pre>
 *     desc   : 请求回调接口
 * </pre>
 */
public interface RequestCallBack<T> {
    /**
     * 成功获取数据
     */
    void onHttpSuccess(T data);

    /**
     * 成功获取数据,但是数据为null
     */
    void onEmptyData(T data);

    /**
     * 数据解析失败
     */
    void onJsonError(final String json);


    /**
     * 获取数据
     */
    void onJsonString(final String json);


    /**
     * 代码异常
     */
    void onHttpError(Exception e);


    /**
     * 网络状态异常
     */
    void onStateError(int stateCode, String errorMsg);

    /**
     * 网络状态异常，请尝试刷新界面显示提示信息
     */
    void onError(int stateCode, String errorMsg);

    /**
     * 更新状态
     */
    void updateState();
}
