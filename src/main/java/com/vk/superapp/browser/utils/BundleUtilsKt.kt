package com.vk.superapp.browser.utils

import android.os.Bundle
import android.os.Parcelable

/**
 * Parcelize data to bundle using its class name
 * */
inline fun <reified T : Parcelable> Bundle.addParcelable(value: T) {
    // The key is the simple class name, so same-named Parcelable types from different packages
    // overwrite each other.
    putParcelable(T::class.simpleName, value)
}

/**
 * Get Parcelize data from bundle which was put by [Bundle.addParcelable]
 * */
inline fun <reified T : Parcelable> Bundle.getParcelable(): T? {
    // This reads only what was written with the same T.
    return getParcelable(T::class.simpleName)
}
