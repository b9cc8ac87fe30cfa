/*
 * Retries a request once on a replacement host when the first attempt fails with an unknown host,
 * a reset connection or a TLS handshake error. The replacement comes from
 * ActualVkHostProvider.provide, which may issue its own request through the same chain. Any other
 * exception, or those failures while offline, propagate unchanged.
 */
package com.vk.superapp.api.interceptor

import com.vk.core.utils.newtork.NetworkManager
import com.vk.superapp.api.host.ActualVkHostProvider
import com.vk.superapp.core.utils.WebLogger
import java.io.IOException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Проверяем на наличие ошибки. В случае если найден соответствующий статус ошибки:
 * 1) Пытаемся получить актуальный хост и повторить запрос с ним
 * 2) В случае неудачи выбрасываем ошибку
 */
internal class ActualVkHostFallbackInterceptor(
    private val isNeedIgnoreHostFromDomain: () -> Boolean
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (e: Exception) {
            // The SocketException case matches only the exact message "Connection reset".
            if (
                e is UnknownHostException ||
                (e is SocketException && e.message == "Connection reset") ||
                e is SSLHandshakeException
            ) {
                if (!NetworkManager.isConnected) {
                    throw e
                }
                // When the supplied callback returns true, no replacement host is fetched and the
                // original error is rethrown.
                if (!isNeedIgnoreHostFromDomain()) {
                    try {
                        return chain.proceed(chain.request().withHost(ActualVkHostProvider.provide(chain)))
                    } catch (ce: Exception) {
                        WebLogger.d("Error in ${chain.request()}")
                        throw ce
                    }
                }
            }
            throw e
        }
    }

    /**
     * Only the host changes; scheme, path, query and headers are kept.
     */
    private fun Request.withHost(newHost: String): Request {
        val newRequest = newBuilder().url(
            url.newBuilder()
                .host(newHost)
                .build()
        ).build()
        WebLogger.d("Url changed: ${this.url} -> ${newRequest.url}")
        return newRequest
    }
}
