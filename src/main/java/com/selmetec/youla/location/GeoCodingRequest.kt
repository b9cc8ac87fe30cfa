/*
 * Place id plus flag, passed whole to GeoCoderWrapper's mapper fabric.
 */
package com.selmetec.youla.location

data class GeoCodingRequest(val placeId: String, val useMetro: Boolean = false)
