/*
 * Parcelable, Gson-mapped geographic point as latitude and longitude doubles, with an optional
 * city name.
 */
package com.selmetec.youla.messenger.models.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * A plain class, not a data class, so instances compare by reference.
 */
@Parcelize
class LocationEntity(
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double,
        @SerializedName("city")
        val city: String?
) : Parcelable
