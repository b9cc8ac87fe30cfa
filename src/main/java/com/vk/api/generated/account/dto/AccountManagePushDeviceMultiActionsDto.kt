/*
 * Lists the two push-device actions. Each constant serializes through @SerializedName to the same
 * lowercase text it keeps in value.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AccountManagePushDeviceMultiActionsDto(
    val value: String,
) : Parcelable {
    @SerializedName("register")
    REGISTER("register"),

    @SerializedName("unregister")
    UNREGISTER("unregister"),
}
