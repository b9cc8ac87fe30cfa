package com.vk.core.util

import kotlin.properties.ObservableProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Create an "observable" [ReadWriteProperty] which invokes a function every time a property is changed.
 *
 * This is essentially like the regular `by Delegates.observable()` [kotlin.properties.Delegates],
 * however it provides more context to the "on change" handler so that you can make better decisions.
 *
 * @param initialValue The initial value of the property
 * @param onChange function that is called whenever the property is changed.
 */
inline fun <T> onChangeObservable(
    initialValue: T,
    crossinline onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit
): ReadWriteProperty<Any?, T> {
    return object : ObservableProperty<T>(initialValue) {
        /**
         * Returning false vetoes the assignment, so setting a value equal to the current one
         * leaves the property as is and skips onChange.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean = oldValue != newValue

        /**
         * Runs only after the new value has been stored, so reading the property here gives
         * newValue.
         */
        override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) = onChange(property, oldValue, newValue)
    }
}
