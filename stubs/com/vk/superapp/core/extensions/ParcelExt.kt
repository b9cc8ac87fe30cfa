// Stand-in for the VK super-app core's Parcel boolean extensions (a boolean as an int, 1 or 0).
package com.vk.superapp.core.extensions

import android.os.Parcel

fun Parcel.writeBooleanCompat(value: Boolean) {
    writeInt(if (value) 1 else 0)
}

fun Parcel.readBooleanCompat(): Boolean = readInt() != 0
