// Stand-in for Aliyun Push (com.aliyun.ams:alicloud-android-push), not served by the registry: the
// activity a tapped system notification opens; the push service reports the notice to
// onSysNoticeOpened. With no push server here, no notice ever arrives.
package com.alibaba.sdk.android.push;

import android.app.Activity;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
