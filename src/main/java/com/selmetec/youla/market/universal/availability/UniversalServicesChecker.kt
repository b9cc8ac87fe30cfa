/*
 * Runs the services check for whichever market UniversalFlavorBranch resolved and returns the
 * result tagged with its source, for UniversalDialogProvider to route. Each market has its own
 * checker, created from the application on first use and then kept. This class stores no results,
 * so every check call queries the checker again. The first read of flavorBranch.market may itself
 * trigger that class's availability detection.
 */
package com.selmetec.youla.market.universal.availability

import android.app.Application
import android.os.Build
import com.selmetec.youla.market.google.availability.GooglePlayServicesChecker
import com.selmetec.youla.market.huawei.availability.HuaweiServicesChecker
import com.selmetec.youla.market.interfaces.FlavorBranch
import com.selmetec.youla.market.interfaces.Market
import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult
import com.selmetec.youla.market.interfaces.availability.ServicesChecker
import com.selmetec.youla.market.rustore.availability.RustoreRawServicesChecker

class UniversalServicesChecker(
    private val application: Application,
    private val flavorBranch: FlavorBranch,
) : ServicesChecker {
    private val googleChecker = lazy { createGoogleChecker() }
    private val huaweiChecker = lazy { createHuaweiChecker() }
    private val rustoreChecker = lazy { createRustoreChecker() }

    private val googleServicesChecker: GooglePlayServicesChecker
        get() = googleChecker.value

    private val huaweiServicesChecker: HuaweiServicesChecker
        get() = huaweiChecker.value

    private val rustoreServicesChecker: RustoreRawServicesChecker
        get() = rustoreChecker.value

    override fun check(): ServicesAvailabilityResult {
        return when (flavorBranch.market) {
            Market.Google -> checkGoogleServices()
            Market.Huawei -> checkHuaweiServices()
            // A RuStore update need takes priority and is returned at once. Otherwise the Google
            // result is used, swapped for the Huawei result on Huawei-made devices when Google
            // also needs an update. The Huawei result is then returned as is, whether or not it
            // needs an update. So when RuStore services are fine, a RuStore market reports a
            // Google or Huawei result, never the RuStore one.
            Market.Rustore -> {
                val rustoreCheck = checkRustoreServices()
                if (rustoreCheck.isUpdateNeeded) {
                    return rustoreCheck
                }
                var googleCheck = checkGoogleServices()
                if (googleCheck.isUpdateNeeded && Build.MANUFACTURER.contains("huawei", true)) {
                    googleCheck = checkHuaweiServices()
                }
                googleCheck
            }
        }
    }

    /**
     * Only the integer code of the Google result is kept, wrapped so the dialog provider can tell
     * it came from Google; the update flag is copied unchanged.
     */
    private fun checkGoogleServices(): ServicesAvailabilityResult {
        val googleResult = googleServicesChecker.check()
        return ServicesAvailabilityResult(
            UniversalAvailabilityResult.Google(googleResult.resultCode.result),
            googleResult.isUpdateNeeded
        )
    }

    private fun checkHuaweiServices(): ServicesAvailabilityResult {
        val huaweiResult = huaweiServicesChecker.check()
        return ServicesAvailabilityResult(
            UniversalAvailabilityResult.Huawei(huaweiResult.resultCode.result),
            huaweiResult.isUpdateNeeded
        )
    }

    /**
     * Unlike the Google and Huawei wrappers, this keeps the whole RuStore result code object,
     * because the RuStore dialog provider is later handed it back unwrapped.
     */
    private fun checkRustoreServices(): ServicesAvailabilityResult {
        val rustoreResult = rustoreServicesChecker.check()
        return ServicesAvailabilityResult(
            UniversalAvailabilityResult.Rustore(rustoreResult.resultCode),
            rustoreResult.isUpdateNeeded
        )
    }

    private fun createGoogleChecker(): GooglePlayServicesChecker {
        return GooglePlayServicesChecker(
            application
        )
    }

    private fun createHuaweiChecker(): HuaweiServicesChecker {
        return HuaweiServicesChecker(
            application
        )
    }

    private fun createRustoreChecker(): RustoreRawServicesChecker {
        return RustoreRawServicesChecker(
            application
        )
    }
}
