/*
 * Asks Google Play services for its availability code on this device. Wraps that code, with a flag
 * saying whether the user must act, into a ServicesAvailabilityResult that a dialog provider can
 * later turn into an error dialog.
 */
package com.selmetec.youla.market.google.availability

import android.app.Application
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesChecker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

class GooglePlayServicesChecker(
    private val app: Application
) : ServicesChecker {

    override fun check(): ServicesAvailabilityResult {
        val res = GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(app)
            // Заменяем resultCode со значением SERVICE_INVALID на SERVICE_MISSING
            .let {
                if (it == ConnectionResult.SERVICE_INVALID) {
                    ConnectionResult.SERVICE_MISSING
                } else {
                    it
                }
            }
        // Only SUCCESS and SERVICE_UPDATING leave the flag false. Every other code sets it,
        // including SERVICE_MISSING and a SERVICE_INVALID remapped to it.
        val updateNeeded = res != ConnectionResult.SUCCESS && res != ConnectionResult.SERVICE_UPDATING
        val resultCode = object : ServicesAvailabilityResult.ResultCode {
            override val result: Int = res
        }
        return ServicesAvailabilityResult(resultCode, updateNeeded)
    }
}
