/*
 * Parcelable marker payload pairing a title and an optional count with its map point.
 */
package com.selmetec.youla.realty.show.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class RealtyMarkerData(
    val title: String,
    val count: Int?,
    val point: RealtyShowMapPoint
): Parcelable
