/*
 * Two parcelable platform constants whose Gson JSON names match their value strings.
 */
package com.vk.api.generated.accountVerification.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@kotlinx.parcelize.Parcelize
public enum class AccountVerificationLinkWithVerifyPlatformDto(
    public val `value`: String,
) : Parcelable {
    /**
     * Gson reads and writes this annotation's string, not the constant name, in JSON.
     */
    @SerializedName("mobile")
    MOBILE("mobile"),
    @SerializedName("web")
    WEB("web"),
}
