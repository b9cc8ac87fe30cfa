/*
 * Intent extra helpers mirroring the Bundle ones: Parcelables go in and out under the type's
 * simple class name unless a key is given. Readers use the typed getter from API 33 and the
 * deprecated one below it. Every require function throws NullPointerException through !! when the
 * extra is missing.
 */
package com.selmetec.youla.utils.ktx

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T : Parcelable> Intent.getParcelableExtra(): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(T::class.simpleName, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<T>(T::class.simpleName)
    }
}

/**
 * Pairs with the key-less readers; reading with a supertype T misses a value put as a subtype.
 */
inline fun <reified T : Parcelable> Intent.putExtra(value: T) {
    putExtra(T::class.simpleName, value)
}

inline fun <reified T : Parcelable> Intent.requireParcelableExtra(): T {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(T::class.simpleName, T::class.java)!!
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<T>(T::class.simpleName)!!
    }
}

inline fun <reified T : Parcelable> Intent.requireParcelableExtra(key: String): T {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)!!
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra<T>(key)!!
    }
}

fun Intent.requireBundleExtra(key: String): Bundle {
    return getBundleExtra(key)!!
}

fun Intent.requireStringExtra(key: String): String {
    return getStringExtra(key)!!
}
