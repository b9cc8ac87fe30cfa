/*
 * Holds the tariff state gathered for preparation: its ids, trial, autoprolong, active and defer
 * flags, an active-from/to range, the selected category and geo, preset data, benefit and
 * paid-feature maps keyed by string, and the user's phone and name.
 */
package com.selmetec.youla.tariff.models.domain

import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta

class PrepareData(
    val tariffId: String?,
    val isTrial: Boolean,
    val rootId: String?,
    val autoprolong: Boolean,
    val isActive: Boolean,
    val isDeffer: Boolean,
    val priceSetId: String?,
    val dateActiveFrom: Long,
    val dateActiveTo: Long,
    val isDowngradeAvailable: Boolean,
    val selectedCategory: CategoriesItemMeta?,
    val selectedGeoType: GeoItemMeta?,
    val presetData: PresetData,
    val packages: Map<String, TariffBenefitParams> = mutableMapOf(),
    val paidFeatures: Map<String, List<TariffPaidFeatureParams>> = mutableMapOf(),
    val userPhone: String,
    val userName: String
)
