// Stand-in for the maker's sign-in SDK note on a one-time code already sent for a suspicious sign-in (com.vk.superapp.core.api.models.SendOtpInfo).
package com.vk.superapp.core.api.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendOtpInfo(
    val sid: String? = null,
    val codeLength: Int = 0,
    val delayMillis: Long = 0L,
) : Parcelable
