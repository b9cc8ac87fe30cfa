package ru.pelraro.libverify.api

/**
 * The types of the phone verification flow.
 */
interface VerificationApi {

    enum class CancelReason {
        CANCELLED_BY_USER,
        CANCELLED_BY_TIMEOUT,
        GENERAL_ERROR
    }

    /**
     * Why a step failed; description is the text to show, when there is one.
     */
    enum class FailReason {
        OK,
        RATELIMIT,
        INCORRECT_PHONE_NUMBER,
        UNSUPPORTED_NUMBER,
        INCORRECT_SMS_CODE,
        NO_NETWORK,
        NETWORK_ERROR,
        GENERAL_ERROR;

        var description: String? = null
    }

    /**
     * A confirmation by an incoming call whose number's last digits are the code.
     */
    class CallUIDescriptor(
        val callUiPhoneFragmentStart: String?,
        val preferredDescription: String?,
        val preferredOptionalDescription: String?,
        val timeout: Long,
        val codeLength: Int
    )

    /**
     * A confirmation by a call the user makes.
     */
    class CallInDescriptor(
        val phone: String?,
        val timeout: Long
    )

    /**
     * A confirmation through the mobile operator.
     */
    class MobileIdDescriptor(
        val url: String?,
        val timeout: Long
    )

    /**
     * A confirmation code sent through a messenger.
     */
    class MessengerDescriptor(
        val name: String?,
        val description: String?,
        val timeout: Long,
        val iconResource: Int
    )
}
