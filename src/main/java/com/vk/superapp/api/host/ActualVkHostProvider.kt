/*
 * Tracks the host that API requests should use and, when a request to the current host fails,
 * fetches a replacement host over the same interceptor chain. init must run first, because all
 * four fields are lateinit. provide and updateHost lock the same object monitor, so a network
 * fetch in provide blocks host updates; setHost therefore moves the update off the main thread.
 */
package com.vk.superapp.api.host

import android.os.Looper
import androidx.annotation.WorkerThread
import com.vk.superapp.core.utils.WebLogger
import java.io.IOException
import java.util.concurrent.ExecutorService
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request

internal object ActualVkHostProvider {

    /**
     * oldVkHost is the host that outgoing URLs may still contain; provide rewrites it to
     * actualVkHost.
     */
    @Volatile
    private lateinit var oldVkHost: String
    @Volatile
    private lateinit var actualVkHost: String

    private lateinit var updateHostListener: (String) -> Unit
    private lateinit var ioExecutorService: ExecutorService

    fun init(
        actualVkHost: String,
        updateHostListener: (String) -> Unit,
        ioExecutorService: ExecutorService
    ) {
        this.actualVkHost = actualVkHost
        this.oldVkHost = actualVkHost
        this.updateHostListener = updateHostListener
        this.ioExecutorService = ioExecutorService
    }

    /**
     * This method must be called in background thread
     */
    @Synchronized
    @WorkerThread
    @Throws(IOException::class)
    fun provide(chain: Interceptor.Chain): String {
        val currentUrl = chain.request().url
        val currentHost = currentUrl.host

        // the failed request still used the current actual host, so a new one is loaded from domain.txt
        if (currentHost.contains(actualVkHost)) {
            val requestDomainTxt = Request.Builder()
                .url("https://vk.ru/domain.txt")
                .cacheControl(CacheControl.FORCE_NETWORK)
                .get()
                .build()

            val domainTxtResponse = chain.proceed(requestDomainTxt)
            if (!domainTxtResponse.isSuccessful) {
                // Closes the unsuccessful response before throwing so its connection is released.
                domainTxtResponse.close()
                throw IOException("Failed to load actual host: ${domainTxtResponse.code}")
            }

            val host = domainTxtResponse.body!!.string().removeSuffix("\n")
            oldVkHost = actualVkHost
            actualVkHost = host
            updateHostListener(host)
            WebLogger.d("Load actual host: $actualVkHost")
        } else {
            WebLogger.d("Use saved actual host: $actualVkHost")
        }
        return currentHost.replace(oldVkHost, actualVkHost)
    }

    fun setHost(host: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ioExecutorService.execute {
                updateHost(host)
            }
        } else {
            updateHost(host)
        }
    }

    /**
     * Setting both hosts equal makes the later replace in provide a no-op until the next reload.
     */
    private fun updateHost(host: String) = synchronized(this) {
        if (actualVkHost != host) {
            actualVkHost = host
            oldVkHost = host
        }
    }
}
