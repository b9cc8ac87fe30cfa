/*
 * Implements each navigation target by delegating to an AuthRouter taken from the provider on
 * every call, so this class holds no router of its own. The no-password flow opens the plain
 * fullscreen password screen, while the smartflow variant opens the password method-selector
 * check. OTP and libverify each go to their own method-selector check, and passkey goes to the
 * passkey check.
 */
package com.vk.auth.smartflow.validateaccount

import com.vk.auth.main.AuthRouter
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.smartflow.ValidateAccountRoutingData
import com.vk.auth.smartflow.api.data.VerificationMethodState
import com.vk.auth.fullscreenpassword.FullscreenPasswordData

class AfterValidateAccountFlowsRouterImpl(
    private val authRouterProvider: () -> AuthRouter
) : AfterValidateAccountFlowsRouter {

    override fun openLibverify(data: LibverifyScreenData.MethodSelectorAuth, credentials: ValidateAccountRoutingData.Credentials?) {
        authRouterProvider().openLibVerifyMethodSelectorCheck(data)
    }

    override fun openNoPasswordFlowPassword(data: FullscreenPasswordData, credentials: ValidateAccountRoutingData.Credentials?) {
        authRouterProvider().openFullscreenPassword(data)
    }

    override fun openOtp(
        verificationScreenData: VerificationScreenData,
        verificationMethodState: VerificationMethodState,
        credentials: ValidateAccountRoutingData.Credentials?
    ) {
        authRouterProvider().openOTPMethodSelectorCheck(
            verificationScreenData,
            verificationMethodState
        )
    }

    override fun openPasskey(data: PasskeyCheckInfo) {
        authRouterProvider().openPasskeyCheck(data)
    }

    override fun openSmartflowPassword(data: FullscreenPasswordData, credentials: ValidateAccountRoutingData.Credentials?) {
        authRouterProvider().openPasswordMethodSelectorCheck(data)
    }
}
