/*
 * Checks whether the device runs at least a given Android API level. Each check is inclusive, so
 * on KitKat isKitkat is true and isLollipop is false.
 */
package ru.am.kutils

import android.os.Build
import android.os.Build.VERSION_CODES.KITKAT
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.os.Build.VERSION_CODES.M
import android.os.Build.VERSION_CODES.N

fun isKitkat(): Boolean {
    return Build.VERSION.SDK_INT >= KITKAT
}

fun isLollipop(): Boolean {
    return Build.VERSION.SDK_INT >= LOLLIPOP
}

fun isMarshmallow(): Boolean {
    return Build.VERSION.SDK_INT >= M
}

fun isNougat(): Boolean {
    return Build.VERSION.SDK_INT >= N
}
