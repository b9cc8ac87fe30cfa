/*
 * Turns incoming message text into a one-time code and publishes it on detectedCode only when
 * exactly the provider's length of digits is found; a length of zero or less skips the message.
 */
package com.vk.auth.utils.otp.code

import io.reactivex.rxjava3.subjects.BehaviorSubject

class OtpMessageProcessor(
    private val codeLengthProvider: OtpCodeLengthProvider
) {

    /**
     * A BehaviorSubject, so a subscriber that arrives late still receives the last code detected.
     */
    val detectedCode = BehaviorSubject.create<String>()

    fun processMessage(message: String) {
        val codeLength = codeLengthProvider.codeLength
        if (codeLength > 0) {
            val codeMaybe = message.getCode(codeLength)
            // Fewer digits than required means no code is emitted; extra digits were already cut
            // off by getCode.
            if (codeMaybe.length == codeLength) {
                detectedCode.onNext(codeMaybe)
            }
        }
    }
}
