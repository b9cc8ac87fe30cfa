/*
 * Parcelable holder for one ExtendedLocation, passed through intent extras to the watch-location
 * screen.
 */
package com.selmetec.youla.activities.location.watch

import android.os.Parcelable
import com.selmetec.youla.models.entity.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
class WatchLocationData(val location: ExtendedLocation): Parcelable
