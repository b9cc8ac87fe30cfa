/*
 * Gives every Libverify callback an empty body, so implementers override only the events they
 * handle.
 */
package com.vk.auth.main

interface DefaultLibverifyListener : LibverifyListener {
    override fun onCallInInfoUpdated(phoneToCall: String?, numberTimeout: Int?) {}
    override fun onCallResetInfoUpdated(digitsCount: Int?, callerPhoneMask: String?) {}
    /**
     * Unless this is overridden, completion is ignored, along with its session id and token.
     */
    override fun onCompleted(phone: String, sessionId: String, token: String) {}
    override fun onError(libverifyError: LibverifyListener.LibverifyError) {}
    override fun onMobileIdAvailabilityUpdated(available: Boolean) {}
    override fun onNotification(sms: String) {}
    override fun onProgress(show: Boolean) {}
    override fun onStateChanged(state: LibverifyListener.State) {}
}
