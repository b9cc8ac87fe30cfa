// Stand-in for the maker's sign-in SDK phone-check listener contract (com.vk.auth.main.LibverifyListener and VerificationSessionListener):
// the events a phone-check controller reports.
package com.vk.auth.main

interface LibverifyListener {
    fun onCallInInfoUpdated(phoneToCall: String?, numberTimeout: Int?)
    fun onCallResetInfoUpdated(digitsCount: Int?, callerPhoneMask: String?)
    fun onCompleted(phone: String, sessionId: String, token: String)
    fun onError(libverifyError: LibverifyError)
    fun onMobileIdAvailabilityUpdated(available: Boolean)
    fun onNotification(sms: String)
    fun onProgress(show: Boolean)
    fun onStateChanged(state: State)

    /** What went wrong, in words for the log. */
    class LibverifyError(val description: String)

    enum class State {
        ENTER_PHONE,
        ENTER_SMS_CODE,
        SUCCEEDED,
        FAILED
    }
}

/** Told the id of a session once the phone check verified it. */
fun interface VerificationSessionListener {
    fun onSessionVerified(sessionId: String)
}
