// Stand-in for XXPermissions (com.github.getActivity:XXPermissions), not served by the registry:
// one Android permission.
package com.hjq.permissions.permission.base;

public interface IPermission {
    /** The android.permission.* name. */
    String getPermissionName();
}
