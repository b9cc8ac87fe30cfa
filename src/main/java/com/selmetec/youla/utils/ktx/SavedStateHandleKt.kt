/*
 * Backs a delegated property with a SavedStateHandle entry, reading and writing the handle on
 * every access.
 */
package com.selmetec.youla.utils.ktx

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

inline fun <reified T> SavedStateHandle.delegate(key: String? = T::class.simpleName): ReadWriteProperty<Any, T?> {
    return object : ReadWriteProperty<Any, T?> {

        override fun getValue(thisRef: Any, property: KProperty<*>): T? {
            // The key defaults to T's simple name, and the property name is used only when that is
            // null.
            return get(key ?: property.name)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
            set(key ?: property.name, value)
        }
    }
}
