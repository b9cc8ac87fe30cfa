// Stand-in for the maker's sign-in SDK phone-check answer (com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult):
// the session id, how the code is sent (and resent), its length and delay, and the masked contact to show.
package com.vk.superapp.api.dto.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VkAuthValidatePhoneResult(
    val sid: String,
    val validationType: ValidationType? = null,
    val validationResendType: ValidationType? = null,
    val delayMillis: Long = 0L,
    val codeLength: Int = 0,
    val maskedPhone: String? = null,
    val maskedEmail: String? = null,
    val needShowCallResetPreview: Boolean = false,
    val deviceName: String? = null,
    val superAppToken: String? = null,
) : Parcelable {

    enum class ValidationType {
        VALIDATION_TYPE_SMS,
        VALIDATION_TYPE_IVR,
        VALIDATION_TYPE_CALL_RESET,
        VALIDATION_TYPE_PUSH,
        VALIDATION_TYPE_EMAIL,
        VALIDATION_TYPE_PASSKEY,
    }
}
