// Stand-in for lzy OkHttpUtils (com.lzy.net:okhttputils), not served by the registry: how a
// request uses its cached result.
package com.lzy.okhttputils.cache;

public enum CacheMode {
    /** Always ask the network. */
    NO_CACHE,
    /** Deliver the cached result through onCacheSuccess when there is one; otherwise ask the network. */
    IF_NONE_CACHE_REQUEST
}
