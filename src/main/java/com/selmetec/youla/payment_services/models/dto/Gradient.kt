package com.selmetec.youla.payment_services.models.dto

import android.graphics.Color
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The background gradient of a payment popup as the server sends it: two colours as "#RRGGBB" or
 * "#AARRGGBB" strings. fromColor and toColor are the parsed colour ints; an unparseable string
 * throws IllegalArgumentException when read.
 */
@Parcelize
class Gradient(
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String
) : Parcelable {

    @IgnoredOnParcel
    val fromColor: Int
        get() = Color.parseColor(from)

    @IgnoredOnParcel
    val toColor: Int
        get() = Color.parseColor(to)
}
