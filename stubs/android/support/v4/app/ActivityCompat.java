// Stands in for the Android support library's ActivityCompat (com.android.support, not served), which the served grantor AAR calls; Jetifier would point that call at AndroidX's ActivityCompat.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
