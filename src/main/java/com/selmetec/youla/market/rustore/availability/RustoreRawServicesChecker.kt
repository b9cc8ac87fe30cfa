/*
 * Decides whether RuStore push can be used without asking about Google Play Services. It first
 * checks that the RuStore package is installed, then asks the RuStore push client whether push is
 * available. The outcome is returned as a RustoreServicesAvailabilityResult inside a
 * ServicesAvailabilityResult.
 */
package com.selmetec.youla.market.rustore.availability

import android.app.Application
import android.content.Context
import com.selmetec.youla.base.utils.ktx.isPackageInstalled
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesChecker
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.pushclient.RuStorePushClient

class RustoreRawServicesChecker(
    private val application: Application
) : ServicesChecker {

    override fun check(): ServicesAvailabilityResult {
        val packageManager = application.packageManager

        // If the store package is missing, the push client is never asked, and the result is
        // InstallRustore with its default code.
        val serviceResult = if (packageManager.isPackageInstalled(RU_STORE_PACKAGE)) {
            checkRustorePushAvailability(application)
        } else {
            RustoreServicesAvailabilityResult.InstallRustore()
        }

        // The second argument is true for every outcome except Success.
        return ServicesAvailabilityResult(serviceResult, serviceResult !is RustoreServicesAvailabilityResult.Success)
    }

    private fun checkRustorePushAvailability(context: Context): RustoreServicesAvailabilityResult {
        return try {
            // await() waits for the availability task, so check() returns only after the push
            // client answers. An Unavailable answer keeps its cause as the UpdateRustore
            // exception.
            val availabilityResult = RuStorePushClient.checkPushAvailability(context)
                .await()

            when (availabilityResult) {
                is FeatureAvailabilityResult.Unavailable -> RustoreServicesAvailabilityResult.UpdateRustore(exception = availabilityResult.cause)
                is FeatureAvailabilityResult.Available -> RustoreServicesAvailabilityResult.Success()
            }
        } catch (error: Exception) {
            // Exceptions thrown by the call or the wait are also reported as UpdateRustore,
            // carrying the caught exception.
            RustoreServicesAvailabilityResult.UpdateRustore(exception = error)
        }
    }

}
