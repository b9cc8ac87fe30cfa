package com.vk.api.generated.esia.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Which flow should be used, login or verify
 */
@Parcelize
public enum class EsiaCheckEsiaLinkFlowDto(
    public val `value`: String
) : Parcelable {
    @SerializedName("login")
    LOGIN("login"),
    @SerializedName("verify")
    VERIFY("verify")
}
