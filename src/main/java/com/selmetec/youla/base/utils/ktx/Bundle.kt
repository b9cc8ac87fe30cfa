/*
 * Bundle helpers that return null instead of a default when a key is absent. Parcelable reads use
 * the typed getter on API 33 and above, and the untyped one below that. The keyless variants use
 * the type's simple class name as the key, so they pair with the keyless putParcelable.
 */
package com.selmetec.youla.base.utils.ktx

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/**
 * Reads the value that the keyless putParcelable stored for the same type T, and returns null if
 * there is none.
 */
inline fun <reified T> Bundle.getParcelable(): T? where T : Parcelable {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(T::class.java.simpleName, T::class.java)
    } else {
        getParcelable(T::class.java.simpleName)
    }
}

fun Bundle.optBoolean(key: String): Boolean? {
    // containsKey is checked first so that a missing key gives null. Otherwise it could not be
    // told apart from a stored false, which getBoolean also returns for a missing key.
    return if (!containsKey(key)) null
    else getBoolean(key)
}

fun Bundle.optLong(key: String): Long? {
    return if (!containsKey(key)) null
    else getLong(key)
}

inline fun <reified T> Bundle.optParcelable(key: String): T? where T : Parcelable {
    return if (!containsKey(key)) null
    else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, T::class.java)
        } else {
            getParcelable(key)
        }

    }
}

inline fun <reified T> Bundle.optParcelableArrayList(key: String): ArrayList<T>? where T : Parcelable {
    return if (!containsKey(key)) null
    else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableArrayList(key, T::class.java)
        } else {
            getParcelableArrayList(key)
        }

    }
}

fun Bundle.optString(key: String): String? {
    return if (!containsKey(key)) null
    else getString(key)
}

inline fun <reified T> Bundle.putParcelable(value: T?) where T : Parcelable {
    putParcelable(T::class.java.simpleName, value)
}

/**
 * Uses the same key as getParcelable(). The !! throws NullPointerException when the entry is
 * absent or null.
 */
inline fun <reified T> Bundle.requireParcelable(): T where T : Parcelable {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(T::class.java.simpleName, T::class.java)!!
    } else {
        @Suppress("DEPRECATION")
        getParcelable(T::class.java.simpleName)!!
    }
}

inline fun <reified T> Bundle.requireParcelable(key: String): T where T : Parcelable {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)!!
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key)!!
    }
}
