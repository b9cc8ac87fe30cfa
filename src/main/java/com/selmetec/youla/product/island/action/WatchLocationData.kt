/*
 * Parcelable holder for an ExtendedLocation, used as the payload of WatchLocationAction.
 */
package com.selmetec.youla.product.island.action

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
class WatchLocationData(val location: ExtendedLocation) : Parcelable
