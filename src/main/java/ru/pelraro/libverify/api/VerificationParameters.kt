package ru.pelraro.libverify.api

/**
 * Which ways of confirming a number the flow may offer besides the SMS.
 */
class VerificationParameters {

    var isCallUIEnabled: Boolean = false
        private set
    var isMessengerEnabled: Boolean = false
        private set

    fun setCallUIEnabled(enabled: Boolean): VerificationParameters {
        isCallUIEnabled = enabled
        return this
    }

    fun setMessengerEnabled(enabled: Boolean): VerificationParameters {
        isMessengerEnabled = enabled
        return this
    }
}
