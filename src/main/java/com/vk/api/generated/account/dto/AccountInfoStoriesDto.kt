/*
 * Wraps only the optional update_settings object and is Parcelable via @Parcelize, so it can pass
 * through Android bundles.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInfoStoriesDto(
    @SerializedName("update_settings")
    val updateSettings: AccountInfoExpDecayUpdateSettingsDto? = null,
) : Parcelable
