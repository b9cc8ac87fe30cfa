// Stand-in for the maker's sign-in SDK route of an account check (com.vk.auth.smartflow.ValidateAccountRoutingData): which check screen opens next, with what it needs.
package com.vk.auth.smartflow

import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.smartflow.api.data.VerificationMethodState
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ValidateAccountRoutingData : Parcelable {

    /** A password the user already typed, to be used instead of asking again. */
    @Parcelize
    data class Credentials(val forcedPassword: String) : Parcelable

    @Parcelize
    data class Otp(
        val verificationScreenData: VerificationScreenData,
        val verificationMethodState: VerificationMethodState,
        val credentials: Credentials? = null
    ) : ValidateAccountRoutingData()

    @Parcelize
    data class SmartflowPassword(
        val data: FullscreenPasswordData,
        val credentials: Credentials? = null
    ) : ValidateAccountRoutingData()

    @Parcelize
    data class NoPasswordFlowPassword(
        val data: FullscreenPasswordData,
        val credentials: Credentials? = null
    ) : ValidateAccountRoutingData()

    @Parcelize
    data class Libverify(
        val data: LibverifyScreenData.MethodSelectorAuth,
        val credentials: Credentials? = null
    ) : ValidateAccountRoutingData()

    @Parcelize
    data class Passkey(val data: PasskeyCheckInfo) : ValidateAccountRoutingData()
}
