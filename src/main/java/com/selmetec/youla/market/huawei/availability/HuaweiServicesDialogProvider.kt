/*
 * Builds the HMS error dialog for a checker result, and returns null whenever the result's flag
 * says no update is needed.
 */
package com.selmetec.youla.market.huawei.availability

import android.app.Activity
import android.app.Dialog
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesDialogProvider
import com.huawei.hms.api.HuaweiApiAvailability

class HuaweiServicesDialogProvider : ServicesDialogProvider {

    private val requestCode: Int = -229

    override fun get(activity: Activity, res: ServicesAvailabilityResult): Dialog? {
        return if (!res.isUpdateNeeded) {
            null
        } else {
            // The checker's code is passed unchanged, so HMS chooses the dialog for that code; the
            // fixed request code is handed over with it.
            HuaweiApiAvailability.getInstance().getErrorDialog(activity, res.resultCode.result, requestCode)
        }
    }
}
