/*
 * Holds an app id and optional open URL, mapped from JSON keys by Gson and passed as a Parcelable.
 */
package com.vk.api.generated.ads.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties; openUrl defaults to null
 * when absent.
 */
@Parcelize
public data class AdsMobileAppOpenDto(
    @SerializedName("app_id")
    val appId: String,
    @SerializedName("open_url")
    val openUrl: String? = null,
) : Parcelable
