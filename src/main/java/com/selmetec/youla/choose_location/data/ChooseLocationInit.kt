/*
 * Wraps a single starting ExtendedLocation in a Parcelable value, with nothing else.
 */
package com.selmetec.youla.choose_location.data

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
class ChooseLocationInit(
    val startLocation: ExtendedLocation
) : Parcelable
