/*
 * Parcelable picker outcome carried in the result intent; the radius may be absent.
 */
package com.selmetec.youla.choose_location.domain

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
class ChooseLocationResult(
    val extendedLocation: ExtendedLocation,
    val isLocationChanged: Boolean,
    val radius: Int?
) : Parcelable
