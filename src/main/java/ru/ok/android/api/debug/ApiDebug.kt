@file:JvmName("ApiDebug")

package ru.ok.android.api.debug

import ru.ok.android.api.json.JsonWriter

/**
 * Returns true if this is a debug writer in debug mode.
 */
fun JsonWriter.isDebug(): Boolean = this is DebugApiWriter && isDebug

/**
 * Omits field value from debug output.
 */
fun JsonWriter.omitValue() {
    // Unlike sensitiveValue, there is no fallback: any other writer throws.
    when (this) {
        is DebugApiWriter -> omitValue()
        else -> throw UnsupportedOperationException("Cannot omitValue")
    }
}

/**
 * Omits the value when writing debug output.
 *
 * Falls-back to nullableValue() if it's not a debug writer in debug mode.
 */
fun JsonWriter.sensitiveValue(value: String?) {
    when {
        // A DebugApiWriter outside debug mode still writes the real value.
        this is DebugApiWriter && isDebug -> omitValue()
        else -> nullableValue(value)
    }
}
