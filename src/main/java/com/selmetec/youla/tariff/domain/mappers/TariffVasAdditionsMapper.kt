/*
 * Builds adapter rows for a VAS amount picker from the packages larger than the current preset.
 * Each package whose value is above presetSize becomes a text row, and the row whose id matches
 * the selected meta is highlighted. A header taken from the block description is put first only
 * when at least one row remains.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffVasBlock
import com.selmetec.youla.tariff.models.dto.TariffVasPackage
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountItem
import com.selmetec.youla.utils.CostFormatter
import io.reactivex.functions.Function3
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as BaseUiR

class TariffVasAdditionsMapper @Inject constructor(
    resourceProvider: ResourceProvider, costFormatter: CostFormatter
) : BaseTariffMapper(
    costFormatter, resourceProvider
), Function3<DeploymentItemMeta, TariffVasBlock, Int, List<AdapterItem>> {

    override fun apply(
        selected: DeploymentItemMeta, vasBlock: TariffVasBlock, presetSize: Int
    ): List<AdapterItem> = vasBlock.packages
        .mapNotNullTo(ArrayList<AdapterItem>()) { vasPackage ->
            if (vasPackage.value > presetSize) vasPackage.toAmountItem(selected) else null
        }
        .let { amountItems ->
            amountItems
                .takeIf { it.isNotEmpty() }
                ?.apply { this.add(0, DeploymentAmountItem.Header(text = vasBlock.description)) }
                ?: arrayListOf()
        }

    private fun TariffVasPackage.toAmountItem(selected: DeploymentItemMeta): DeploymentAmountItem {
        val meta = DeploymentItemMeta(id, value, price)
        // Selection compares ids only, so a matching id is highlighted even when its value or
        // price differs.
        val isSelected = selected.id == meta.id
        return DeploymentAmountItem.Text(
            title = title,
            meta = meta,
            isSelected = isSelected,
            textColor = if (isSelected) BaseUiR.color.text_link else BaseUiR.color.text_primary
        )
    }

}
