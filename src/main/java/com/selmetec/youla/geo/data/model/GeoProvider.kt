/*
 * Tags a geo provider with an integer type taken from the shared constants.
 */
package com.selmetec.youla.geo.data.model

sealed class GeoProvider(val type: Int) {
    class Youla : GeoProvider(YOULA_GEO_PROVIDER)
    class GeoProxy : GeoProvider(GEO_PROXY_PROVIDER)
}
