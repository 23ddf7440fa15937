// Stand-in for Aliyun Push (com.aliyun.ams:alicloud-android-push), not served by the registry: the
// result callback of push service calls.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
