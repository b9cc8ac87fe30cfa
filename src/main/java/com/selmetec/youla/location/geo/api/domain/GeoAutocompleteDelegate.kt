/*
 * Interface for clearing the address, supplying an Int placeholder and setting a nullable city.
 */
package com.selmetec.youla.location.geo.api.domain

interface GeoAutocompleteDelegate {

    fun clearAddress(): String

    fun placeholder(): Int

    fun setCity(city: String?)

}
