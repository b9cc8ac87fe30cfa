// Stand-in for the maker's sign-in SDK phone-check answer of the older auth screens (com.vk.auth.api.models.ValidatePhoneResult):
// the session id, whether the libverify check is offered, how the code is sent and the wait before a resend.
package com.vk.auth.api.models

data class ValidatePhoneResult(
    val sid: String,
    val libverifySupport: Boolean = false,
    val validationType: ValidationType? = null,
    val delayMillis: Long = 0L,
) {
    enum class ValidationType {
        VALIDATION_TYPE_SMS,
        VALIDATION_TYPE_IVR,
        VALIDATION_TYPE_CALL_RESET,
    }
}
