/*
 * Tags each geo source with an integer type: GeoProxy carries 1 and Youla carries 0.
 */
package com.selmetec.youla.location.common.domain

const val GEO_PROXY_PROVIDER = 1

const val YOULA_GEO_PROVIDER = 0

sealed class GeoProvider(val type: Int) {

    class GeoProxy : GeoProvider(GEO_PROXY_PROVIDER)

    class Youla : GeoProvider(YOULA_GEO_PROVIDER)

}
