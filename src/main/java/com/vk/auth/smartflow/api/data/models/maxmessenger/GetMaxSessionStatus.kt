/*
 * Closed set of statuses a messenger OTP session can report; only Verified carries data, a code
 * that may be null.
 */
package com.vk.auth.smartflow.api.data.models.maxmessenger

import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
sealed class GetMaxSessionStatus {
    data object Unknown : GetMaxSessionStatus()
    data object Refused : GetMaxSessionStatus()
    data object TimedOut : GetMaxSessionStatus()
    data object Waiting : GetMaxSessionStatus()
    data class Verified(val code: String?) : GetMaxSessionStatus()
}
