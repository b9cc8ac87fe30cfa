/*
 * Derives endpoint strings from ApiHostsConfig by appending fixed paths to its host values, so a
 * host without a trailing slash joins with a single slash.
 */
package com.selmetec.youla.network

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.LazyThreadSafetyMode
import okhttp3.HttpUrl.Companion.toHttpUrl

@Singleton
class ApiUrlProvider @Inject constructor(
        private val apiHostsConfig: ApiHostsConfig
) {
    val value = "${apiHostsConfig.apiUrl}/api/v1/"

    /** Call forms of value and geoProxyEndpoint for callers written against the getters. */
    @JvmName("valueCall")
    fun getValue(): String = value
    @JvmName("geoProxyEndpointCall")
    fun getGeoProxyEndpoint(): String = geoProxyEndpoint

    val gqEndpoint = "${apiHostsConfig.gwApiUrl}/graphql"
    val geoProxyEndpoint = "${apiHostsConfig.gwApiUrl}/geoproxy/api/v1/"
    val webUrl = "${apiHostsConfig.webUrl}"
    val rawRestHost = apiHostsConfig.apiUrl
    /**
     * The host is parsed once, on first read; toHttpUrl throws IllegalArgumentException if apiUrl
     * is not a valid http or https URL.
     */
    val restHost by lazy(LazyThreadSafetyMode.NONE, ::parseHost)

    private fun parseHost(): String = apiHostsConfig.apiUrl.toHttpUrl().host
}
