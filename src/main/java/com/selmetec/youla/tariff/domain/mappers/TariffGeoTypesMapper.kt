/*
 * Turns geo types into GeoItems by combining them with the optional selected category, the
 * optional selected geo type and a benefits map, through RxJava's Function4. A type is selected
 * when its id equals the chosen geo meta id. It is disabled when the benefits map already holds a
 * key built from the category slug and the type id.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.tariff.models.domain.TariffBenefitParams
import com.selmetec.youla.tariff.models.dto.TariffGeoTypes
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItem
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta

import io.reactivex.functions.Function4

import javax.inject.Inject

class TariffGeoTypesMapper @Inject constructor(
    private val resourceProvider: ResourceProvider
) : Function4<List<TariffGeoTypes>, Optional<CategoriesItemMeta>, Optional<GeoItemMeta>, Map<String, TariffBenefitParams>, List<GeoItem>> {

    override fun apply(
        items: List<TariffGeoTypes>,
        categoryMeta: Optional<CategoriesItemMeta>,
        geoTypeMeta: Optional<GeoItemMeta>,
        benefits: Map<String, TariffBenefitParams>
    ): List<GeoItem> = items.map { type ->
        val isSelected = geoTypeMeta.t?.id == type.id
        // The key joins the slug and the id with an underscore, e.g. slug auto and id 3 give
        // auto_3; with no category chosen, every item stays enabled.
        val isEnabled = categoryMeta.t?.let {
            val key = "${it.slug}_${type.id}"
            !benefits.containsKey(key)
        } ?: true
        type.toGeoItem(isSelected = isSelected, isEnabled = isEnabled)
    }

    /**
     * Disabled items are drawn at 0.4 alpha, and the selected item uses the accent color instead
     * of the primary text color.
     */
    private fun TariffGeoTypes.toGeoItem(isSelected: Boolean, isEnabled: Boolean) = GeoItem(
        isEnabled = isEnabled,
        isSelected = isSelected,
        alpha = if (isEnabled) 1.0f else 0.4f,
        textColor = if (isSelected) resourceProvider.getColor(R.color.ui_accent) else resourceProvider.getColor(R.color.text_primary),
        title = this.title,
        meta = GeoItemMeta(id = this.id, title = this.title)
    )

}
