/*
 * Carries optional identity fields, a numeric id, a tag and an update tag, each mapped from its
 * snake_case JSON key.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AtumIdentityPropsDto(
  @SerializedName("id")
  public val id: Int? = null,
  @SerializedName("tag")
  public val tag: String? = null,
  @SerializedName("update_tag")
  public val updateTag: String? = null,
) : Parcelable
