/*
 * Lists the outcomes of the RuStore availability checks, each carrying an integer result code for
 * ServicesAvailabilityResult.ResultCode.
 */
package com.selmetec.youla.market.rustore.availability

import com.selmetec.youla.market.interfaces.availability.ServicesAvailabilityResult

sealed class RustoreServicesAvailabilityResult : ServicesAvailabilityResult.ResultCode {

    data class UpdateRustore(override val result: Int = 3, val exception: Exception) :
        RustoreServicesAvailabilityResult()

    data class InstallRustore(override val result: Int = 1) : RustoreServicesAvailabilityResult()

    /**
     * Has no default; RustoreServicesChecker fills it with the Google Play Services connection
     * result code, unlike the fixed defaults of the other cases.
     */
    data class UpdatePlayServices(override val result: Int) : RustoreServicesAvailabilityResult()

    data class OpenAppGallery(override val result: Int = 2) : RustoreServicesAvailabilityResult()

    data class Success(override val result: Int = 4) : RustoreServicesAvailabilityResult()
}
