package com.vk.api.generated.status.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import kotlinx.parcelize.Parcelize

/**
 * Only tags is optional and defaults to null; id, name and images must be supplied when
 * constructing.
 */
@Parcelize
public data class StatusImageStatusDto(
  /**
   * Status image id
   */
  @SerializedName("id")
  public val id: Int,
  /**
   * Status image name
   */
  @SerializedName("name")
  public val name: String,
  /**
   * Image available sizes
   */
  @SerializedName("images")
  public val images: List<BaseImageDto>,
  /**
   * List of related tags
   */
  @SerializedName("tags")
  public val tags: List<String>? = null,
) : Parcelable
