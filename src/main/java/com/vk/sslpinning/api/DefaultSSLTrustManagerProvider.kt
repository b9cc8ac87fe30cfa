/*
 * Supplies SSL trust managers built from a certificate store, either one shared instance or a new
 * one per call.
 */
package com.vk.sslpinning.api

import com.vk.sslpinning.network.okhttp.security.SSLCertificateStore
import com.vk.sslpinning.network.okhttp.trust.SSLTrustManager

class DefaultSSLTrustManagerProvider {

    /**
     * Built once on first shared access, so a store passed to a later init does not reach it.
     */
    private val lazyManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        createManager()
    }

    private var reuseSslSocketFactory: Boolean = false

    /**
     * Must be set by init before provideManager, or the lateinit access throws.
     */
    private lateinit var certificateStore: SSLCertificateStore

    private fun createManager(): SSLTrustManager = SSLTrustManager(certificateStore)

    fun init(store: SSLCertificateStore, reuseSslSocketFactory: Boolean) {
        this.certificateStore = store
        this.reuseSslSocketFactory = reuseSslSocketFactory
    }

    fun provideManager(): SSLTrustManager {
        return if (reuseSslSocketFactory) {
            lazyManager
        } else {
            SSLTrustManager(certificateStore = certificateStore)
        }
    }
}
