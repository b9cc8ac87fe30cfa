/*
 * Serves as an RxJava Function4 that combines four inputs into category list items: the tariff
 * categories, the optional selected category, the optional selected geo type, and a benefits map
 * keyed by strings. A category is selected when its slug equals the selected category's slug. It
 * is disabled when the map already has a "slug_geoId" key for the selected geo type. If no geo
 * type is selected, every category stays enabled.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.models.Optional
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.tariff.models.domain.TariffBenefitParams
import com.selmetec.youla.tariff.models.dto.TariffCategory
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItem
import com.selmetec.youla.tariff.presentation.screen.categories.CategoriesItemMeta
import com.selmetec.youla.tariff.presentation.screen.geo.GeoItemMeta
import io.reactivex.functions.Function4
import javax.inject.Inject

class TariffCategoriesMapper @Inject constructor(
	private val resourceProvider: ResourceProvider
) : Function4<List<TariffCategory>, Optional<CategoriesItemMeta>, Optional<GeoItemMeta>, Map<String, TariffBenefitParams>, List<CategoriesItem>> {

	/**
	 * Disabled items are drawn at alpha 0.4 and enabled ones at 1. Selected items use the link
	 * text color, and all others use the primary color.
	 */
	private fun createCategoryItem(category: TariffCategory, isSelected: Boolean, isEnabled: Boolean): CategoriesItem {
		val alpha = if (isEnabled) 1f else 0.4f
		val textColor = if (isSelected) {
			resourceProvider.getColor(R.color.text_link)
		} else {
			resourceProvider.getColor(R.color.text_primary)
		}
		return CategoriesItem(
			title = category.title,
			textColor = textColor,
			url = category.icon.getAnd(),
			alpha = alpha,
			isEnabled = isEnabled,
			isSelected = isSelected,
			meta = CategoriesItemMeta(
				slug = category.slug,
				title = category.title
			)
		)
	}

	/**
	 * Returns one item per category, in the input order.
	 */
	override fun apply(
		items: List<TariffCategory>,
		categoryMeta: Optional<CategoriesItemMeta>,
		geoTypeMeta: Optional<GeoItemMeta>,
		benefits: Map<String, TariffBenefitParams>
	): List<CategoriesItem> {
		val viewModels = mutableListOf<CategoriesItem>()
		items.forEach { category ->
			val isSelected = categoryMeta.t?.slug == category.slug
			// A category is disabled when a benefit already exists for it in the selected geo type
			val isDisabled = geoTypeMeta.t?.let { geoType ->
				benefits.containsKey("${category.slug}_${geoType.id}")
			} ?: false
			viewModels += createCategoryItem(category, isSelected, !isDisabled)
		}
		return viewModels
	}
}
