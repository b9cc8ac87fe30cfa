package com.vk.auth.utils.otp.code

/**
 * Zero or negative disables detection; OtpMessageProcessor ignores every message then.
 */
interface OtpCodeLengthProvider {
    /**
     * if return [0], taking sms will be ignored
     */
    val codeLength: Int
}
