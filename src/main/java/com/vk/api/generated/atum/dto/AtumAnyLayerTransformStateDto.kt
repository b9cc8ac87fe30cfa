/*
 * Pairs a required transform payload with optional repository references, read from JSON by Gson.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel reading and writing for both fields.
 */
@Parcelize
public data class AtumAnyLayerTransformStateDto(
  @SerializedName("transform")
  public val transform: AtumAnyLayerTransformPropsDto,
  @SerializedName("repo_refs")
  public val repoRefs: AtumAnyLayerTransformRepoRefsDto? = null,
) : Parcelable
