package ru.pelraro.common.data

/**
 * [minDistance] and [minTime] settings
 * for [android.location.LocationManager.requestLocationUpdates]
 */
data class LMSettings(val minDistance: Int = 0, val minTime: Int = 0)
