// Stand-in for Aliyun Push (com.aliyun.ams:alicloud-android-push), not served by the registry: the
// push service. There is no push server here: register answers onFailed, bindAccount binds locally.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);
}
