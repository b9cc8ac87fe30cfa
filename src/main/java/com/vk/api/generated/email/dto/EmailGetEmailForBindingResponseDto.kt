/*
 * Carries an email address and its web and mobile links from a response; every field is optional,
 * so callers must handle null.
 */
package com.vk.api.generated.email.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailGetEmailForBindingResponseDto(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("web_link")
    val webLink: String? = null,
    @SerializedName("mobile_link")
    val mobileLink: String? = null
) : Parcelable
