// Stands in for the Android support library's PermissionChecker (com.android.support, not served), which the
// served grantor AAR still calls; a Gradle build's Jetifier would point that call at AndroidX's PermissionChecker.
package android.support.v4.content;

import android.content.Context;

public final class PermissionChecker {
    public static int checkSelfPermission(Context context, String permission) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission);
    }
}
