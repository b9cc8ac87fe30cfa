/*
 * Result of sending an OTP: the expected code length and an info string.
 */
package com.vk.auth.smartflow.api.data.models.send.otp

import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
class SendOtpResponse(
    val codeLength: Int,
    val info: String
)
