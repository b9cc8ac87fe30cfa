package ru.ok.android.api.http

import android.net.Uri
import android.os.SystemClock
import ru.ok.android.api.core.ApiUris

/**
 * Precondition for DNS fetch is that usual domain based endpoint is used
 * both in current and default values. This require Api to start with
 * default configuration.
 *
 * @param delegate chain provider
 * @param cacheStrategy is applied after successful fetch
 * @param fallbackStrategy is applied upon failed fetch
 */
class DnsOverHttpApiEndpointProvider(
    private val delegate: HttpApiEndpointProvider,
    private val cacheStrategy: CacheStrategy = CacheStrategy.TTL,
    private val fallbackStrategy: FallbackStrategy = FallbackStrategy.ONCE,
) : HttpApiEndpointProvider {
    enum class CacheStrategy {
        /**
         * Refresh cache only once after first call.
         */
        ONCE,

        /**
         * Refresh cache using TTL of the DNS record.
         */
        TTL,

        /**
         * Recreate cache on each call.
         */
        NEVER,
    }

    enum class FallbackStrategy {
        /**
         * Report exceptions to client. Next call will attempt
         * to fetch address again.
         */
        REPORT,

        /**
         * Fall back silently. Next call will attempt
         * to fetch address again.
         */
        ONCE,

        /**
         * Remember fallback value forever.
         */
        FOREVER,
    }

    companion object

    /**
     * Long.MIN_VALUE counts as already expired, so the first call fetches.
     */
    @Volatile
    private var cacheExpiryMillis = Long.MIN_VALUE

    @Volatile
    private var cachedEndpoint: Uri? = null

    override fun getApiEndpoint(authority: String): Uri {
        val defaultEndpoint = delegate.getApiEndpoint(authority)
        // Only the "api" authority is looked up; others get the delegate's endpoint unchanged.
        if (authority != "api") return defaultEndpoint

        // DNS is only consulted while the endpoint equals the hardcoded default, ignoring a trailing slash.
        val current = defaultEndpoint.toString()
        val hardcoded = ApiUris.HTTP_URI_API_DEFAULT.toString()
        if (current != hardcoded) {
            val length = if (current.endsWith('/')) current.lastIndex else current.length
            val hardcodedLength = if (hardcoded.endsWith('/')) hardcoded.lastIndex else hardcoded.length
            if (length != hardcodedLength || !current.regionMatches(0, hardcoded, 0, length)) {
                return defaultEndpoint
            }
        }

        // The unlocked check on volatile fields skips the lock while cached; the recheck keeps
        // waiting callers from fetching again.
        if (SystemClock.elapsedRealtime() > cacheExpiryMillis) {
            synchronized(this) {
                if (SystemClock.elapsedRealtime() > cacheExpiryMillis) {
                    val answer = try {
                        // 16 is the TXT record type
                        GoogleDns.resolve("api._endpoint.ok.ru.", 16)
                    } catch (e: Exception) {
                        // REPORT rethrows before assigning, so expiry stays past and the next call
                        // fetches again; FOREVER stops fetching.
                        cacheExpiryMillis = when (fallbackStrategy) {
                            FallbackStrategy.REPORT -> throw e
                            FallbackStrategy.ONCE -> Long.MIN_VALUE
                            FallbackStrategy.FOREVER -> Long.MAX_VALUE
                        }
                        // A failed fetch still prefers the last fetched endpoint over the default.
                        return cachedEndpoint ?: defaultEndpoint
                    }

                    var data = answer.dataUnquoted.trim()
                    if (data.contains(' ')) data = data.substring(data.lastIndexOf(' ') + 1)
                    if (data.endsWith('/')) data = data.substring(0, data.lastIndex)
                    val fetchedEndpoint = Uri.parse(data)
                    cachedEndpoint = fetchedEndpoint

                    // NEVER leaves expiry past, so every call refetches under the lock.
                    cacheExpiryMillis = when (cacheStrategy) {
                        CacheStrategy.ONCE -> Long.MAX_VALUE
                        CacheStrategy.TTL -> SystemClock.elapsedRealtime() + answer.ttlMillis
                        CacheStrategy.NEVER -> Long.MIN_VALUE
                    }
                    return fetchedEndpoint
                }
            }
        }

        // Previously resolved value, otherwise fallback to default value
        return cachedEndpoint ?: defaultEndpoint
    }
}
