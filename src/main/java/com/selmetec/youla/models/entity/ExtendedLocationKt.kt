/*
 * Converts a possibly null ExtendedLocation into an android.location.Location, and a null receiver
 * gives 0.0, 0.0.
 */
@file:JvmName("ExtendedLocationKt")

package com.selmetec.youla.models.entity

import android.location.Location

fun ExtendedLocation?.toAndroidLocation(): Location {
    return Location("").apply {
        if (this@toAndroidLocation != null) {
            latitude = this@toAndroidLocation.lat
            longitude = this@toAndroidLocation.lng
        }
    }
}
