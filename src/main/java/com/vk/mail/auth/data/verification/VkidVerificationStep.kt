/*
 * Models verification steps as a closed set of parcelable data classes, each holding only the
 * values its own step needs. Because the interface is sealed, a when over its cases can be
 * exhaustive, and because it is Parcelable, any step can be saved into a Bundle and restored.
 */
package com.vk.mail.auth.data.verification

import android.os.Parcelable
import com.vk.auth.passkey.web.PasskeyWebAuthScreen
import com.vk.auth.smartflow.api.data.VerificationMethodState
import kotlinx.parcelize.Parcelize

sealed interface VkidVerificationStep : Parcelable {
    @Parcelize
    data class PhoneAuth(
        val phone: String,
        val result: ValidatePhoneData,
        val availableLoginByPassword: Boolean,
        val afterPhoneReuse: Boolean,
    ) : VkidVerificationStep

    @Parcelize
    data class Passkey(
        val login: String,
        val sid: String,
        val alternative: PasskeyAlternative,
        val passkeyWebScreen: PasskeyWebAuthScreen,
        val afterPhoneReuse: Boolean,
        val isLoginPhone: Boolean,
    ) : VkidVerificationStep

    /**
     * Has exactly the same fields as NoPasswordFlowPassword, so only the case type tells these two
     * password steps apart.
     */
    @Parcelize
    data class SmartflowPassword(
        val login: String,
        val sid: String?,
        val confirmAnotherWay: Boolean,
        val isLoginPhone: Boolean,
        val trustedHash: String?,
    ) : VkidVerificationStep

    @Parcelize
    data class NoPasswordFlowPassword(
        val login: String,
        val sid: String?,
        val confirmAnotherWay: Boolean,
        val isLoginPhone: Boolean,
        val trustedHash: String?,
    ) : VkidVerificationStep

    /**
     * Carries the same phone and result as PhoneAuth, without the password-login and phone-reuse
     * flags.
     */
    @Parcelize
    data class SignUp(
        val phone: String,
        val result: ValidatePhoneData,
    ) : VkidVerificationStep


    /**
     * Unlike the password steps, sid here cannot be null.
     */
    @Parcelize
    data class Otp(
        val login: String,
        val sid: String,
        val confirmAnotherWay: Boolean,
        val verificationMethodState: VerificationMethodState,
        val isLoginPhone: Boolean,
    ) : VkidVerificationStep

    /**
     * A null libverifyValidationTypes and an empty list are separate states.
     */
    @Parcelize
    data class Libverify(
        val phone: String,
        val sid: String,
        val hasAnotherVerificationMethods: Boolean,
        val externalId: String,
        val factorsNumber: VerificationFactorsNumber,
        val libverifyValidationTypes: List<LibverifyType>?,
    ) : VkidVerificationStep
}
