/*
 * Shows the Google Play services error dialog for a stored availability result, but only while the
 * activity is alive. Cancelling that dialog dismisses it and finishes the activity.
 */
package com.selmetec.youla.app_alert.wrapper

import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.utils.ktx.isAlive
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GoogleServicesAlertWrapper(private val gaa: GoogleApiAvailability, private val result: Int) : AlertWrapper {

    override fun showWithContext(activityCtx: YActivity) {
        if (activityCtx.isAlive()) {

            // An invalid result is shown with the missing-services dialog instead.
            val code = if (result == ConnectionResult.SERVICE_INVALID)
                ConnectionResult.SERVICE_MISSING
            else
                result

            gaa.getErrorDialog(activityCtx, code, 229,
                    { dialogInterface -> dialogInterface.dismiss(); activityCtx.finish() })?.show()
        }
    }
}
