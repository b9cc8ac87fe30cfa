/*
 * Callbacks of a verification flow. VerificationController invokes only onStateChanged, onError
 * and onCompleted. Each is posted to the main thread and skipped when no listener is set.
 */
package ru.pelraro.libverify.controls

import ru.pelraro.libverify.api.VerificationApi

/**
 * Hears what happens in a verification flow.
 */
interface VerificationListener {
    fun onProgress(progress: Boolean)
    fun onError(reason: VerificationApi.FailReason?)
    /**
     * When VerificationController calls this, token is the entered code and sessionId is the
     * random id made when the number was accepted.
     */
    fun onCompleted(phone: String, sessionId: String, token: String)
    fun onCompletedWithUserId(userId: String, sessionId: String, token: String)
    fun onSmsCodeReceived(code: String)
    fun onIvrCallCompleted()
    fun onIvrCallError(reason: VerificationApi.FailReason?)
    fun onIvrTimeoutUpdated()
    fun onPhoneNumberSearchResult(phone: String)
    fun onStateChanged(newState: VerificationController.State?)
    fun OnCallUIDescriptorChanged(descriptor: VerificationApi.CallUIDescriptor?)
    fun OnCallInDescriptorChanged(descriptor: VerificationApi.CallInDescriptor?)
    fun OnMobileIdDescriptorChanged(descriptor: VerificationApi.MobileIdDescriptor?)
    fun OnMessengerDescriptorChanged(descriptor: VerificationApi.MessengerDescriptor?)
    fun OnIsLastRouteChanged(isLastRoute: Boolean)
}
