/*
 * Keeps a property's value in a SavedStateRegistry. The first access registers a provider under an
 * explicit or derived key, and the provider encodes the current value whenever the registry saves.
 * A first read also decodes any restored data, falling back to init; a first write only registers.
 */
package androidx.savedstate.serialization

import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.internal.getCanonicalName
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.serialization.KSerializer

/**
 * A property delegate that provides automatic serialization and restoration of properties to/from a [SavedStateRegistry].
 *
 * This delegate can be used to persist state across configuration changes or process recreation,
 * using the Saved State API.
 */
private class c_2<T : Any>(
    private val registry: SavedStateRegistry,
    private val serializer: KSerializer<T>,
    private val key: String?,
    private val configuration: SavedStateConfiguration,
    private val init: () -> T,
) : ReadWriteProperty<Any?, T> {

    /**
     * While uninitialized, no provider has been registered yet; both accessors rely on this.
     */
    private lateinit var value: T

    /**
     * With a null thisRef, the key is just the property name.
     */
    private fun defaultKey(thisRef: Any?, property: KProperty<*>): String = (thisRef?.let { "${it::class.getCanonicalName()}." }
        ?: "") + property.name

    private fun restoreValue(key: String): T? {
        val data = registry.consumeRestoredStateForKey(key) ?: return null
        return decodeFromSavedState(serializer, data, configuration)
    }

    private fun registerProvider(key: String) {
        registry.registerSavedStateProvider(key) {
            // Reads the field at save time, so the latest assigned value is encoded.
            encodeToSavedState(serializer, this@c_2.value, configuration)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (!this::value.isInitialized) {
            val userKey = key ?: defaultKey(thisRef, property)
            registerProvider(userKey)

            // Restored data wins over init; init runs only when nothing was restored for the key.
            value = restoreValue(userKey) ?: init()
        }
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // A write before any read skips restoring, so saved data for the key is never decoded.
        if (!this::value.isInitialized) registerProvider(key ?: defaultKey(thisRef, property))
        this.value = value
    }
}
