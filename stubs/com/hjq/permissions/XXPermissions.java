// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), not served by the registry:
// checks permissions with Android's permission check and asks for the missing ones through the
// activity's permission request, then reports which are granted and which denied.
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sorts the added permissions with the platform check and asks for the missing ones through a
 * launcher on the activity's result registry, which unregisters itself before reporting. In this
 * stub a context that is not a ComponentActivity gets the report at once, and no request is made.
 */
public final class XXPermissions {

    private static final AtomicInteger requestCount = new AtomicInteger();
    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        return ContextCompat.checkSelfPermission(context, permission.getPermissionName()) == PackageManager.PERMISSION_GRANTED;
    }

    public XXPermissions permission(IPermission permission) {
        permissions.add(permission);
        return this;
    }

    /** Asks for the permissions not yet granted (from an activity), then calls back. */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (IPermission p : permissions) if (!isGrantedPermission(context, p)) missing.add(p.getPermissionName());
        if (missing.isEmpty() || !(context instanceof ComponentActivity)) {
            report(callback);
            return;
        }
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register(
                "XXPermissions#" + requestCount.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    launcher[0].unregister();
                    report(callback);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void report(OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission p : permissions) (isGrantedPermission(context, p) ? granted : denied).add(p);
        callback.onResult(granted, denied);
    }
}
