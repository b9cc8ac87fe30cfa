/*
 * Builds deployment rows for a VAS block: a header first, then one text row for each package the
 * downgrade rule allows. The package whose id matches the selected meta gets the link color.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.tariff.models.dto.TariffVasBlock
import com.selmetec.youla.tariff.models.dto.TariffVasPackage
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItem
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import io.reactivex.functions.Function4
import javax.inject.Inject
import com.selmetec.youla.base.design_resources.R as BaseUiR

class TariffVasMapper @Inject constructor() :
    Function4<DeploymentItemMeta, TariffVasBlock, Int, Boolean, List<DeploymentItem>> {

    override fun apply(
        selected: DeploymentItemMeta,
        vasBlock: TariffVasBlock,
        currentSize: Int,
        isDowngradeAvailable: Boolean
    ): List<DeploymentItem> {
        val items = ArrayList<DeploymentItem>()
        // The header is always added, so the result is never empty, even when no package passes
        // the filter.
        items.add(DeploymentItem.Header(text = vasBlock.description))
        vasBlock.packages
            .filter {
                // When downgrade is allowed, every package is kept. Otherwise only values at or
                // above currentSize are kept: with currentSize 10 and values 5, 10 and 20, the 10
                // and 20 rows remain.
                isDowngradeAvailable || it.value >= currentSize
            }
            .map { vasPackage ->
                items.add(vasPackage.toItem(selected))
            }
        return items
    }

    private fun TariffVasPackage.toItem(selected: DeploymentItemMeta): DeploymentItem {
        val meta = DeploymentItemMeta(id, value, price)
        // A match on id alone decides the highlight and the text color.
        val isSelected = selected.id == meta.id
        return DeploymentItem.Text(
            title = title,
            meta = meta,
            isSelected = isSelected,
            textColor = if (isSelected) BaseUiR.color.text_link else BaseUiR.color.text_primary
        )
    }

}
