/*
 * Declares the navigation targets that follow account validation: two password variants, OTP,
 * libverify method selection and a passkey check. Every method except openPasskey takes optional
 * credentials that default to null, and calls made through this interface get that default even
 * though implementations cannot redeclare it.
 */
package com.vk.auth.smartflow.validateaccount

import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.smartflow.ValidateAccountRoutingData
import com.vk.auth.smartflow.api.data.VerificationMethodState
import com.vk.auth.fullscreenpassword.FullscreenPasswordData

interface AfterValidateAccountFlowsRouter {

    fun openSmartflowPassword(
        data: FullscreenPasswordData,
        credentials: ValidateAccountRoutingData.Credentials? = null
    )

    fun openNoPasswordFlowPassword(
        data: FullscreenPasswordData,
        credentials: ValidateAccountRoutingData.Credentials? = null
    )

    fun openOtp(
        verificationScreenData: VerificationScreenData,
        verificationMethodState: VerificationMethodState,
        credentials: ValidateAccountRoutingData.Credentials? = null
    )

    fun openLibverify(
        data: LibverifyScreenData.MethodSelectorAuth,
        credentials: ValidateAccountRoutingData.Credentials? = null
    )

    fun openPasskey(data: PasskeyCheckInfo)
}
