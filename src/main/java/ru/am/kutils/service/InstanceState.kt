package ru.am.kutils.service

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Values of an owner (activity, fragment) that are written to its saved state and read back when it is
 * recreated. A value must be something a Bundle holds: a primitive, a String or CharSequence, a Bundle,
 * a Parcelable or a Serializable; null is kept too.
 */
class InstanceState {

    private val values = HashMap<String, Any?>()

    fun <T> instanceState(defaultValue: T): InstanceStateProvider.NotNull<T> =
        InstanceStateProvider.NotNull(this, defaultValue)

    fun <T> instanceState(): InstanceStateProvider.Nullable<T> = InstanceStateProvider.Nullable(this)

    fun <T> lateinitInstanceState(): InstanceStateProvider.Lateinit<T> = InstanceStateProvider.Lateinit(this)

    @Synchronized
    internal fun put(name: String, value: Any?) {
        values[name] = value
    }

    @Synchronized
    internal fun get(name: String): Any? = values[name]

    @Synchronized
    internal fun contains(name: String): Boolean = values.containsKey(name)

    @Synchronized
    fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        values.forEach { (name, value) -> bundle.putValue(name, value) }
        outState.putBundle(KEY, bundle)
    }

    /**
     * Values already set keep their place; only the saved ones are read back.
     */
    @Synchronized
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        val bundle = savedInstanceState?.getBundle(KEY) ?: return
        bundle.keySet().forEach { name ->
            @Suppress("DEPRECATION")
            values[name] = bundle.get(name)
        }
    }

    private fun Bundle.putValue(key: String, value: Any?) {
        when (value) {
            null -> putString(key, null)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Float -> putFloat(key, value)
            is Double -> putDouble(key, value)
            is Short -> putShort(key, value)
            is Byte -> putByte(key, value)
            is Char -> putChar(key, value)
            is String -> putString(key, value)
            is Bundle -> putBundle(key, value)
            is Parcelable -> putParcelable(key, value)
            is CharSequence -> putCharSequence(key, value)
            is Serializable -> putSerializable(key, value)
            else -> throw IllegalArgumentException("Value of $key cannot be saved: ${value.javaClass.name}")
        }
    }

    private companion object {
        const val KEY = "ru.am.kutils.service.InstanceState"
    }
}
