/*
 * Two location modes, parcelable so they can be passed in intents.
 */
package com.selmetec.youla.choose_location.data

import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
enum class LocationActionMode : Parcelable {
    LOCATION,
    ADDRESS
}
