package ru.pelraro.libverify.platform.sms

/**
 * Single point where SMS Retriever results are handed to the registered callbacks.
 */
interface SmsRetrieverManager {
    /**
     * Check if device supports SMS Retriever and all required android services already up and running
     * @return `true` if sms retriever feature supported on current device
     */
    fun canUseSmsRetriever(): Boolean

    fun register(callback: SmsRetrieverSmsCallback)
    fun unregister(callback: SmsRetrieverSmsCallback)
    /**
     * statusCode is the platform retriever status and smsText is the message body.
     */
    fun onSmsRetrieverSmsReceived(statusCode: Int, smsText: String)

    interface SmsRetrieverSmsCallback {
        fun onIncomingSms(smsText: String)
    }
}
