/*
 * Bundle helpers that store and read Parcelables, by default under the type's simple class name,
 * so putParcelable pairs with the key-less getters. Each reader uses the typed getter from API 33
 * (TIRAMISU) and the deprecated untyped one below it. The require variants throw when nothing is
 * found, and the opt variants return null for an absent key.
 */
package com.selmetec.youla.utils.ktx

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.util.ArrayList

inline fun <reified T : Parcelable> Bundle.getParcelable(): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The key comes from T alone, so a value put as a subtype is not found when read as its
        // supertype.
        getParcelable(T::class.simpleName, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<T>(T::class.simpleName)
    }
}

inline fun <reified T : Parcelable> Bundle.putParcelable(value: T) {
    putParcelable(T::class.simpleName, value)
}

inline fun <reified T : Parcelable> Bundle.requireParcelable(): T {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(T::class.simpleName, T::class.java)!!
    } else {
        @Suppress("DEPRECATION")
        getParcelable<T>(T::class.simpleName)!!
    }
}

inline fun <reified T : Parcelable> Bundle.requireParcelable(key: String): T {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)!!
    } else {
        @Suppress("DEPRECATION")
        getParcelable<T>(key)!!
    }
}

inline fun <reified T : Parcelable> Bundle.optParcelableArrayList(key: String): ArrayList<T>? {
    return if (!containsKey(key)) null else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelableArrayList(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelableArrayList(key)
        }
    }
}

inline fun <reified T : Parcelable> Bundle.optParcelable(key: String): T? {
    return if (!containsKey(key)) null else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable(key)
        }
    }
}

/**
 * containsKey keeps a missing key apart from a stored false or 0, which getBoolean and getLong
 * return by default.
 */
fun Bundle.optBoolean(key: String): Boolean? = if (containsKey(key)) getBoolean(key) else null

fun Bundle.optLong(key: String): Long? = if (containsKey(key)) getLong(key) else null

fun Bundle.optString(key: String): String? = if (containsKey(key)) getString(key) else null
