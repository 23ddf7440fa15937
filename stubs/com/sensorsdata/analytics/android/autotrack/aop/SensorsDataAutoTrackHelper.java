// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android:SensorsAnalyticsSDK),
// not served by the registry: the click hook the app calls from its listeners. Auto-tracking is
// off in this app (setAutoTrackEventType(0)), so a click records nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }
}
