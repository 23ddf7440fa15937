// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android:SensorsAnalyticsSDK),
// not served by the registry: app information helpers.
package com.sensorsdata.analytics.android.sdk.util;

import android.content.Context;

public class AppInfoUtils {

    /** The application's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
