/*
 * Wraps XXPermissions for the write-external-storage permission. requestWrite prompts through a
 * BaseActivity and reports the outcome via a callback. The check functions read the granted state
 * against the application context without prompting, and noWritePermission and noPermission just
 * negate havePermission.
 */
package com.lanvavia.app.u.permissions

import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.orhanobut.logger.Logger
import com.lanvavia.app.AppContext
import com.lanvavia.app.base.BaseActivity

object PermissionsHelper {
    //请求读写权限
    fun requestWrite(activity: BaseActivity, action: (Boolean) -> Unit) {
        XXPermissions.with(activity)
            .permission(PermissionLists.getWriteExternalStoragePermission())
            .request { grantedList, deniedList ->
                action(grantedList.isNotEmpty())
                Logger.e("是否授予权限 $grantedList")
            }
    }

    /**
     * 权限是否没有被获取读写权限
     */
    fun noWritePermission(): Boolean {
        val permission = PermissionLists.getWriteExternalStoragePermission()
        return noPermission(permission)
    }

    fun noPermission(permission: IPermission):Boolean{
        return !havePermission(permission)
    }


    /**
     * 是否有权限
     */
    fun havePermission(permission: IPermission): Boolean {
        val grantedPermission = XXPermissions.isGrantedPermission(AppContext, permission).apply {
            Logger.e("是否授予权限 $this")
        }

        return grantedPermission
    }


}
