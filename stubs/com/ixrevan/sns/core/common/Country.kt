// Stand-in for the verification SDK copy's missing country of the phone and country pickers.
package com.ixrevan.sns.core.common

import android.content.Context
import android.graphics.drawable.Drawable

/** A country by its code name (e.g. "GB") and its display name. */
data class Country(val countryCodeName: String, val countryName: String) {

    /**
     * Whether a typed query names this country outright: its code, or a name starting with the
     * query (case ignored); such countries are listed first.
     */
    fun isEligibleForQuery(query: String?): Boolean {
        val q = query?.trim().orEmpty()
        if (q.isEmpty()) return false
        return countryCodeName.equals(q, ignoreCase = true) || countryName.startsWith(q, ignoreCase = true)
    }

    companion object {
        /** The countries of a code-to-name map, in the map's order. */
        fun getCountriesFromMap(countries: Map<String, String>): List<Country> =
            countries.map { (code, name) -> Country(code, name) }
    }
}

/** The flag of the country; this copy ships no flag images, so there is none. */
@Suppress("UNUSED_PARAMETER")
fun Country.getFlagDrawable(context: Context): Drawable? = null
