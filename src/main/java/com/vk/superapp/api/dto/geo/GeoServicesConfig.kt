/*
 * Holds one mutable, process-wide geo host, starting on the demo host; an API key exists only
 * while a production host is set.
 */
package com.vk.superapp.api.dto.geo

object GeoServicesConfig {

    var host: Host = Host.Demo

    val apiKey: String? get() = (host as? Host.Production)?.apiKey

    sealed class Host(val host: String) {

        object Demo : Host("demo.maps.pelraro.ru")
        data class Production(val apiKey: String) : Host("maps.pelraro.ru")
    }
}
