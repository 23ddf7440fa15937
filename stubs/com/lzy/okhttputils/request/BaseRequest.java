// Stand-in for lzy OkHttpUtils (com.lzy.net:okhttputils), not served by the registry: the request
// builder shared by GET and POST, and its asynchronous execution.
package com.lzy.okhttputils.request;

import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.AbsCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Builds an okhttp call from the URL, params, headers and tag, enqueues it and posts each outcome
 * to the main thread unless the call was cancelled. In this stub cacheKey is ignored, and the only
 * cache is the callback's cachedResult, which is delivered without any network call when present.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) this.params.putAll(params);
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    /** Accepted for the library's API; this stand-in's cache is the callback's own (cachedResult). */
    public R cacheKey(String cacheKey) {
        return (R) this;
    }

    /** The method, URL and body of this request. */
    abstract Request.Builder build(Request.Builder builder);

    public <T> void execute(AbsCallback<T> callback) {
        OkHttpUtils utils = OkHttpUtils.getInstance();
        Request.Builder builder = new Request.Builder().headers(headers.build());
        if (tag != null) builder.tag(tag);
        Call call = utils.getOkHttpClient().newCall(build(builder).build());
        if (cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            T cached = callback.cachedResult();
            if (cached != null) {
                utils.getDelivery().post(() -> callback.onCacheSuccess(cached, call));
                return;
            }
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) utils.getDelivery().post(() -> callback.onError(call, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + call.request().url());
                    T data = callback.parseNetworkResponse(response);
                    if (!call.isCanceled()) utils.getDelivery().post(() -> callback.onSuccess(data, call, response));
                } catch (Exception e) {
                    if (!call.isCanceled()) utils.getDelivery().post(() -> callback.onError(call, response, e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
