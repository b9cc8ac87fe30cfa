/*
 * A property delegate that stores a non-null value in SavedStateHandle under the given key, or
 * under the property name when the key is null. Reading throws IllegalStateException when nothing
 * is stored.
 */
package com.selmetec.youla.features.callssettings.presentation

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ScreenParamsDelegate<T : Any>(
	private val savedStateHandle: SavedStateHandle,
	private val key: String?,
) : ReadWriteProperty<Any?, T> {
	override fun getValue(thisRef: Any?, property: KProperty<*>): T {
		val key = this.key ?: property.name
		return savedStateHandle.get<T>(key)
			?: error("Value for key=$key is missing")
	}

	override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
		savedStateHandle[key ?: property.name] = value
	}
}
