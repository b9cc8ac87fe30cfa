/*
 * Reads and writes one Parcelable through a Parcel; the read checks that the value is an instance
 * of the requested class, and ScreenParceler uses both functions to store a Screen ahead of its
 * id.
 */
@file:JvmName("ScreenParcelerKt")

package com.selmetec.youla.navigation.screen

import android.annotation.SuppressLint
import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelClassLoader")
internal fun <T : Parcelable> readTypedParcelable(
    parcel: Parcel,
    clazz: Class<T>
): T {
    val parcelable: T? = parcel.readParcelable(clazz.classLoader)
    // isInstance is false for null, so a null read also throws BadParcelableException at this
    // line.
    if (!clazz.isInstance(parcelable)) throw BadParcelableException("Parcelable ${parcelable?.javaClass} is not a subclass of required class ${clazz.name} provided in the parameter")

    return parcelable ?: throw NullPointerException("Parcelable of a subclass of required class ${clazz.name} can't be null")
}

internal fun <T : Parcelable> T.writeParcelable(
    parcel: Parcel, flags: Int
) {
    parcel.writeParcelable(this, flags)
}
