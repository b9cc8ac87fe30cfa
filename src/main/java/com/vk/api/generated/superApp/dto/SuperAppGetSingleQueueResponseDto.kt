/*
 * Wraps the optional queue subscription info that Gson reads from a "queue" JSON field, and can be
 * passed between Android components as a Parcelable.
 */
package com.vk.api.generated.superApp.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; queue stays null when the field is absent.
 */
@Parcelize
public data class SuperAppGetSingleQueueResponseDto(
    @SerializedName("queue")
    public val queue: SuperAppQueueSubscriptionInfoDto? = null,
) : Parcelable
