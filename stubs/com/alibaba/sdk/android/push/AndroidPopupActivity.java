// Stand-in for Aliyun Push (com.aliyun.ams:alicloud-android-push), not served by the registry: the
// activity a tapped system notification opens; the push service reports the notice to
// onSysNoticeOpened. With no push server here, no notice arrives unless an intent carries one.
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    /** The tapped notice comes as the intent's extras: title, summary and the rest as its extra map. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null) return;
        Map<String, String> ext = new HashMap<>();
        for (String key : extras.keySet()) if (!key.equals("title") && !key.equals("summary")) ext.put(key, String.valueOf(extras.get(key)));
        onSysNoticeOpened(extras.getString("title"), extras.getString("summary"), ext);
    }

    protected abstract void onSysNoticeOpened(String title, String summary, Map<String, String> extMap);
}
