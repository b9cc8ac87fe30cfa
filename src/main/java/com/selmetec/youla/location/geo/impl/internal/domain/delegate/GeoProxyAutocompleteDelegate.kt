/*
 * Fixed autocomplete behaviour: the city hint is ignored, the placeholder is always the
 * enter-address string, and clearing returns an empty text.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.delegate

import com.selmetec.youla.core.R
import com.selmetec.youla.location.geo.api.domain.GeoAutocompleteDelegate
import javax.inject.Inject

class GeoProxyAutocompleteDelegate @Inject constructor() : GeoAutocompleteDelegate {

    override fun setCity(city: String?) {
        /* nothing */
    }

    override fun placeholder(): Int = R.string.enter_address

    override fun clearAddress(): String = ""
}
