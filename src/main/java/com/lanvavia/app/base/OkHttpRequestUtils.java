/*
 * Sends GET and POST requests through OkHttpUtils. send resolves the address, drops null
 * parameters and adds the stored user_id and user_token unless the name is exempt. It then hands
 * the request to an OkHttpListener built for the callback's declared data type. Each callback's
 * last request is remembered, so retry can resend it and pick up a refreshed token, because send
 * reads UserManager again. cacheDetection serves the same callback from stored JSON when
 * requested.
 */
package com.lanvavia.app.base;

import android.content.Context;
import android.text.TextUtils;

import com.lanvavia.app.AppKt;
import com.lanvavia.app.Constant;
import com.lanvavia.app.UserManager;
import com.lanvavia.app.model.BaseBeanModel;
import com.lanvavia.app.task.OkHttpListener;
import com.lanvavia.app.task.RequestCallBack;
import com.lanvavia.app.u.DataUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.BaseRequest;
import com.orhanobut.logger.Logger;
import com.telnotec.utils.cmhlibrary.PreferencesHelperKt;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 网络请求：拼接地址、附带用户凭证、记录请求以便刷新token后重试
 */
public class OkHttpRequestUtils {
    /**
     * Created on the first getInstance call; all request methods share this one instance and its
     * request map.
     */
    private static OkHttpRequestUtils instance;
    // 每个回调最近一次的请求，token 刷新后按原请求重试
    private final Map<RequestCallBack<?>, Object[]> requests = new WeakHashMap<>();

    public static OkHttpRequestUtils getInstance() {
        if (instance == null) instance = new OkHttpRequestUtils();
        return instance;
    }

    public void getRequest(String url, Map<String, String> param, RequestCallBack<?> callBack) {
        send(url, param, callBack, null, false);
    }

    public void getRequest(String url, Map<String, String> param, RequestCallBack<?> callBack, SuperActivity activity) {
        send(url, param, callBack, activity, false);
    }

    public void postRequest(String url, Map<String, String> param, RequestCallBack<?> callBack) {
        send(url, param, callBack, null, true);
    }

    public void postRequest(String url, Map<String, String> param, RequestCallBack<?> callBack, SuperActivity activity) {
        send(url, param, callBack, activity, true);
    }

    /**
     * 刷新token后，用新的凭证重发该回调的原请求
     */
    public void retry(HashMap<String, String> params, RequestCallBack<?> callBack) {
        // The map has weak keys, so an entry lasts only while the callback is still referenced
        // elsewhere. It also holds only the most recent send for that callback.
        Object[] request = requests.get(callBack);
        if (request == null) {
            Logger.e("没有可重试的请求");
            return;
        }
        // The stored url is the name as first given, so the base address is resolved again and
        // reflects any change made by UserManager.replaceUrl.
        send((String) request[0], params, callBack, (SuperActivity) request[1], (Boolean) request[2]);
    }

    private void send(String url, Map<String, String> param, RequestCallBack<?> callBack, SuperActivity activity, boolean post) {
        String full = url.contains("http") ? url : Constant.INSTANCE.getSTUDENT_BASE_URL() + url;
        HashMap<String, String> oriParams = new HashMap<>();
        for (Map.Entry<String, String> e : param.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) oriParams.put(e.getKey(), e.getValue());
        }
        // oriParams keeps the caller's fields without credentials for the listener, while params
        // is the copy that is actually sent.
        HashMap<String, String> params = new HashMap<>(oriParams);
        if (!isNotUidRequest(full)) {
            params.put("user_id", UserManager.INSTANCE.getUserData().getUser_id());
            params.put("user_token", UserManager.INSTANCE.getUserData().getUser_token());
        }
        requests.put(callBack, new Object[]{url, activity, post});
        OkHttpListener listener = new OkHttpListener(callBack, getBaseViewType(callBack), activity);
        listener.oriParams = oriParams;
        BaseRequest<?> request = post ? OkHttpUtils.post(full) : OkHttpUtils.get(full);
        request.tag("COMMON_REQUEST").params(params).execute(listener);
    }

    private static boolean isNotUidRequest(String url) {
        String name = url.split("\\?")[0];
        for (String item : Constant.NOT_UID_REQUEST) {
            if (name.endsWith("/" + item) || name.equals(item)) return true;
        }
        return false;
    }

    /**
     * 无网络时，读取带 CACHE_DATA 请求的缓存数据
     */
    public static void cacheDetection(String url, Type type, Map<String, String> param, RequestCallBack callBack) {
        // Only requests that asked for caching, by putting CACHE_DATA in their parameters, are
        // served from the cache.
        if (param == null || !param.containsKey("CACHE_DATA")) return;
        String special = param.get("CACHE_DATA_SPECIAL");
        String key = url.split("\\?")[0] + (TextUtils.isEmpty(special) ? "" : special);
        String json = AppKt.getAppContext()
                .getSharedPreferences(PreferencesHelperKt.SHARE_PREFS_DEFAULT_NAME, Context.MODE_PRIVATE)
                .getString(key, "");
        if (TextUtils.isEmpty(json)) return;
        try {
            BaseBeanModel model = DataUtils.getGson().fromJson(json, type);
            // Marks the model as cached data before it reaches the callback; if parsing fails, the
            // callback receives nothing.
            model.isNotCacheData = false;
            callBack.onHttpSuccess(model);
        } catch (Exception e) {
            Logger.e("缓存解析失败 " + e);
        }
    }

    /**
     * 回调声明的数据类型，如 RequestCallBackImp&lt;DataListModel&lt;UserEntity&gt;&gt; 中的 DataListModel&lt;UserEntity&gt;
     */
    public static Type getBaseViewType(RequestCallBack<?> callBack) {
        for (Class<?> c = callBack.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                // A type variable, such as the T in class A<T> extends Base<T>, carries no
                // concrete type, so the search moves on to the interfaces and then to the next
                // superclass.
                if (!(argument instanceof java.lang.reflect.TypeVariable)) return argument;
            }
            // Interfaces are checked only after the same class's superclass, so a concrete
            // superclass argument takes precedence.
            for (Type i : c.getGenericInterfaces()) {
                if (i instanceof ParameterizedType) {
                    Type argument = ((ParameterizedType) i).getActualTypeArguments()[0];
                    if (!(argument instanceof java.lang.reflect.TypeVariable)) return argument;
                }
            }
        }
        return BaseBeanModel.class;
    }
}
