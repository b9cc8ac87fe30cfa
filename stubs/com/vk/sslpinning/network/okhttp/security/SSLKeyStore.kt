// Stand-in for the maker's SSL pinning library's com.vk.sslpinning.network.okhttp.security.SSLKeyStore: its pinned certificates are not in the tree, so the store is empty and the platform's trusted CAs apply.
package com.vk.sslpinning.network.okhttp.security

import android.content.Context
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList

open class SSLKeyStore(
    context: Context,
    private val isDefaultHost: Boolean,
) {
    /** Told once the store is ready (at once here: there is nothing to load). */
    fun interface InitializationListener {
        fun onInitialized(keyStore: KeyStore?)
    }

    private val listeners = CopyOnWriteArrayList<InitializationListener>()

    /** Null: the trust manager then uses the platform's trusted certificates. */
    open val keyStore: KeyStore? = null

    fun addInitializationListener(listener: InitializationListener) {
        listeners.add(listener)
        listener.onInitialized(keyStore)
    }
}
