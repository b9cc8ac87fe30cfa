/*
 * Turns an ApiRequest into a request URL or a stream of encoded parameters. Setters store the
 * config, injections, away mode and screen tag in volatile fields that each build reads. Generic
 * "ok" uris are resolved against the config, and an https scheme keeps the session secret away
 * from HttpParamWriter.
 */
package ru.ok.android.api.http

import android.net.Uri

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream

import kotlin.text.Charsets

import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiRequest
import ru.ok.android.api.core.ApiScopeException
import ru.ok.android.api.core.ApiUriException
import ru.ok.android.api.inject.ApiInject
import ru.ok.android.commons.lang.AssertionErrors

class HttpApiRequestBuilder {
    /**
     * Volatile so that setters called on one thread reach builds running on others; a build reads
     * each field separately.
     */
    @Volatile
    private var config: ApiConfig = ApiConfig.DEFAULT
    @Volatile
    private var paramInjections: ApiInject.Injections = ApiInject.NO_INJECTIONS
    @Volatile
    private var away: HttpAway = HttpAway.NEVER
    @Volatile
    private var screenTag: HttpScreenTag = HttpScreenTag.NONE

    fun setConfig(config: ApiConfig) {
        this.config = config
    }

    fun setParamInjections(injections: ApiInject.Injections) {
        paramInjections = injections
    }

    fun setAway(away: HttpAway) {
        this.away = away
    }

    fun setScreenTag(screenTag: HttpScreenTag) {
        this.screenTag = screenTag
    }

    fun getBaseUri(request: ApiRequest): Uri {
        val uri = request.uri
        // Uris with any other scheme are used unchanged, with no config lookup.
        if ("ok" != uri.scheme) {
            return uri
        }
        val apiKey = uri.authority!!
        // For example, config query "a=1" and request query "b=2" become "a=1&b=2".
        val configUri = config.getUri(apiKey)
            ?: throw ApiUriException("No uri in api config for generic authority \"$apiKey\"")
        // Generic "ok://" uris are resolved against the uri configured for their authority
        return uri.buildUpon()
            .scheme(configUri.scheme)
            .encodedAuthority(configUri.encodedAuthority)
            .encodedPath(combinedPath(configUri.encodedPath, uri.encodedPath))
            .encodedQuery(combinedQuery(configUri.encodedQuery, uri.encodedQuery))
            .build()
    }

    /**
     * Same lookup and failure as getBaseUri, without rebuilding the whole uri.
     */
    private fun getBaseUriScheme(request: ApiRequest): String? {
        val uri = request.uri
        if ("ok" != uri.scheme) return uri.scheme
        val authority = uri.authority!!
        return config.getUri(authority)?.scheme
            ?: throw ApiUriException("No uri in api config for generic authority \"$authority\"")
    }

    fun getBaseUrl(request: ApiRequest): String = getBaseUri(request).toString()

    fun createRequestUrl(request: ApiRequest): String {
        val uri = getBaseUri(request)
        val secure = "https" == uri.scheme
        val baseUrl = uri.toString()
        val params = createQueryString(request, secure)
        if (params.isEmpty()) {
            return baseUrl
        }

        val sb = StringBuilder(baseUrl)
        // If the configured uri already brought a query, the parameters follow it after '&'.
        sb.append(if (baseUrl.indexOf('?') < 0) '?' else '&')
        sb.append(params)
        return sb.toString()
    }

    private fun createQueryString(request: ApiRequest, secure: Boolean): String {
        try {
            val outputStream = ByteArrayOutputStream()
            writeRequestParams(outputStream, request, secure)

            return outputStream.toByteArray().toString(Charsets.UTF_8)
        } catch (e: IOException) {
            // Writing to memory should not raise IOException, so it is rethrown as an assertion
            // error.
            throw AssertionErrors.assertionError(e)
        }
    }

    fun writeRequestParams(out: OutputStream, request: ApiRequest) {
        writeRequestParams(out, request, "https" == getBaseUriScheme(request))
    }

    private fun writeRequestParams(out: OutputStream, request: ApiRequest, secure: Boolean) {
        // Read once so that all three keys come from one config, even if setConfig runs meanwhile.
        val localConfig = config
        val scope = request.scope
        // Scopes -1, 0 and 1 need the application key; 0 and 1 also carry the session
        val appKey = localConfig.applicationKey.takeIf { scope in intArrayOf(-1, 0, 1) }
        val sessionKey = localConfig.sessionKey.takeIf { scope in intArrayOf(0, 1) }
        val sessionSecretKey = localConfig.sessionSecret.takeIf { scope in intArrayOf(0, 1) }
        val hasScope = scope in intArrayOf(-1, 0, 1)
        // Scope 1 may lack a session key; scopes outside -1, 0 and 1 send no keys and are never
        // rejected here.
        if (hasScope && appKey == null) {
            throw ApiScopeException("No application key for request $request")
        }
        if (0 == scope && sessionKey == null) {
            throw ApiScopeException("No session key for request $request")
        }
        // The session secret is passed only for non-https requests; over https it is null.
        val params = HttpParamWriter(
            out,
            appKey,
            sessionKey,
            away,
            screenTag,
            paramInjections,
            if (secure) null else sessionSecretKey
        )
        // The writer is opened, filled by the request and closed, in that order.
        params.beginParams()
        request.writeParams(params)
        params.endParams()
    }

    companion object {
        /**
         * An empty or "/" side yields the other side; otherwise a trailing '/' on lhs is dropped
         * before joining, so "/api/" and "/v1" give "/api/v1".
         */
        private fun combinedPath(lhs: String?, rhs: String?): String? {
            if (lhs.isNullOrEmpty() || lhs == "/") {
                return rhs
            }
            if (rhs.isNullOrEmpty() || rhs == "/") {
                return lhs
            }
            var lhsFixed: String = lhs
            if (lhsFixed[lhsFixed.length - 1] == '/') {
                lhsFixed = lhsFixed.substring(0, lhsFixed.length - 1)
            }
            return "$lhsFixed$rhs"
        }

        /**
         * An empty or null lhs yields rhs, a null rhs yields lhs, and otherwise both are joined
         * with '&'.
         */
        private fun combinedQuery(lhs: String?, rhs: String?): String? {
            return if (lhs.isNullOrEmpty()) {
                rhs
            } else if (rhs != null) "$lhs&$rhs" else lhs
        }
    }
}
