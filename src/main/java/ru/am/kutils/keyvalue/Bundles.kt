/*
 * Builds Android Bundles from deferred key-value writes. Each bundleTo overload captures its key
 * and value in a BundlePair without touching any bundle. bundleOf then applies the pairs in
 * argument order, and the typed set overloads pick the matching put call.
 */
package ru.am.kutils.keyvalue

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

fun bundleOf(
    vararg pairs: BundlePair,
) = Bundle().apply { pairs.forEach { it.apply(this) } }

infix fun String.bundleTo(value: Boolean) = BundlePair { set(this@bundleTo, value) }

infix fun String.bundleTo(value: Int) = BundlePair { set(this@bundleTo, value) }

infix fun String.bundleTo(value: Float) = BundlePair { set(this@bundleTo, value) }

infix fun String.bundleTo(value: String?) = BundlePair { set(this@bundleTo, value) }

infix fun String.bundleTo(value: Bundle?) = BundlePair { set(this@bundleTo, value) }

infix fun String.bundleTo(value: Parcelable?) = BundlePair { set(this@bundleTo, value) }

infix fun String.bundleTo(value: Serializable?) = BundlePair { set(this@bundleTo, value) }

fun String.bundleToNull() = BundlePair { putNull(this@bundleToNull) }

fun Bundle.set(
    key: String,
    value: Boolean,
) = putBoolean(key, value)

fun Bundle.set(
    key: String,
    value: Int,
) = putInt(key, value)

fun Bundle.set(
    key: String,
    value: Float,
) = putFloat(key, value)

fun Bundle.set(
    key: String,
    value: String?,
) = putString(key, value)

fun Bundle.set(
    key: String,
    value: Bundle?,
) = putBundle(key, value)

fun Bundle.set(
    key: String,
    value: Parcelable?,
) = putParcelable(key, value)

fun Bundle.set(
    key: String,
    value: Serializable?,
) = putSerializable(key, value)

/**
 * Stores null under the String type, so getString(key) returns null and containsKey(key) is true.
 */
fun Bundle.putNull(key: String) = putString(key, null)
