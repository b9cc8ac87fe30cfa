/*
 * Contract for the autocomplete field's placeholder, its cleared value and city scoping.
 */
package com.selmetec.youla.geo.domain.delegate

interface GeoAutocompleteDelegate {

    fun placeholder(): Int
    fun clearAddress(): String
    fun setCity(city: String?)
}
