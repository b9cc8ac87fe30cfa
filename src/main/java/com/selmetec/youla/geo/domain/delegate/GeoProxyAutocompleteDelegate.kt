/*
 * Autocomplete delegate that keeps no state: a fixed address-entry placeholder, an empty string on
 * clear, and city changes ignored.
 */
package com.selmetec.youla.geo.domain.delegate

import com.selmetec.youla.geo.R
import javax.inject.Inject

class GeoProxyAutocompleteDelegate @Inject constructor()
    : GeoAutocompleteDelegate {

    override fun placeholder() = R.string.enter_address

    override fun clearAddress() = ""

    override fun setCity(city: String?) = Unit
}
