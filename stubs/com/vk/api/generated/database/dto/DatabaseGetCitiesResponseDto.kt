// Stand-in for the VK API DTO com.vk.api.generated.database.dto.DatabaseGetCitiesResponseDto (the maker's generated API model): a page of
// cities as database.getCities answers it.
package com.vk.api.generated.database.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DatabaseGetCitiesResponseDto(
    @SerializedName("count")
    val count: Int,
    @SerializedName("items")
    val items: List<DatabaseCityDto>,
) : Parcelable
