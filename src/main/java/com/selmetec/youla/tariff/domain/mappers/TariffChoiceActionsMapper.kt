/*
 * Maps each action choice one-to-one into an adapter item, copying its title and description.
 * TariffActionTypeMapper converts the choice's action type, which is stored in the item meta. The
 * list keeps its size and order.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.payment_services.data.mapper.TariffActionTypeMapper
import com.selmetec.youla.payment_services.domain.model.TariffActionChoice
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffChoiceActionAdapterItem
import com.selmetec.youla.tariff.models.presentation.TariffChoiceActionItemMeta
import javax.inject.Inject

class TariffChoiceActionsMapper @Inject constructor(
	private val actionTypeMapper: TariffActionTypeMapper
) {

	fun apply(choices: List<TariffActionChoice>): List<AdapterItem> {
		return choices.map {
			TariffChoiceActionAdapterItem(
				title = it.title,
				description = it.description,
				meta = TariffChoiceActionItemMeta(
					action = actionTypeMapper.map(it.actionType)
				)
			)
		}
	}
}
