/*
 * Bridges okhttputils callbacks to a RequestCallBack. The response body is read as a string,
 * parsed by Gson into the model type, and routed by its state code to success, empty-data, error
 * or token handling. Cached and network responses share setData and differ only by the
 * isNotCacheData flag, which gates the side effects of error codes. Network success and failure
 * call updateState, but cache hits do not. oriParams must be assigned before responses arrive,
 * since success caching and token refresh read it without a null check.
 */
package com.lanvavia.app.task;

import android.text.TextUtils;
import android.view.Gravity;

import com.google.gson.JsonSyntaxException;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.AbsCallback;
import com.orhanobut.logger.Logger;
import com.lanvavia.app.UserManager;
import com.lanvavia.app.base.BaseActivity;
import com.lanvavia.app.base.SuperActivity;
import com.lanvavia.app.model.BaseBeanModel;
import com.lanvavia.app.model.EventData;
import com.lanvavia.app.u.DataUtils;
import com.lanvavia.app.u.GlobalKt;
import com.telnotec.utils.cmhlibrary.PreferencesHelperKt;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * <pre>
 *     desc   : okhttp网络请求数据请求监听
 * </pre>
 */
public class OkHttpListener extends AbsCallback {
    // 回调
    RequestCallBack callBack;
    // 泛型Class类型
    Type mClassType;
    // 转换原始参数
    public HashMap<String, String> oriParams;
    // 网络加载引用
    private SuperActivity mActivity;

    /**
     * @param callBack   回调函数
     * @param mClassType 类型
     */
    public OkHttpListener(RequestCallBack callBack, Type mClassType, SuperActivity mActivity) {
        this.callBack = callBack;
        this.mClassType = mClassType;
        this.mActivity = mActivity;
    }

    @Override
    public Object parseNetworkResponse(Response response) throws Exception {
        // Reads the whole body as a String, which becomes the Object passed to onSuccess or
        // onCacheSuccess.
        return response.body().string();
    }

    /**
     * 缓存数据加载成功
     *
     * @param s    数据
     * @param call 当前请求
     */
    @Override
    public void onCacheSuccess(Object s, Call call) {
        // Cache hits skip updateState, so views bound to a RequestCallBackImp stay unclickable
        // until the network result arrives.
        setData(s.toString(), call, false);
    }

    /**
     * 请求网络数据成功
     *
     * @param s    数据
     * @param call 当前请求
     */
    @Override
    public void onSuccess(Object s, Call call, Response response) {
        // Views are re-enabled before parsing, so they come back even when the body fails to parse
        // or the login-expired check drops it.
        callBack.updateState();
        setData(s.toString(), call, true);
    }

    private void setData(String data, Call call, boolean isNotCacheData) {
        String url = call.request().url().toString();
        // While this flag is set, every response is dropped here with no callback at all.
        if (UserManager.INSTANCE.getLOGIN_DATE()) {//登录过期，取消回调重新登录
            Logger.e("登录过期,取消回调重新登录");
            return;
        }
        // The raw JSON goes out before parsing, so onJsonString fires even for bodies that later
        // fail to parse.
        callBack.onJsonString(data);
        log(data, isNotCacheData, url);
        try {
            // mClassType must describe a BaseBeanModel subclass, because Gson builds that type and
            // the cast relies on it.
            BaseBeanModel model = (BaseBeanModel) DataUtils.getGson().fromJson(data, mClassType);
            // Gson yields null for an empty body, which is treated the same as unparseable JSON.
            if (model == null) {
                callBack.onJsonError(data);
                Logger.e("数据解析失败 " + url);
                return;
            }
            model.isNotCacheData = isNotCacheData;
            // A state code of 0 means success; any other value takes the error branch below.
            if (model.getStateCode() == 0) {
                // entityIsNotNull decides between a real payload and an empty one, and both paths
                // pass on the parsed model.
                if (DataUtils.entityIsNotNull(model)) {
                    callBack.onHttpSuccess(model);
                    //请求参数带有CACHE_DATA时缓存网络数据
                    if (oriParams.containsKey("CACHE_DATA")) {
                        // The cache key is the URL without its query, plus the CACHE_DATA_SPECIAL
                        // value when one is given. For example, host/api/list?page=1 with a
                        // special value of _a is saved under host/api/list_a.
                        String[] urls = url.split("\\?");
                        String oriUrl = oriParams.get("CACHE_DATA_SPECIAL");
                        if (urls.length > 0) {
                            PreferencesHelperKt.savePreference(data, TextUtils.isEmpty(oriUrl) ? urls[0] : urls[0] + oriUrl, PreferencesHelperKt.SHARE_PREFS_DEFAULT_NAME);
                        }
                    }
                } else {
                    callBack.onEmptyData(model);
                    Logger.e("无数据回调");
                }
            } else {
                // Toasts, token refresh and logout run only for network responses; a cached error
                // only reaches the callbacks below.
                if (isNotCacheData) {
                    switch (model.getStateCode()) {
                        case 1001:
                        case 1003:
                        case 1007:
                        case 1009:
                        case 1014:
                        case 1017:
                        case 1018:
                        case 1019:
                        case 1021:
                            centerToast(model.getMsg());
                            break;
                        case 1016:
                            centerToast("密码格式不正确，请安以下规则检查您输入的密码：\n" +
                                    "1. 密码长度最少6位\n" +
                                    "2. 密码只能由数字，大小写字母，英文特殊字符!._@#$%^*组成");
                            break;
                        //无效token，尝试重新获取
                        case 1002:
                            // Code 1002 hands the original parameters and the callback to
                            // RefreshTask, and the error callbacks below are skipped for it.
                            Logger.e("源参数" + oriParams + "\n " + "请求地址 " + call.request().url());
                            RefreshTask.INSTANCE.refreshToken(oriParams, callBack);
                            break;
                        case 1005:
                        case 1011:
                        case 1013:
                            // Cancels the requests tagged COMMON_REQUEST so that none of them
                            // answer after the token is rejected.
                            OkHttpUtils.getInstance().cancelTag("COMMON_REQUEST");
                            //token验证失败到登陆界面
                            if (mActivity instanceof BaseActivity) {
                                ((BaseActivity) mActivity).tokenValidationFails();
                            }
                            centerToast(model.getMsg());
                            // Only 1011 posts the sticky EXPIRE_LOGIN event, which stays available
                            // to subscribers that register later.
                            if (model.getStateCode() == 1011) {//登录过期
                                EventBus.getDefault().postSticky(new EventData("EXPIRE_LOGIN", model.getMsg()));
                            }
                            break;
                        // Code 1012 posts ELSEWHERE_LOGIN and ends the session like the cases
                        // above, but shows no toast.
                        case 1012://异地登陆
                            OkHttpUtils.getInstance().cancelTag("COMMON_REQUEST");
                            EventBus.getDefault().postSticky(new EventData("ELSEWHERE_LOGIN"));
                            //token验证失败到登陆界面
                            if (mActivity instanceof BaseActivity) {
                                ((BaseActivity) mActivity).tokenValidationFails();
                            }
                            break;
                        default:
                            break;
                    }
                }
                Logger.e("状态异常 " + url + "  " + model.toString());
                // Code 1002 is left to the refresh path; every other non-zero code, including
                // unlisted ones and cached errors, calls onStateError and then onError.
                if (model.getStateCode() != 1002) {
                    callBack.onStateError(model.getStateCode(), model.getMsg());
                    callBack.onError(model.getStateCode(), model.getMsg());
                }
            }
        } catch (JsonSyntaxException e) {
            // Malformed JSON is reported through onJsonError; other exceptions, such as a failed
            // cast, are not caught here.
            callBack.onJsonError(data);
            Logger.e("数据解析失败 " + e);
        }
    }


    /**
     * 日志记录
     *
     * @param data
     * @param isNotCacheData
     * @param url
     */
    private void log(String data, boolean isNotCacheData, String url) {
        // A failure while building the log text is sent to onHttpError, and parsing still goes on
        // afterwards.
        try {
            Logger.e("接收" + (isNotCacheData ? "网络请求" : "缓存") + " 接口地址 "
                    + url + "\n接口数据 " + data);

        } catch (Exception e) {
            Logger.e("JSON异常" + e + "\n" + url + "\n接口数据" + data);
            callBack.onHttpError(e);
        }
    }

    /**
     * 网络请求发生异常
     *
     * @param call
     * @param response
     * @param e
     */
    @Override
    public void onError(Call call, Response response, Exception e) {
        // The superclass handler runs first, and then the same login-expired check as in setData
        // drops the error.
        super.onError(call, response, e);
        if (UserManager.INSTANCE.getLOGIN_DATE()) {//登录过期，取消回调重新登录
            Logger.e("登录过期,取消回调重新登录");
            return;
        }
        // Every transport failure is reported as onHttpError plus onError with the fixed code 404,
        // whatever the real status was; updateState then re-enables bound views.
        callBack.onHttpError(e);
        callBack.onError(404, "服务器异常,请稍候再试~");
        callBack.updateState();
        // Building this message reads the response, so any failure there, such as a null response,
        // is caught rather than escaping the callback.
        try {
            Logger.e("onError" + e.toString() +
                    "\n " + "请求地址=" + response.request().url() +
                    "\n " + "请求参数=" + oriParams +
                    "\n " + "错误码 =" + response.code());
        } catch (Exception e1) {
            Logger.e("出错了" + e.toString());
        }
    }

    /**
     * Shows msg as a toast in the centre of the screen via GlobalKt.
     */
    private void centerToast(String msg) {
        GlobalKt.centerToast(msg, Gravity.CENTER, 3);
    }
}
