/*
 * Declares deleting the identifier, which may throw IdException, and fetching one for a scope,
 * with the token or error delivered through a callback.
 */
package ru.pelraro.libverify.platform.gcm

import android.content.Context

interface IdProviderService {
    @Throws(IdException::class)
    fun deleteId(context: Context)

    fun getId(context: Context, scope: String, callback: IdProviderCallback)

    interface IdProviderCallback {
        fun onIdProviderCallback(tokenId: String)
        fun onException(ex: Throwable)
    }
}
