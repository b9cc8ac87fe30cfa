/*
 * Models a mini-apps catalog response that Gson reads by its serialized names and that Android can
 * pass between components as a Parcelable.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No field has a default, so items, count and apps must all be given when building one in code.
 */
@Parcelize
public data class AppsMiniappsCatalogDto(
    @SerializedName("items")
    public val items: List<AppsMiniappsCatalogItemDto>,
    @SerializedName("count")
    public val count: Int,
    @SerializedName("apps")
    public val apps: List<AppsAppDto>,
) : Parcelable
