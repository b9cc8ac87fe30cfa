/*
 * Parcelable marker payload: a title, an optional count and its map point.
 */
package com.selmetec.youla.features.realty.show.data

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
class RealtyMarkerData(
    val title: String,
    val count: Int?,
    val point: RealtyShowMapPoint
) : Parcelable
