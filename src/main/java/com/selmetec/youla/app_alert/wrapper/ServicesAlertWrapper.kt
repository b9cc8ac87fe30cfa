/*
 * Shows the dialog that the provider builds for a services availability result. If the user
 * cancels that dialog, it closes the dialog and finishes the activity.
 */
package com.selmetec.youla.app_alert.wrapper

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesDialogProvider
import com.selmetec.youla.utils.ktx.isAlive

class ServicesAlertWrapper(
    private val availabilityResult: ServicesAvailabilityResult,
    private val dialogProvider: ServicesDialogProvider
) : AlertWrapper {

    private fun dismissAndClose(activity: AppCompatActivity, di: DialogInterface) {
        di.dismiss()
        activity.finish()
    }

    override fun showWithContext(activity: AppCompatActivity) {
        // Does nothing when the activity is not alive, so no dialog is attached to a finishing
        // activity.
        if (activity.isAlive()) {
            // The provider may return null; the safe calls then skip both the listener and show().
            dialogProvider
                .get(activity, availabilityResult)
                ?.apply {
                    // Cancel dismisses the dialog first, then finishes the activity.
                    setOnCancelListener { di ->
                        dismissAndClose(activity, di)
                    }
                }
                ?.show()
        }
    }
}
