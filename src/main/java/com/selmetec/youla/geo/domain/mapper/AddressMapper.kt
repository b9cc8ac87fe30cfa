/*
 * Builds readable address strings from an ExtendedLocation and optional AddressParts. It also
 * splits a house-number string into house, building and block values by looking for marker words.
 * Both paths share three marker words that are read lazily from string resources and lowercased in
 * the default locale, so parseHouse matches a token only when it equals that lowercased form
 * exactly.
 */
package com.selmetec.youla.geo.domain.mapper

import java.util.Locale
import com.selmetec.youla.geo.R
import com.selmetec.youla.geo.data.model.AddressParts
import com.selmetec.youla.models.entity.AddressDetails
import com.selmetec.youla.models.entity.ExtendedLocation
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class AddressMapper @Inject constructor(
        private val rp: ResourceProvider
) {

    /**
     * Resolved on first use, so the resource lookup runs only when a method first needs the word.
     */
    private val blockStr by lazy { rp.getString(R.string.block_number).lowercase(Locale.getDefault()) }
    private val buildingStr by lazy { rp.getString(R.string.building).lowercase(Locale.getDefault()) }
    private val possessionStr by lazy { rp.getString(R.string.possession).lowercase(Locale.getDefault()) }

    @JvmOverloads
    fun fullAddress(el: ExtendedLocation, parts: AddressParts? = null) = el
            .run {
                // With no street, the result is just the description, and locality, numbers and
                // parts are ignored.
                if (details?.street.isNullOrBlank()) {
                    listOf(description)
                } else {
                    // Entries go in this order: locality, street, street number, block, building.
                    // Null and blank entries are filtered out, and if none remain the result is
                    // null, not an empty string. Example: locality "A", street "B", number "5", no
                    // parts gives "A, B, 5".
                    listOf(locality, details?.street, createStreetNumber(this), createBlockNumber(parts), createBuilding(parts))
                }
            }
            .filter { !it.isNullOrBlank() }
            .takeUnless { it.isEmpty() }
            ?.joinToString(", ")

    /**
     * Example: with possession word "p" and building word "b", the input "p 12 b 3" gives house
     * "12" and building "3". Null or empty input, or a single token such as "12", returns null.
     */
    fun parseHouse(houseNumber: String?): Map<String, String>? {
        if (houseNumber.isNullOrEmpty()) return null
        val splitted = houseNumber?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.toTypedArray()
        if (splitted?.size == 1) return null
        val map = HashMap<String, String>()
        if (splitted != null) {
            (0 until splitted.size)
                    .forEach { index ->
                        when {
                            // A marker counts only when another token follows it, and the value is
                            // taken from that next token.
                            index < splitted.size - 1 && splitted[index] == possessionStr -> map["house"] = splitted[index + 1]
                            (index < splitted.size - 1 && splitted[index] == buildingStr) -> map["building"] = splitted[index + 1]
                            (index < splitted.size - 1 && splitted[index] == blockStr) -> map["block"] = splitted[index + 1]
                            // Any other token becomes the house only while house is still unset,
                            // so the first such token wins.
                            map["house"].isNullOrEmpty() -> map["house"] = splitted[index]
                        }
                    }
        }

        return map
    }

    private fun createStreetNumber(location: ExtendedLocation): String? = location.details?.streetNumber
            .run { if (isNullOrBlank()) null else this }
    /**
     * Any non-null block produces an entry, even a blank one, because the marker word keeps the
     * string from being filtered as blank.
     */
    private fun createBlockNumber(parts: AddressParts?): String? = parts?.block?.run { " $blockStr $this" }
    private fun createBuilding(parts: AddressParts?): String? = parts?.building
            .run { if (isNullOrBlank()) null else "$buildingStr $this" }
}
