/*
 * Declares a JWS request whose result reaches the caller through a callback.
 */
package ru.pelraro.libverify.platform.core

import android.content.Context

interface JwsService {
    /**
     * Returns nothing; the nonce may be null.
     */
    fun getJws(
        context: Context,
        nonce: ByteArray?,
        apiKey: String,
        jwsServiceCallback: JwsServiceCallback
    )
}
