/*
 * Bundles the session id, the entered code and the current method name for an OTP check.
 */
package com.vk.auth.smartflow.api.data.models.check.otp

import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
class CheckOtpRequestParams(
    val sid: String,
    val code: String,
    val currentMethod: String
)
