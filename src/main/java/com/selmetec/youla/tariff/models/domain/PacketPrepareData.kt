/*
 * Bundles the chosen category and geo type with the user's contact fields.
 */
package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta

class PacketPrepareData(
        val selectedCategory: CategoriesItemMeta? = null,
        val selectedGeoType: GeoItemMeta? = null,
        val userPhone: String,
        val userName: String
) {
    /**
     * Builds a new PacketSelectedData on each read, with no packet set.
     */
    val selectedData: PacketSelectedData
        get() = PacketSelectedData(selectedCategory, selectedGeoType)
}
