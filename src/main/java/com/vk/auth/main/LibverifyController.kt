/*
 * Declares the calls a phone-code verification screen makes into a verification controller. These
 * cover registering listeners, starting verification from a phone number or an auth key, user
 * actions such as resending the SMS, requesting an IVR call, entering a code or cancelling, and
 * checking a code's length and validity. DUMMY implements every member as a no-op with fixed
 * return values, so callers can hold a non-null controller when no real one is wired in.
 */
package com.vk.auth.main

import android.content.Context
import com.vk.superapp.api.dto.auth.LibverifyValidationType

interface LibverifyController {
    fun setListener(listener: LibverifyListener?)
    fun setSessionVerificationListener(listener: VerificationSessionListener?)
    /**
     * Only the phone number and external id are required; callers that omit the rest start with
     * call-in and messengers off, and no validation types or Kazakhstan factors.
     */
    fun onStart(
        phoneWithCode: String,
        externalId: String?,
        callInToggleEnabled: Boolean = false,
        libverifyValidationTypes: List<LibverifyValidationType>? = null,
        factorsForKazakhstan: LibverifyFactorsForKazakhstan? = null,
        messengersEnabled: Boolean = false,
    )

    fun onStartWithAuthKey(authKey: String, externalId: String?, enableCallIn: Boolean = false)
    fun onConfirmed()
    fun onErrorDismissed()
    fun onCancel()
    fun onResendSms()
    fun onRequestIvrCall()
    fun onLogout()
    fun onEnterSmsCode(code: String)
    fun onCreateVerifiedSession(): String
    fun getCodeLength(): Int
    fun isValidSmsCode(code: String): Boolean
    fun setDisableSimDataSend(context: Context, disable: Boolean)
    fun sendCallInClickStats()

    companion object {
        // Listeners handed to DUMMY are discarded, so no callback ever fires from it.
        val DUMMY = object : LibverifyController {
            override fun setListener(listener: LibverifyListener?) {}
            override fun setSessionVerificationListener(listener: VerificationSessionListener?) {}
            override fun onStart(
                phoneWithCode: String,
                externalId: String?,
                callInToggleEnabled: Boolean,
                libverifyValidationTypes: List<LibverifyValidationType>?,
                factorsForKazakhstan: LibverifyFactorsForKazakhstan?,
                messengersEnabled: Boolean,
            ) {
            }

            override fun onStartWithAuthKey(
                authKey: String,
                externalId: String?,
                enableCallIn: Boolean
            ) {
            }

            override fun onConfirmed() {}
            override fun onErrorDismissed() {}
            override fun onCancel() {}
            override fun onResendSms() {}
            override fun onRequestIvrCall() {}
            override fun onLogout() {}
            override fun onEnterSmsCode(code: String) {}
            override fun onCreateVerifiedSession() = ""
            // With a code length of 0 and isValidSmsCode always false, no code entered against
            // DUMMY is ever accepted.
            override fun getCodeLength() = 0
            override fun isValidSmsCode(code: String) = false
            override fun setDisableSimDataSend(context: Context, disable: Boolean) {}
            override fun sendCallInClickStats() {}
        }
    }
}
