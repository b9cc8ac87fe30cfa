/*
 * Holds a color as an optional name plus separate integer values for light and dark themes; any
 * field may be null.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AtumStyledColorDto(
    @SerializedName("name")
    public val name: String? = null,
    @SerializedName("light")
    public val light: Int? = null,
    @SerializedName("dark")
    public val dark: Int? = null,
) : Parcelable
