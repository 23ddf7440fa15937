// Stands in for the Android support library's AppCompatActivity (com.android.support, not served), which the served grantor AAR's PermissionActivity extends; Jetifier would point it at AndroidX's.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
