/*
 * Sends every post-validation flow to the auth activity. Each open method wraps its arguments in
 * the matching ValidateAccountRoutingData case and hands it to one private launcher. The launcher
 * builds an intent to the auth activity class, marks it to open the enter-phone screen, attaches
 * the routing data, adds tracking elements when a provider exists, and starts it from the stored
 * context.
 */
package com.vk.auth.delegates.validate.account

import android.content.Context
import android.content.Intent

import com.vk.auth.AuthIntentHelper
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.smartflow.ValidateAccountRoutingData
import com.vk.auth.smartflow.api.data.VerificationMethodState
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.smartflow.validateaccount.AfterValidateAccountFlowsRouter

class FastLoginAfterValidateAccountFlowsRouter(
    private val context: Context,
    private val trackingElementsProvider: (() -> List<RegistrationTrackingElement>)?
) : AfterValidateAccountFlowsRouter {

    private fun launchFlow(
        validateAccountRoutingData: ValidateAccountRoutingData
    ) {
        val intent = DefaultAuthActivity.addValidateAccountData(
            AuthIntentHelper.putEnterPhoneScreen(Intent(context, AuthLibBridge.authActivityClass)),
            validateAccountRoutingData
        )
        // Tracking elements are read fresh on each launch. With no provider the intent carries
        // none, but an empty list returned by a provider is still added.
        trackingElementsProvider?.invoke()?.let { trackingElements ->
            DefaultAuthActivity.addTrackingElements(intent, trackingElements)
        }
        context.startActivity(intent)
    }

    override fun openLibverify(
        data: LibverifyScreenData.MethodSelectorAuth,
        credentials: ValidateAccountRoutingData.Credentials?
    ) {
        launchFlow(ValidateAccountRoutingData.Libverify(data, credentials))
    }

    /**
     * This method and openSmartflowPassword take the same argument types; only the routing case
     * they build differs.
     */
    override fun openNoPasswordFlowPassword(
        data: FullscreenPasswordData,
        credentials: ValidateAccountRoutingData.Credentials?
    ) {
        launchFlow(ValidateAccountRoutingData.NoPasswordFlowPassword(data, credentials))
    }

    override fun openOtp(
        verificationScreenData: VerificationScreenData,
        verificationMethodState: VerificationMethodState,
        credentials: ValidateAccountRoutingData.Credentials?
    ) {
        launchFlow(ValidateAccountRoutingData.Otp(verificationScreenData, verificationMethodState, credentials))
    }

    /**
     * Passkey is the one route built without credentials.
     */
    override fun openPasskey(data: PasskeyCheckInfo) {
        launchFlow(ValidateAccountRoutingData.Passkey(data))
    }

    override fun openSmartflowPassword(
        data: FullscreenPasswordData,
        credentials: ValidateAccountRoutingData.Credentials?
    ) {
        launchFlow(ValidateAccountRoutingData.SmartflowPassword(data, credentials))
    }
}
