/*
 * A property delegate that reads and writes one key in a SavedStateHandle and returns defaultValue
 * when the stored value is absent or null.
 */
package com.ixrevan.sns.core.presentation.screen.base

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

internal class StateHandleDelegate<T>(
    private val savedStateHandle: SavedStateHandle,
    private val key: String,
    private val defaultValue: T,
) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return savedStateHandle.get<T>(key) ?: defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        savedStateHandle[key] = value
    }
}
