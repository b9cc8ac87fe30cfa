/*
 * Holds a network key store and exposes its KeyStore only while pinning is enabled; otherwise
 * keyStore reads null.
 */
package com.vk.sslpinning.network.okhttp.security

import java.security.KeyStore

open class SSLCertificateStore(
    open val networkKeyStore: SSLKeyStore,
    private val pinningEnabled: Boolean,
) {
    val keyStore: KeyStore? get() = if (pinningEnabled) networkKeyStore.keyStore else null
    protected val isPinningEnabled: Boolean get() = pinningEnabled
}
