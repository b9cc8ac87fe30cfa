/*
 * Holds a three-dimensional point as floats x, y and z, read from JSON keys of the same names.
 */
package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class AtumTransformPointDto(
    @SerializedName("x")
    public val x: Float,
    @SerializedName("y")
    public val y: Float,
    @SerializedName("z")
    public val z: Float,
) : Parcelable
