package com.selmetec.youla.navigation.screen

import android.os.Parcel
import kotlinx.parcelize.Parceler

/**
 * Parceler для [Screen], который вместе с экраном сохраняет и его id
 */
object ScreenParceler : Parceler<Screen> {

    override fun create(parcel: Parcel): Screen {
        return readTypedParcelable(parcel, Screen::class.java).apply {
            // Replaces the UUID assigned on construction with the saved one.
            id = parcel.readString()!!
        }
    }

    /**
     * The order must match create: the parcelable first, then the id.
     */
    override fun Screen.write(parcel: Parcel, flags: Int) {
        writeParcelable(parcel, flags)
        parcel.writeString(id)
    }
}
