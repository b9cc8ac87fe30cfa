/*
 * Property delegate that reads and writes one key of a SavedStateHandle; the getter returns
 * defaultValue when the key is missing or holds null.
 */
package com.ixrevan.sns.presentation.screen.base

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

@Deprecated("Use StateHandleDelegate")
class StateHandleNullableDelegate<T>(private val savedStateHandle: SavedStateHandle, private val key: String, private val defaultValue: T? = null) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return savedStateHandle.get<T?>(key) ?: defaultValue
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        savedStateHandle[key] = value
    }
}
