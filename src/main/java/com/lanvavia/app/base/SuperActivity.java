/*
 * Base activity that sends network requests through OkHttpRequestUtils with itself attached,
 * finishes on the title-bar back action and opens the app's system settings page.
 */
package com.lanvavia.app.base;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lanvavia.app.task.RequestCallBack;

import java.util.Map;

/**
 * Activity 最底层基类：布局、返回、网络请求
 */
public abstract class SuperActivity extends AppCompatActivity {
    // getRequest/postRequest 记录请求方式，request 按此发送
    private boolean postMethod = false;

    /**
     * 设置布局ID，必须设置
     */
    public abstract int getLayoutId();

    /**
     * 标题栏返回
     */
    public void back(View view) {
        finish();
    }

    public void getRequest(String url, Map<String, String> param, RequestCallBack<?> callBack) {
        // getRequest and postRequest only set the method flag and delegate. A direct call to
        // request reuses whichever method was set last, which is GET before any has been set.
        postMethod = false;
        request(url, param, callBack);
    }

    public void postRequest(String url, Map<String, String> param, RequestCallBack<?> callBack) {
        postMethod = true;
        request(url, param, callBack);
    }

    /**
     * 发送请求，url 为完整地址
     */
    public void request(String url, Map<String, String> param, RequestCallBack<?> callBack) {
        if (postMethod) {
            // Names without "http" are still prefixed with the server address inside
            // OkHttpRequestUtils.send.
            OkHttpRequestUtils.getInstance().postRequest(url, param, callBack, this);
        } else {
            OkHttpRequestUtils.getInstance().getRequest(url, param, callBack, this);
        }
    }

    /**
     * 打开本应用的系统设置页
     */
    public void toSettingPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI points the settings screen at this app.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }
}
