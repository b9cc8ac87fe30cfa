/*
 * Holds the list of property updates that one repository update action carries, read from the JSON
 * key "updates".
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AtumRepositoryUpdateActionParametersDto(
    @SerializedName("updates")
    public val updates: List<AtumRepositoryUpdateDataDto>,
) : Parcelable
