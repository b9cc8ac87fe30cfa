package ru.pelraro.logger

/**
 * Debug log of the location library; [message] is a format string filled with [args].
 */
interface Logger {
    fun log(message: String, vararg args: Any?)
}
