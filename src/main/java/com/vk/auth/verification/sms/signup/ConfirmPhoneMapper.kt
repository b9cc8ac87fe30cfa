/*
 * Pairs a phone-confirmation response with the SMS code that was submitted, so the signup flow
 * receives both from one Rx map step.
 */
package com.vk.auth.verification.sms.signup

import com.vk.auth.api.models.ConfirmPhoneResponse
import com.vk.auth.main.SignUpModel
import io.reactivex.functions.Function
import kotlin.Pair

internal class ConfirmPhoneMapper(
        private val code: String
) : Function<ConfirmPhoneResponse, Pair<ConfirmPhoneResponse, SignUpModel.SmsVerificationResult>> {

    override fun apply(response: ConfirmPhoneResponse): Pair<ConfirmPhoneResponse, SignUpModel.SmsVerificationResult> {
        return response to SignUpModel.SmsVerificationResult(code)
    }
}
