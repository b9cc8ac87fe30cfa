/*
 * Holds an optional tile and an optional half tile, read from the JSON keys tile and half_tile.
 * Either may be null, so callers must check both before use.
 */
package com.vk.api.generated.superAppShowcase.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SuperAppShowcaseStubsDto(
    @SerializedName("tile")
    val tile: SuperAppShowcaseTileDto? = null,
    @SerializedName("half_tile")
    val halfTile: SuperAppShowcaseHalfTileDto? = null
) : Parcelable
