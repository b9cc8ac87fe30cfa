/*
 * Read-only delegate that resolves a Fragment argument by key, using defaultValue when the key is
 * absent or the arguments are null, and caches what it finds.
 */
package com.vk.extensions

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class FragmentArgumentNullableProperty<T>(
    private val key: String,
    private val defaultValue: T? = null
) : ReadOnlyProperty<Fragment, T?> {
    private var cachedValue: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        val cachedValue = cachedValue
        // Only a non-null value is cached; a null result is recomputed on every read, so arguments
        // set later are still picked up.
        return cachedValue
            ?: kotlin.run {
                val value = (thisRef.arguments?.get(key) ?: defaultValue) as T?
                this.cachedValue = value
                return@run value
            }
    }
}
