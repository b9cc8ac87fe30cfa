/*
 * Required variant of the argument delegate: it does the same lookup and caching, but throws
 * IllegalStateException when neither the argument nor defaultValue is present.
 */
package com.vk.extensions

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentArgumentProperty<T>(
    private val key: String,
    private val defaultValue: T? = null
) : ReadOnlyProperty<Fragment, T> {
    private var cachedValue: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val cachedValue = cachedValue
        return cachedValue ?: run {
            val value = (thisRef.arguments?.get(key) ?: defaultValue) as T?
                ?: throw IllegalStateException("Default property must be not null")
            // The value is cached only after the null check passes, so a read that throws leaves
            // the delegate to try the lookup again on the next read.
            this.cachedValue = value
            value
        }
    }
}
