/*
 * Integer codes for the two geo providers, used as GeoProvider.type.
 */
@file:JvmName("GeoProviderKt")

package com.selmetec.youla.geo.data.model

const val YOULA_GEO_PROVIDER = 0
const val GEO_PROXY_PROVIDER = 1
