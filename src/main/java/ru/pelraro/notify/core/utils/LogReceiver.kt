/*
 * Log sink with three levels, each taking a tag and text plus an optional error.
 * VerificationController writes its debug lines here.
 */
package ru.pelraro.notify.core.utils

/**
 * Where the library writes its log lines.
 */
interface LogReceiver {
    fun v(tag: String, info: String)
    fun v(tag: String, info: String, error: Throwable)
    fun d(tag: String, info: String)
    fun d(tag: String, info: String, error: Throwable)
    fun e(tag: String, info: String)
    fun e(tag: String, info: String, error: Throwable)
}
