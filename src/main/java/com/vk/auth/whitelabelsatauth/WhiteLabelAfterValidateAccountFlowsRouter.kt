/*
 * Sends the user to the next step after account validation: libverify, a password screen, OTP or
 * passkey. Each open method wraps its arguments in the matching ValidateAccountRoutingData variant
 * and passes it to startAuthActivity. That method builds an enter-phone intent for the auth
 * activity class that AuthLibBridge supplies, attaches the routing data and starts the activity.
 * The only state is the context, which both builds and starts every intent.
 */
package com.vk.auth.whitelabelsatauth

import android.content.Context
import android.content.Intent

import com.vk.auth.AuthIntentHelper
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.passkey.PasskeyCheckInfo
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.screendata.VerificationScreenData
import com.vk.auth.smartflow.ValidateAccountRoutingData
import com.vk.auth.smartflow.api.data.VerificationMethodState
import com.vk.auth.fullscreenpassword.FullscreenPasswordData
import com.vk.auth.smartflow.validateaccount.AfterValidateAccountFlowsRouter

internal class WhiteLabelAfterValidateAccountFlowsRouter(
    private val context: Context
) : AfterValidateAccountFlowsRouter {

    /**
     * All five routes share this path, so the activity always starts on the enter-phone screen and
     * reads the attached routing data to pick the real destination.
     */
    private fun startAuthActivity(validateAccountRoutingData: ValidateAccountRoutingData) {
        val intent = AuthIntentHelper.putEnterPhoneScreen(
            Intent(context, AuthLibBridge.authActivityClass)
        ).let {
            // The intent returned by addValidateAccountData becomes the result of let, so that
            // returned intent is the one that gets flags and is started.
            DefaultAuthActivity.addValidateAccountData(it, validateAccountRoutingData)
        }
        // NEW_TASK is required when the context is not an Activity. CLEAR_TOP makes an existing
        // auth activity instance in the task come to the top instead of stacking a second one.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        context.startActivity(intent)
    }

    override fun openLibverify(
        data: LibverifyScreenData.MethodSelectorAuth,
        credentials: ValidateAccountRoutingData.Credentials?
    ) {
        startAuthActivity(ValidateAccountRoutingData.Libverify(data, credentials))
    }

    override fun openNoPasswordFlowPassword(
        data: FullscreenPasswordData,
        credentials: ValidateAccountRoutingData.Credentials?
    ) {
        startAuthActivity(ValidateAccountRoutingData.NoPasswordFlowPassword(data, credentials))
    }

    override fun openOtp(
        verificationScreenData: VerificationScreenData,
        verificationMethodState: VerificationMethodState,
        credentials: ValidateAccountRoutingData.Credentials?
    ) {
        startAuthActivity(ValidateAccountRoutingData.Otp(verificationScreenData, verificationMethodState, credentials))
    }

    /**
     * Passkey is the only route that carries no credentials.
     */
    override fun openPasskey(data: PasskeyCheckInfo) {
        startAuthActivity(ValidateAccountRoutingData.Passkey(data))
    }

    override fun openSmartflowPassword(
        data: FullscreenPasswordData,
        credentials: ValidateAccountRoutingData.Credentials?
    ) {
        startAuthActivity(ValidateAccountRoutingData.SmartflowPassword(data, credentials))
    }

}
