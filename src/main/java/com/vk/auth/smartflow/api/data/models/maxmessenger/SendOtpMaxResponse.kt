/*
 * Result of sending an OTP through the messenger: an info string plus an optional hash and open
 * link.
 */
package com.vk.auth.smartflow.api.data.models.maxmessenger

import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
class SendOtpMaxResponse(
    val info: String,
    val maxMessengerHash: String?,
    val maxMessengerOpenLink: String?,
)
