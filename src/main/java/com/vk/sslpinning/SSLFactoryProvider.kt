package com.vk.sslpinning

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * Interface to provide SSL factory information
 */
interface SSLFactoryProvider : X509TrustManager {

    /**
     * The implementer also serves as the X509TrustManager, so both come from one object.
     */
    val factory: SSLSocketFactory
}
