package com.selmetec.youla.delivery.impl.internal.presentation.address

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Stores the property in the [SavedStateHandle] under [key], or under the property name when [key] is null.
 */
internal class SavedStateDelegate<T : Any>(
    private val handle: SavedStateHandle,
    private val key: String?
) : ReadWriteProperty<Any, T?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        // Returns null when nothing is stored under the key; the stored value is not checked
        // against T.
        return handle[key ?: property.name]
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        handle[key ?: property.name] = value
    }
}
