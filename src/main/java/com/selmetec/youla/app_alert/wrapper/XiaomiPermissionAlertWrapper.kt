/*
 * Shows a dialog offering to open the system setting for showing the app when locked, on a live
 * activity only. The storage flag is set before the dialog appears, so it is recorded whether the
 * user cancels, goes to settings or dismisses the dialog some other way. The positive button
 * dismisses the dialog first and then tries to start the settings intent from xiaomiUtilities.
 */
package com.selmetec.youla.app_alert.wrapper

import androidx.appcompat.app.AlertDialog
import com.selmetec.youla.R
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.utils.XiaomiUtilities
import com.selmetec.youla.utils.ktx.isAlive
import timber.log.Timber

class XiaomiPermissionAlertWrapper(
        private val xiaomiPermissionAlertStorage: XiaomiPermissionAlertStorage,
        private val xiaomiUtilities: XiaomiUtilities
) : AlertWrapper {


    override fun showWithContext(activityCtx: YActivity) {
        if (activityCtx.isAlive()) {
            xiaomiPermissionAlertStorage.setResult()
            AlertDialog.Builder(activityCtx, R.style.YAlertDialog).apply {
                setMessage(R.string.xiaomi_permission_dialog_message_calls)
                setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                setPositiveButton(R.string.go_to_settings) { dialog, _ ->
                    dialog.dismiss()
                    val intent = xiaomiUtilities.createShowWhenLockedPermissionIntent()
                    // A failure to start the settings screen is only logged. The dialog is already
                    // dismissed by then.
                    try {
                        activityCtx.startActivity(intent)
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                }
                setTitle(R.string.app_name)
                create().show()
            }
        }
    }
}
