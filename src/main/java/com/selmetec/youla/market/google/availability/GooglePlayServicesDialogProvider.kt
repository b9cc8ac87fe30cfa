/*
 * Builds the Google Play services error dialog for a result from the checker, or returns null when
 * the result's flag says no update is needed.
 */
package com.selmetec.youla.market.google.availability

import android.app.Activity
import android.app.Dialog
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesDialogProvider
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayServicesDialogProvider : ServicesDialogProvider {

    private val requestCode: Int = 229

    override fun get(activity: Activity, res: ServicesAvailabilityResult): Dialog? {
        return if (!res.isUpdateNeeded) {
            null
        } else {
            // The checker's code, possibly remapped, is passed unchanged, so the dialog matches
            // it; requestCode goes along with it to the dialog.
            GoogleApiAvailability.getInstance().getErrorDialog(activity, res.resultCode.result, requestCode)
        }
    }
}
