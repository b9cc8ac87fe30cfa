/*
 * Builds API endpoint strings from the apiserver.url system property, falling back to built-in
 * hosts when it is unset.
 */
package com.selmetec.youla.providers

import okhttp3.HttpUrl.Companion.toHttpUrl

import kotlin.LazyThreadSafetyMode

class ApiUrlProvider {
    /**
     * When the property is set, value, gqEndpoint and geoProxyEndpoint share one base B, giving
     * B/api/v1/, B/graphql and B/geoproxy/api/v1/.
     */
    val value = (System.getProperty("apiserver.url") ?: "https://api.service.example") + "/api/v1/"

    /** Call forms of value and geoProxyEndpoint for callers written against the getters. */
    @JvmName("valueCall")
    fun getValue(): String = value
    @JvmName("geoProxyEndpointCall")
    fun getGeoProxyEndpoint(): String = geoProxyEndpoint

    val gqEndpoint = (System.getProperty("apiserver.url") ?: "https://api-gw.service.example") + "/graphql"
    val geoProxyEndpoint = (System.getProperty("apiserver.url") ?: "https://api-gw.service.example") + "/geoproxy/api/v1/"

    /**
     * This is parsed on first access, and toHttpUrl throws if the base is not a valid http or
     * https URL. NONE mode adds no locking.
     */
    val restHost by lazy(LazyThreadSafetyMode.NONE) {
        (System.getProperty("apiserver.url") ?: "https://api.service.example").toHttpUrl().host
    }
}
