/*
 * Builds intents from BundlePair values through bundleOf. The set operators allow intent["key"] =
 * value, choosing the putExtra overload by the value's static type.
 */
package ru.am.kutils

import android.content.Context
import android.content.Intent
import java.io.Serializable
import ru.am.kutils.keyvalue.BundlePair
import ru.am.kutils.keyvalue.bundleOf

/**
 * The resulting Intent has no action or component, only the extras.
 */
fun intentOf(vararg pair: BundlePair) = Intent().putExtras(bundleOf(*pair))

fun Context.intentOf(cls: Class<*>, vararg pairs: BundlePair) =
    Intent(this, cls).putExtras(bundleOf(*pairs))

fun Intent.putExtras(vararg pair: BundlePair) = putExtras(bundleOf(*pair))

operator fun Intent.set(key: String, value: Boolean) = putExtra(key, value)

operator fun Intent.set(key: String, value: Double) = putExtra(key, value)

operator fun Intent.set(key: String, value: String?) = putExtra(key, value)

operator fun Intent.set(key: String, value: Serializable?) = putExtra(key, value)
