/*
 * Picks which service the user must fix before RuStore push can be used. Google Play Services is
 * checked first: a Huawei device without usable Play Services is sent to AppGallery, and any other
 * device is sent to a Play Services update. Only when Play Services is usable does it check the
 * RuStore package and ask the push client, the same way RustoreRawServicesChecker does.
 */
package com.selmetec.youla.market.rustore.availability

import android.app.Application
import android.content.Context
import android.os.Build
import com.selmetec.youla.base.utils.ktx.isPackageInstalled
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesChecker
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import ru.rustore.sdk.core.feature.model.FeatureAvailabilityResult
import ru.rustore.sdk.pushclient.RuStorePushClient

const val HUAWEI_MANUFACTURER = "huawei"
/**
 * Package name that both checkers use to test whether RuStore is installed.
 */
const val RU_STORE_PACKAGE = "ru.vk.store"

class RustoreServicesChecker(
    private val application: Application
) : ServicesChecker {

    override fun check(): ServicesAvailabilityResult {
        val googleApiAvailability = GoogleApiAvailability.getInstance()

        var googleAvailabilityResult = googleApiAvailability.isGooglePlayServicesAvailable(application)
        // SERVICE_INVALID is folded into SERVICE_MISSING, so UpdatePlayServices never carries
        // SERVICE_INVALID.
        if (googleAvailabilityResult == ConnectionResult.SERVICE_INVALID) {
            googleAvailabilityResult = ConnectionResult.SERVICE_MISSING
        }

        // SERVICE_UPDATING counts as available, so an update already in progress does not produce
        // a Play Services outcome.
        val playServicesAvailable = googleAvailabilityResult == ConnectionResult.SUCCESS ||
            googleAvailabilityResult == ConnectionResult.SERVICE_UPDATING
        val playServicesNeedUpdate = !playServicesAvailable
        // Matches any manufacturer string containing huawei in any letter case, such as HUAWEI.
        val isHuawei = Build.MANUFACTURER.contains(HUAWEI_MANUFACTURER, ignoreCase = true)
        val packageManager = application.packageManager
        val isRustoreInstalled = packageManager.isPackageInstalled(RU_STORE_PACKAGE)

        // The Huawei branch must come before the generic Play Services branch, or it would never
        // be reached. For example, a non-Huawei device reporting SERVICE_VERSION_UPDATE_REQUIRED
        // gets UpdatePlayServices carrying that code, and RuStore is not checked.
        val serviceResult = when {
            //Сервисы Google недоступны на устройстве Huawei.
            (playServicesNeedUpdate && isHuawei) -> RustoreServicesAvailabilityResult.OpenAppGallery()
            //Сервисы Google недоступны или требуют обновления.
            playServicesNeedUpdate -> RustoreServicesAvailabilityResult.UpdatePlayServices(googleAvailabilityResult)
            isRustoreInstalled -> checkRustorePushAvailability(application)
            else -> RustoreServicesAvailabilityResult.InstallRustore()
        }

        return ServicesAvailabilityResult(serviceResult, serviceResult !is RustoreServicesAvailabilityResult.Success)
    }

    private fun checkRustorePushAvailability(context: Context): RustoreServicesAvailabilityResult {
        return try {
            val availabilityResult = RuStorePushClient.checkPushAvailability(context)
                .await()

            when (availabilityResult) {
                is FeatureAvailabilityResult.Unavailable -> RustoreServicesAvailabilityResult.UpdateRustore(exception = availabilityResult.cause)
                is FeatureAvailabilityResult.Available -> RustoreServicesAvailabilityResult.Success()
            }
        } catch (error: Exception) {
            RustoreServicesAvailabilityResult.UpdateRustore(exception = error)
        }
    }

}
