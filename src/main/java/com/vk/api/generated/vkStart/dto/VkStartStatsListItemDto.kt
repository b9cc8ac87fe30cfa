/*
 * Carries one statistics entry: a date string, distance in meters, calories, duration in
 * milliseconds and activity count, read from JSON by Gson.
 */
package com.vk.api.generated.vkStart.dto

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so callers must handle absent values.
 */
@Parcelize
data class VkStartStatsListItemDto(
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("distance_meters")
    val distanceMeters: Int? = null,
    @SerializedName("calories")
    val calories: Int? = null,
    @SerializedName("duration_ms")
    val durationMs: Int? = null,
    @SerializedName("activity_count")
    val activityCount: Int? = null,
) : Parcelable
