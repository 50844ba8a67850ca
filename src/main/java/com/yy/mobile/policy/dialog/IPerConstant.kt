/*
 * Gates storage use behind the runtime permission. If the storage group is already granted, the
 * grant callback runs at once. Otherwise an OK/cancel explanation dialog is shown through a new
 * DialogLinkManager. Its listener dismisses the dialog, then either requests the permission or
 * runs the deny callback.
 */
package com.yy.mobile.policy.dialog

import android.app.Activity
import com.garvato.baseapi.R
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.yy.mobile.plugin.homepage.ui.utils.dialog.OkCancelDialogListener
import com.yy.mobile.ui.dialog.DialogLinkManager
import com.yy.mobile.util.log.MLog

private const val TAG = "IPerConstant"

/**
 * Runs [onGranted] once the app may use storage. Without the permission it first explains why
 * ([reason], or the default text) in a dialog; OK asks the system, cancel runs [onDenied].
 */
fun showStoragePermissionDialog(activity: Activity, onGranted: Runnable?, onDenied: Runnable?, reason: String?) {
    if (AndPermission.hasPermissions(activity, *Permission.Group.STORAGE)) {
        onGranted?.run()
        return
    }
    // The manager is created per call and captured by the listener, so each button dismisses this
    // same dialog.
    val manager = DialogLinkManager(activity)
    // A null reason falls back to the default tip string, and the two flags are passed to the
    // manager as they are.
    manager.showOkCancelFollowDialog(activity.getString(R.string.str_storage_permission_title),
            reason ?: activity.getString(R.string.str_storage_permission_tip),
            activity.getString(R.string.str_storage_permission_ok), activity.getString(R.string.str_cancel),
            true, false, object : OkCancelDialogListener {
        override fun onOk() {
            manager.dismissDialog()
            // The system request starts only after the explanation is dismissed. Its result
            // reaches onGranted or onDenied, and either may be null.
            AndPermission.with(activity).runtime().permission(*Permission.Group.STORAGE)
                    .onGranted { onGranted?.run() }
                    .onDenied {
                        MLog.info(TAG, "storage permission denied")
                        onDenied?.run()
                    }
                    .start()
        }

        // Cancel never asks the system, so the deny callback runs without any permission request.
        override fun onCancel() {
            manager.dismissDialog()
            onDenied?.run()
        }
    })
}
