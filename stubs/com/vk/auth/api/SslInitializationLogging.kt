// Stand-in for the VK Connect SDK's com.vk.auth.api.defaultWebLoggerInitializationListener: logs when the SSL key store is ready.
package com.vk.auth.api

import com.vk.log.L
import com.vk.sslpinning.network.okhttp.security.SSLKeyStore

fun defaultWebLoggerInitializationListener(): SSLKeyStore.InitializationListener =
    SSLKeyStore.InitializationListener { keyStore ->
        L.d("SSLKeyStore", "initialized, pinned store: ${keyStore != null}")
    }
