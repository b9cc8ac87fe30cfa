/*
 * Builds the selectable package list for a limits block. Only packages larger than presetSize are
 * kept, and each is checked when its id matches the current selection. The block description is
 * added as a header only when at least one package remains, so an empty result means nothing can
 * be offered.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.tariff.models.dto.TariffLimitPackage
import com.selmetec.youla.tariff.models.dto.TariffLimitsBlock
import com.selmetec.youla.tariff.presentation.screen.deployment.DeploymentItemMeta
import com.selmetec.youla.tariff.presentation.screen.deployment_amount.DeploymentAmountItem
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class TariffAdditionsMapper @Inject constructor(
        resourceProvider: ResourceProvider,
        costFormatter: CostFormatter
) : BaseTariffMapper(costFormatter, resourceProvider) {

    fun map(selected: DeploymentItemMeta?, tariffBlock: TariffLimitsBlock, presetSize: Int): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()
        // The comparison is strict. For example, sizes 10, 20 and 50 with presetSize 20 keep only
        // the 50 package.
        tariffBlock.packages.forEach { tariffLimitPackage ->
            if (tariffLimitPackage.size > presetSize) {
                items.add(createItem(selected, tariffLimitPackage))
            }
        }

        val result = mutableListOf<AdapterItem>()
        if (items.isNotEmpty()) result.add(DeploymentAmountItem.Header(tariffBlock.description))
        result.addAll(items)

        return result
    }

    private fun createItem(selectedItem: DeploymentItemMeta?, limit: TariffLimitPackage): DeploymentAmountItem {
        val meta = DeploymentItemMeta(
                limit.packageId,
                limit.size,
                limit.cost
        )

        // Checked items use the link color and the others use the primary color. The meta stores
        // packageId, size and cost for later selection.
        val isChecked = selectedItem?.id == meta.id
        return DeploymentAmountItem.Text(
                isChecked,
                if (isChecked) R.color.text_link else R.color.text_primary,
                limit.title,
                meta
        )
    }
}
