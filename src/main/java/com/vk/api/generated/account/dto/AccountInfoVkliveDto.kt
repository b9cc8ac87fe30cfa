/*
 * Carries two required strings, store_url and schema. Neither has a default, so callers must
 * supply both.
 */
package com.vk.api.generated.account.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInfoVkliveDto(
    @SerializedName("store_url")
    val storeUrl: String,
    @SerializedName("schema")
    val schema: String,
) : Parcelable
