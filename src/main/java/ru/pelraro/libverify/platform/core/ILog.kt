/*
 * Declares tagged logging at verbose, debug and error levels, with an error overload taking a
 * Throwable.
 */
package ru.pelraro.libverify.platform.core

interface ILog {
    fun v(logTag: String, message: String)
    fun d(logTag: String, message: String)
    fun e(logTag: String, message: String)
    fun e(logTag: String, message: String, exception: Throwable)
}
