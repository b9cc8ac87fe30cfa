/*
 * Converts an ExtendedLocation's lat and lng into a Maps LatLng.
 */
package com.selmetec.youla.utils.ktx

import com.selmetec.youla.models.entity.ExtendedLocation
import com.google.android.gms.maps.model.LatLng

fun ExtendedLocation.toLatLng() =
		LatLng(lat, lng)
