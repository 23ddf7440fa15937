// Stand-in for lzy OkHttpUtils (com.lzy.net:okhttputils), not served by the registry: the request
// callback. parseNetworkResponse runs on okhttp's thread; the on* methods run on the main thread.
package com.lzy.okhttputils.callback;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Turns the response into the result handed to onSuccess (on the network thread). */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    /** The cached result, for CacheMode.IF_NONE_CACHE_REQUEST. */
    public void onCacheSuccess(T t, Call call) {
    }

    /** A transport failure, a non-2xx status (response set) or a parse failure. */
    public void onError(Call call, Response response, Exception e) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    /** This stand-in's cache: the result already held for this callback, or null (none by default). */
    public T cachedResult() {
        return null;
    }
}
