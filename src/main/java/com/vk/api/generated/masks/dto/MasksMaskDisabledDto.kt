/*
 * Carries optional title, subtitle and url text for a disabled mask, mapped from JSON via Gson.
 */
package com.vk.api.generated.masks.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so any subset may be given.
 */
@Parcelize
public data class MasksMaskDisabledDto(
  @SerializedName("title") public val title: String? = null,
  @SerializedName("subtitle") public val subtitle: String? = null,
  @SerializedName("url") public val url: String? = null
) : Parcelable
