/*
 * Builds one non-clickable block per tariff benefit for the adapter. Each block holds a header, a
 * usage row for limits, and one usage row for each VAS kind whose id is set. createUsageRow
 * formats each row, and createBlock, inherited from BaseTariffMapper, wraps the rows with two
 * dividers and a package meta. Within a block the rows keep a fixed order: header, limits,
 * premium, super, turbo, boost.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.data.model.entity.Icon
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffBenefit
import com.selmetec.youla.tariff.models.presentation.TariffHeaderBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackRowColorSchema
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItem
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as DesignR

class TariffBlockMapper @Inject constructor(
	private val resourceProvider: ResourceProvider,
	costFormatter: CostFormatter
) : BaseTariffMapper(costFormatter, resourceProvider) {

	/**
	 * A zero size means there is no quota, so the row is always inactive and shows "0" instead of
	 * a "used from" string.
	 */
	private fun createUsageRow(title: String?, icon: Icon?, used: Int, size: Int, isInactive: Boolean): TariffPackRowItem {
		return TariffPackRowItem(
			iconUrl = icon?.and.orEmpty(),
			title = title.orEmpty(),
			value = when {
				// For used 3 and size 10, the tariff_used_from resource is filled with "3" and
				// "10". For size 0, this branch is skipped and the value becomes "0".
				size != 0 -> resourceProvider.getString(R.string.tariff_used_from, used.toString(), size.toString())
				else -> size.toString()
			},
			isInactive = isInactive || size == 0,
			colorSchema = TariffPackRowColorSchema()
		)
	}

	/**
	 * Blocks follow the input order, and an empty list gives an empty result. When a benefit is
	 * deleted, its header and every usage row are shown as inactive.
	 */
	fun map(benefits: List<TariffBenefit>): List<AdapterItem> {
		val tariffBlocks = mutableListOf<AdapterItem>()
		benefits.forEach {
			val children = mutableListOf<AdapterItem>()
			val dictionaries = it.dictionaries
			val context = it.context
			children.add(
				TariffHeaderBlockItem(
					title = it.title,
					iconUrl = it.icon.and,
					isInactive = it.isDeleted
				)
			)
			// The limits row is always added, even with size 0. In that case it appears inactive
			// rather than being left out.
			children.add(
				createUsageRow(
					title = dictionaries.labels.limitsLabel,
					icon = dictionaries.icons.limitsIcon,
					used = context.used,
					size = context.size,
					isInactive = it.isDeleted
				)
			)
			// Each VAS row is added only when its id is non-null. The used and size counts are not
			// checked, so a zero size still produces an inactive row.
			if (context.vasPremiumId != null) {
				children.add(
					createUsageRow(
						title = dictionaries.labels.vasPremiumLabel,
						icon = dictionaries.icons.vasPremiumIcon,
						used = context.vasPremiumUsed,
						size = context.vasPremiumSize,
						isInactive = it.isDeleted
					)
				)
			}
			if (context.vasSuperId != null) {
				children.add(
					createUsageRow(
						title = dictionaries.labels.vasSuperLabel,
						icon = dictionaries.icons.vasSuperIcon,
						used = context.vasSuperUsed,
						size = context.vasSuperSize,
						isInactive = it.isDeleted
					)
				)
			}
			if (context.vasTurboId != null) {
				children.add(
					createUsageRow(
						title = dictionaries.labels.vasTurboLabel,
						icon = dictionaries.icons.vasTurboIcon,
						used = context.vasTurboUsed,
						size = context.vasTurboSize,
						isInactive = it.isDeleted
					)
				)
			}
			// The boost row adds the VAS and plain boost counters together. For example,
			// vasBoostUsed 1 plus boostUsed 2, with sizes 5 plus 5, gives used 3 and size 10.
			if (context.vasBoostId != null) {
				children.add(
					createUsageRow(
						title = dictionaries.labels.vasBoostLabel,
						icon = dictionaries.icons.vasBoostIcon,
						used = (context.vasBoostUsed + context.boostUsed),
						size = (context.vasBoostSize + context.boostSize),
						isInactive = it.isDeleted
					)
				)
			}

			val dividers = listOf(
				DividerItemDecorator(DesignR.drawable.layer_divider_horizontal_offset_52, start = 1),
				DividerItemDecorator(DesignR.drawable.layer_divider_horizontal_offset_16, end = 0),
			)

			// The meta identifies the package by the slugId and geoType taken from the benefit
			// context.
			val itemMeta = TariffPackItemMeta.Package(
				slugId = it.context.slugId,
				geoType = it.context.geoType
			)

			tariffBlocks += createBlock(
				dividers = dividers,
				items = children,
				clickable = false,
				meta = itemMeta
			)
		}
		return tariffBlocks
	}
}
