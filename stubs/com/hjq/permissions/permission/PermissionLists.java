// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), not served by the registry:
// the permissions the app asks for.
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.IPermission;

/**
 * Wraps a Manifest permission name in a bare IPermission whose toString gives that name.
 */
public final class PermissionLists {

    private static IPermission of(String name) {
        return new IPermission() {
            @Override
            public String getPermissionName() {
                return name;
            }

            @Override
            public String toString() {
                return name;
            }
        };
    }

    public static IPermission getWriteExternalStoragePermission() {
        return of(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static IPermission getRecordAudioPermission() {
        return of(Manifest.permission.RECORD_AUDIO);
    }
}
