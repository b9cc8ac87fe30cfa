/*
 * Looks for a T in the fragment itself and then its host activity, skipping parent fragments, and
 * builds argument delegates for nullable or required values.
 */
package com.vk.extensions

import androidx.fragment.app.Fragment

inline fun <reified T> Fragment.findParentByInstance(): T? {
    if (this is T) {
        return this
    }
    val parent = activity
    return when {
        parent is T -> parent
        else -> null
    }
}

internal fun <T> Fragment.nonNullArgument(key: String, defaultValue: T? = null) =
    FragmentArgumentProperty<T>(key, defaultValue)

internal fun <T> Fragment.nullableArgument(key: String, defaultValue: T? = null) =
    FragmentArgumentNullableProperty<T>(key, defaultValue)
