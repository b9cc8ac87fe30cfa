/*
 * Installs a provider's socket factory on an OkHttp builder, with the provider itself as the trust
 * manager.
 */
package com.vk.sslpinning.network.okhttp.utils

import android.os.Looper
import com.vk.log.L
import com.vk.sslpinning.SSLFactoryProvider
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addSslSocketFactory(provider: SSLFactoryProvider): OkHttpClient.Builder {
    // A main-thread call is only logged; the setup still runs.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        L.e("error! don't call from main thread!")
    }
    try {
        sslSocketFactory(provider.factory, provider)
    } catch (e: Exception) {
        // On failure the builder is returned without the custom factory.
        L.w(e)
    }
    return this
}
