/*
 * Receives the JWS string on success or the exception on failure.
 */
package ru.pelraro.libverify.platform.core

interface JwsServiceCallback {
    fun onSuccess(jws: String)
    fun onFailure(exp: java.lang.Exception)
}
