/*
 * A property delegate that keeps a non-null value in a SavedStateHandle, under a given key or else
 * the property's name.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class SavedStateRequiredDelegate<T : Any>(
    private val handle: SavedStateHandle,
    private val key : String? = null,
) : ReadWriteProperty<Any?, T> {

    /**
     * The stored type is not checked against T. A missing or null value throws with the key in the
     * message.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return handle.get(key ?: property.name)
            ?: error("Value for key=${key ?: property.name} is missing")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        handle[key ?: property.name] = value
    }
}
