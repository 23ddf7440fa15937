// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android:SensorsAnalyticsSDK),
// not served by the registry. It keeps what the app sets and records the events and profiles it is
// given (see events/profiles); it sends nothing anywhere.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SensorsDataAPI {

    private static final SensorsDataAPI instance = new SensorsDataAPI();
    private static volatile boolean disabled;

    private String serverUrl;
    private int flushInterval = 15000;
    private int flushBulkSize = 100;
    private final String anonymousId = UUID.randomUUID().toString();
    private String loginId;
    private JSONObject superProperties = new JSONObject();
    /** Every tracked event as {"event": name, "properties": {...}}, in order. */
    public final List<JSONObject> events = new ArrayList<>();
    /** Every profileSet call's properties, in order. */
    public final List<JSONObject> profiles = new ArrayList<>();

    public static SensorsDataAPI startWithConfigOptions(Context context, SAConfigOptions options) {
        instance.serverUrl = options.serverUrl;
        return instance;
    }

    public static SensorsDataAPI sharedInstance() {
        return instance;
    }

    public static boolean isSDKDisabled() {
        return disabled;
    }

    public static void enableSDK() {
        disabled = false;
    }

    public static void disableSDK() {
        disabled = true;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public int getFlushInterval() {
        return flushInterval;
    }

    public void setFlushInterval(int flushInterval) {
        this.flushInterval = flushInterval;
    }

    public int getFlushBulkSize() {
        return flushBulkSize;
    }

    public void setFlushBulkSize(int flushBulkSize) {
        this.flushBulkSize = flushBulkSize;
    }

    /** The login id once login was called, else the anonymous id. */
    public String getDistinctId() {
        return loginId != null ? loginId : anonymousId;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void registerSuperProperties(JSONObject properties) {
        superProperties = properties;
    }

    public void trackAppInstall(JSONObject properties) {
        track("$AppInstall", properties);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (disabled) return;
        try {
            events.add(new JSONObject().put("event", eventName).put("properties", properties)
                    .put("super_properties", superProperties).put("distinct_id", getDistinctId()));
        } catch (org.json.JSONException ignored) {
        }
    }

    public synchronized void profileSet(JSONObject properties) {
        if (!disabled) profiles.add(properties);
    }
}
