/*
 * Null-tolerant helpers for Bundle: copying, comparing selected keys, reads that return null for
 * absent keys, read-and-remove helpers, and typed Parcelable and Serializable reads that choose
 * the API 33 typed getters or the older untyped ones by SDK level.
 */
package com.vk.core.extensions

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Returns a new Bundle with the receiver's mappings, so puts on the result do not touch the
 * receiver.
 */
fun Bundle?.copyOrCreate() = this?.let { Bundle(it) } ?: Bundle()

fun Bundle?.createIfNull() = this ?: Bundle()

/**
 * Compares only the given keys with equals; a null bundle, a missing key and a key mapped to null
 * all match each other, arrays match only by identity, and empty keys give true.
 */
fun Bundle?.equals(rhs: Bundle?, keys: Set<String>): Boolean {
    for (key in keys) {
        val lhsValue = this?.get(key)
        val rhsValue = rhs?.get(key)

        if (lhsValue != rhsValue) {
            return false
        }
    }

    return true
}

inline fun <T> Bundle.getAndRemove(key: String, getter: (key: String) -> T?): T? {
    // The getter runs only for present keys, and the key is removed only when it returned
    // non-null.
    return if (containsKey(key)) getter(key)?.also { remove(key) } else null
}

fun Bundle.getBooleanAndRemove(key: String?): Boolean {
    // A missing key reads as false; the key is removed either way.
    val result = getBoolean(key)
    remove(key)
    return result
}

fun Bundle.getBooleanOrNull(key: String?): Boolean? {
    // containsKey separates absence from the stored default, so a stored false is not mistaken for
    // a missing key.
    return if (containsKey(key)) {
        getBoolean(key)
    } else {
        null
    }
}

fun Bundle.getDoubleOrNull(key: String): Double? {
    return if (containsKey(key)) {
        getDouble(key)
    } else {
        null
    }
}

fun Bundle.getFloatOrNull(key: String?): Float? {
    return if (containsKey(key)) {
        getFloat(key)
    } else {
        null
    }
}

fun Bundle.getIntOrNull(key: String?): Int? {
    // A present key holding another type, or null, still reads as 0 rather than null.
    return if (containsKey(key)) {
        getInt(key)
    } else {
        null
    }
}

fun Bundle.getIntegerArrayListAndRemove(key: String): ArrayList<Int>? {
    return if (containsKey(key)) {
        // A key mapped to null is kept.
        getIntegerArrayList(key)?.also {
            remove(key)
        }
    } else {
        null
    }
}

fun Bundle.getLongOrNull(key: String?): Long? {
    return if (containsKey(key)) {
        getLong(key)
    } else {
        null
    }
}

inline fun <reified T : Parcelable> Bundle.getParcelableAndRemove(key: String): T? {
    return if (containsKey(key)) {
        // The old-API branch uses as?, so a value of another type reads as null and the key is
        // kept.
        val parcelable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable(key, T::class.java)
        } else {
            @Suppress("DEPRECATION")
            getParcelable<Parcelable>(key) as? T
        }

        if (parcelable != null) {
            // Removed only once a value of type T came back.
            remove(key)
            parcelable
        } else {
            null
        }
    } else {
        null
    }
}

inline fun <reified T : Parcelable> Bundle.getParcelableArrayListCompat(key: String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        // On older APIs the element type is not checked.
        getParcelableArrayList(key)
    }
}

inline fun <reified T : Parcelable> Bundle.getParcelableCompat(): T? {
    // Reads the slot written by putParcelable(value), keyed by T's simple name.
    val baseKey = T::class.simpleName ?: ""
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(baseKey, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(baseKey) as? T
    }
}

inline fun <reified T: Parcelable> Bundle.getParcelableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable<Parcelable>(key) as? T
    }
}

inline fun <reified T: Serializable> Bundle.getSerializableCompat(key: String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(key, T::class.java)
    } else {
        // The as? cast yields null on a type mismatch instead of throwing.
        @Suppress("DEPRECATION")
        getSerializable(key) as? T
    }
}

inline fun <reified T : Parcelable> Bundle.putParcelable(value: T?) {
    // The key comes from T at the call site, so reading it back needs the same T.
    putParcelable(T::class.simpleName, value)
}
