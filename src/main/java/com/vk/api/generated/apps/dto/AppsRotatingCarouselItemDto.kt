/*
 * Pairs a catalog app with its image list as one carousel entry; both are declared non-null, and
 * Parcelize makes the entry Parcelable.
 */
package com.vk.api.generated.apps.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppsRotatingCarouselItemDto(
    @SerializedName("app")
    val app: AppsMiniappsCatalogAppDto,
    @SerializedName("image")
    val image: List<BaseImageDto>
) : Parcelable
