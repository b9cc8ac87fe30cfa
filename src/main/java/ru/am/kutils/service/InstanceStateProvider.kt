package ru.am.kutils.service

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in an InstanceState, under the property's name, so it survives the owner being
 * recreated. NotNull falls back to its default, Nullable to null, and Lateinit throws until it is set.
 */
sealed class InstanceStateProvider<T>(protected val state: InstanceState) : ReadWriteProperty<Any?, T> {

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        state.put(property.name, value)
    }

    class NotNull<T>(state: InstanceState, private val defaultValue: T) : InstanceStateProvider<T>(state) {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            if (state.contains(property.name)) state.get(property.name) as T else defaultValue
    }

    class Nullable<T>(state: InstanceState) : InstanceStateProvider<T?>(state) {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T? = state.get(property.name) as T?
    }

    class Lateinit<T>(state: InstanceState) : InstanceStateProvider<T>(state) {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any?, property: KProperty<*>): T {
            if (!state.contains(property.name)) {
                throw UninitializedPropertyAccessException("Property ${property.name} has not been initialized")
            }
            return state.get(property.name) as T
        }
    }
}
