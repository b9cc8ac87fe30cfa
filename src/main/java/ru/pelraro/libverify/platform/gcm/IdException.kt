/*
 * Wraps an underlying Throwable as the cause of an identifier failure.
 */
package ru.pelraro.libverify.platform.gcm

class IdException(cause: Throwable) : Exception(cause)
