package com.selmetec.youla.base.utils.ktx

import androidx.lifecycle.SavedStateHandle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that saves state to [SavedStateHandle] and also in inmemory cache
 * @param key - key that will be used to set and get value from [SavedStateHandle]. If not specified simple class name will be used
 */
inline fun <reified T : Any> SavedStateHandle.cachedDelegate(
    key: String? = T::class.simpleName
) = object : ReadWriteProperty<Any, T?> {
    // The default key is the type's simple name, so two delegates of the same type on one handle
    // share a stored value unless a key is given.
    private var value: T? = null
    private var initialized: Boolean = false

    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        // The handle is read only on the first access. A null result is cached too, and later
        // writes made to the handle directly are not seen.
        if (!initialized) {
            // falls back to the property name when no key is given, as the write path does
            value = get<T>(key ?: property.name)
            initialized = true
        }
        return value
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        val key = key ?: property.name
        this.value = value
        set(key, value)
        // Marks the cache as filled, so the next read returns this value without touching the
        // handle.
        initialized = true
    }
}

/**
 * Delegate that saves state to [SavedStateHandle] and also in inmemory cache
 * @param key - key that will be used to set and get value from [SavedStateHandle]. If not specified simple class name will be used
 *
 * This value cannot be null; delegate will throw an error if the value is missing
 */
inline fun <reified T : Any> SavedStateHandle.cachedRequireDelegate(key: String? = T::class.simpleName) =
    object : ReadWriteProperty<Any, T> {
        private var value: T? = null
        private var initialized: Boolean = false

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            if (!initialized) {
                val key = key ?: property.name
                // When the value is missing, initialized stays false, so each later read tries the
                // handle again.
                value = get<T>(key)
                    ?: error("Required value for key=$key is missing and no default provided")
                initialized = true
            }
            // Non-null here, because initialized is set only after a non-null value was stored.
            return value!!
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            val key = key ?: property.name
            this.value = value
            set(key, value)
            initialized = true
        }
    }

/**
 * Delegate that saves state to [SavedStateHandle]
 * @param key - key that will be used to set and get value from [SavedStateHandle]. If not specified simple class name will be used
 */
inline fun <reified T : Any> SavedStateHandle.delegate(key: String? = T::class.simpleName) = object : ReadWriteProperty<Any, T?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T? {
        // Not cached: every read goes to the handle.
        return get<T>(key ?: property.name)
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        set(key ?: property.name, value)
    }

}

/**
 * Delegate that saves state to [SavedStateHandle]
 * Fails with error if value is missing
 * @param key - key that will be used to set and get value from [SavedStateHandle]. If not specified simple class name will be used
 */
inline fun <reified T : Any> SavedStateHandle.requireDelegate(key: String? = T::class.simpleName) = object : ReadWriteProperty<Any, T?> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        // Reads return non-null even though setValue accepts null, so after storing null the next
        // read throws.
        return get<T>(key ?: property.name) ?: error("Value for key=${key ?: property.name} is missing")
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        set(key ?: property.name, value)
    }

}
